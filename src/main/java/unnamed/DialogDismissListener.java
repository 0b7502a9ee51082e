/*
 * Dialog button listener that just dismisses the dialog it belongs to; the BaseActivity passed to
 * the constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client75043.BaseActivity;

/**
 * Dialog按钮点击监听器类，用于关闭Dialog。
 */
public final class DialogDismissListener implements DialogInterface.OnClickListener {
	public DialogDismissListener(BaseActivity activity) {
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
