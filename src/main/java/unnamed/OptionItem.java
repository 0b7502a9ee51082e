/*
 * Holds a label and a value; the constructor leaves both null and keeps no reference to the view.
 */
package unnamed;

import cn.zhui.client75043.view.WeShopOrderSubmitView;

public final class OptionItem {
	public String label;
	public String value;

	public OptionItem(WeShopOrderSubmitView view) {
	}
}
