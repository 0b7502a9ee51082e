package unnamed;

import cn.zhui.client75043.ShareActivity;

public final class ShareItem {
	Integer iconRes;
	String label;
	int shareType;
	public ShareItem(ShareActivity shareActivity, Integer paramInt,
			String paramString, int type) {
		this.iconRes = paramInt;
		this.label = paramString;
		this.shareType = type;
	}
}
