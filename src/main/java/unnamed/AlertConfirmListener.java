/*
 * A dialog button listener whose only job is to dismiss its dialog; the MyWebChromeClient passed
 * in is not stored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client75043.MyWebChromeClient;

/**
 * 关闭网页alert的提示框。
 */
final class AlertConfirmListener implements DialogInterface.OnClickListener {

	AlertConfirmListener(MyWebChromeClient owner) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
