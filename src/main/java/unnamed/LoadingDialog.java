/*
 * A spinner dialog with no title bar that Back cannot cancel, so code must dismiss it itself.
 * requestWindowFeature comes before setContentView, as the platform requires.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import cn.zhui.client75043.R;

/**
 * 加载中的转圈对话框。
 */
public class LoadingDialog extends Dialog {

	public LoadingDialog(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.loading_dialog);
		setCancelable(false);
	}

	public static LoadingDialog create(Context context) {
		return new LoadingDialog(context);
	}
}
