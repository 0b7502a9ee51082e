/*
 * Shows a server reply from the "ReturnCode" extra as a dialog over an otherwise empty activity.
 * The single button and the back key go to AlertDialogClickListener and BackKeyListener, which use
 * the UIControl type and the ActionItem through static getters. Dismissing the dialog for any
 * reason finishes the activity.
 */
package cn.zhui.client75043.component;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import cn.zhui.client75043.R;
import unnamed.ActionItem;
import unnamed.AlertDialogClickListener;
import unnamed.BackKeyListener;

/**
 * 带动作的服务器应答：显示消息；按钮按UIControl返回结果、回首页，或执行动作。
 */
public class AlertDialogActivity extends Activity {
	private ActionItem actionItem;
	private int actionType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		// If "UIControl" is absent, it is 0 and isActionMode returns false.
		actionType = getIntent().getIntExtra("UIControl", 0);
		// When UIControl is 0, the button label comes from actionItem.title, so an ActionItem must
		// be passed in that case.
		AlertDialog dialog = new AlertDialog.Builder(this).setIcon(R.drawable.alert_icon).setTitle(R.string.prompt)
				.setMessage(getIntent().getStringExtra("ReturnCode"))
				.setPositiveButton(isActionMode(this) ? getString(R.string.ok) : actionItem.title,
						new AlertDialogClickListener(this))
				.setOnKeyListener(new BackKeyListener(this)).create();
		// Closing the activity when the dialog goes away avoids leaving a blank window behind.
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface d) {
				finish();
			}
		});
		dialog.show();
	}

	/** 动作只是界面控制（UIControl非0）时为true。 */
	public static boolean isActionMode(AlertDialogActivity activity) {
		return activity.actionType != 0;
	}

	public static int getActionType(AlertDialogActivity activity) {
		return activity.actionType;
	}

	public static ActionItem getActionItem(AlertDialogActivity activity) {
		return activity.actionItem;
	}
}
