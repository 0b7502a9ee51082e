/*
 * Closes the dialog and its AlertDialogActivity when the back key reaches the dialog. It reports
 * the key as handled, so the dialog's own back handling is skipped.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import cn.zhui.client75043.component.AlertDialogActivity;

/**
 * 按键监听器.
 *
 */
public final class BackKeyListener implements DialogInterface.OnKeyListener {

    /**
     * 目标Activity实例
     */
    private AlertDialogActivity activity;

    /**
     * 构造方法
     *
     * @param activity 目标Activity实例
     */
    public BackKeyListener(final AlertDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(final DialogInterface dialog, final int keyCode, final KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            /* 当返回键按下时，则消除对话框并退出Activity */
            dialog.dismiss();
            activity.finish();
        }

        // Any other key returns false and keeps its default handling.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
