/*
 * Dialog button handler for the shop detail page; the which argument is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client75043.view.WeShopDetailPageView;

/**
 * 商品详情页面，单个按钮对话框的监听
 */
public final class DetailDialogDismissListener implements
		android.content.DialogInterface.OnClickListener {

	/**
	 * The page argument is not stored; tapping any button only dismisses the dialog.
	 */
	public DetailDialogDismissListener(WeShopDetailPageView from) {
		super();
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();//关闭对话框
	}

}
