/*
 * Shows the outcome of a submit on the UI thread. If the response status carries follow-up
 * actions, it starts AlertDialogActivity for a result, passing the message, the success flag and
 * the first action. Otherwise it shows a plain alert, and AlertOkListener handles that alert's
 * close button by reading this runnable's fields.
 */
package unnamed;

import cn.zhui.client75043.R;

import android.content.Intent;

import cn.zhui.client75043.component.AlertDialogActivity;


final class AlertRunnable
    implements Runnable
{

    @Override
    public final void run()
    {
      // Only the first action is forwarded; any later entries in the list are not used here.
      if (result.status.actions != null && result.status.actions.size() > 0)
      {
          Intent intent = new Intent(activityHolder.activity, AlertDialogActivity.class);
          intent.putExtra("ReturnCode", result.status.message);
          intent.putExtra("Status", result.status.success);
          intent.putExtra("UIControl", result.status.actions.get(0).uiControl);
          intent.putExtra("ActionItem", result.status.actions.get(0));
          // 60234 is the request code the host activity gets back in its result callback.
          activityHolder.activity.startActivityForResult(intent, 60234);
          return;
      } else
      {
          (new android.app.AlertDialog.Builder(activityHolder.activity)).setIcon(R.drawable.alert_icon).setTitle(R.string.prompt).setMessage(result.status.message).setNegativeButton(R.string.dialog_close, new AlertOkListener(this)).show();
          return;
      }
    }

    AlertRunnable(ActivityHost host, SubmitResponse submitResult)
    {
        activityHolder = host;
        result = submitResult;
    }

    /**
     * Package-visible so AlertOkListener can read the host activity and the action item.
     */
    final ActivityHost activityHolder;
    final SubmitResponse result;
}
