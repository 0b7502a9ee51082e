/*
 * Public holder for one PageFlipper; the field can be reassigned later.
 */
package unnamed;

/**
 * 翻页模块的视图容器。
 */
public final class ViewHolder {
	public PageFlipper flipper;

	public ViewHolder(PageFlipper flipper) {
		this.flipper = flipper;
	}
}
