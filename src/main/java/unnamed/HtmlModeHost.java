/*
 * Holds the activity that the web-page-mode listeners reach through their holder's parent field.
 */
package unnamed;

import cn.zhui.client75043.HtmlModeActivity;

/**
 * 网页模式首页。
 */
public final class HtmlModeHost {
	public final HtmlModeActivity activity;

	public HtmlModeHost(HtmlModeActivity activity) {
		this.activity = activity;
	}
}
