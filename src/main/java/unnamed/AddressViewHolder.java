/*
 * Keeps the five text views of one address row so AddressListAdapter looks them up only when a row
 * is inflated.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client75043.view.WeShopReceiverAddressMgtView;

public final class AddressViewHolder {
	TextView addressView;
	TextView defaultView;
	TextView editView;
	TextView nameView;
	TextView selectView;

	AddressViewHolder(WeShopReceiverAddressMgtView mgtView) {
	}
}
