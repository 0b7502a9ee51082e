/*
 * Answers a press on an AlertDialogActivity's dialog. In action mode, the activity's action type
 * becomes a result code, a jump back to main, or a plain close. Otherwise, the activity's action
 * item, if any, goes to ActionDispatcher. The pressed button (which) is never read, so every
 * button behaves the same.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client75043.component.AlertDialogActivity;
import cn.zhui.client75043.main;

/**
 * 对话框按键事件监听器.
 * 
 */
public final class AlertDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * 目标Activity实例
     */
    private AlertDialogActivity activity;

    /**
     * 构造方法
     * 
     * @param activity 目标Activity实例
     */
    public AlertDialogClickListener(final AlertDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (AlertDialogActivity.isActionMode(activity)) {
            // Types 1, 2 and 6 set the matching result code before finish(). Any other type except
            // 7 and 8 finishes with no result set.
            switch (AlertDialogActivity.getActionType(activity)) {
                /* 设置结果码1 */
                case 1:
                    activity.setResult(1);
                    break;

                /* 设置结果码2 */
                case 2:
                    activity.setResult(2);
                    break;

                /* 设置结果码6 */
                case 6:
                    activity.setResult(6);
                    break;

                /* 返回主界面 */
                case 7:
                    // With CLEAR_TOP plus SINGLE_TOP, if main is already in the task, the
                    // activities above it are dropped and that instance is reused instead of a new
                    // copy being stacked. finish() is skipped for this type.
                    Intent intent = new Intent(activity, main.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    activity.startActivity(intent);
                    return;

                /* 返回主界面并要求重新加载 */
                case 8:
                    Intent reloadIntent = new Intent(activity, main.class);
                    reloadIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    reloadIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    // This is the same jump as type 7, with a boolean RELOAD extra added for main
                    // to read.
                    reloadIntent.putExtra("RELOAD", true);
                    activity.startActivity(reloadIntent);
                    return;
            }

            activity.finish();
        } else {
            /* 执行指定步骤 */
            if (AlertDialogActivity.getActionItem(activity) != null) {
                ActionDispatcher.dispatch(activity, AlertDialogActivity.getActionItem(activity), null);
            }
        }
    }
}
