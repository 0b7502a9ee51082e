/*
 * Holds a single mutable flag that starts as true.
 */
package unnamed;

/**
 * 网页模式首页的设置：收起的侧边按钮在触摸网页时是否自动出现。
 */
public class HtmlModeSettings {
	public boolean autoShowPanel = true;
}
