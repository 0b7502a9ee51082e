/*
 * One entry in the share list: an icon resource, a label and the share type sent to the server.
 */
package unnamed;

import cn.zhui.client75043.ShareActivity;

public final class ShareItem {
	Integer iconRes;
	String label;
	int shareType;
	public ShareItem(ShareActivity shareActivity, Integer iconRes,
			String label, int type) {
		this.iconRes = iconRes;
		this.label = label;
		this.shareType = type;
	}
}
