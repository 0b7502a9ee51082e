/*
 * Closes out a submit alert. When the alert's close button is pressed, the listener reads the
 * submit result and action item held by its AlertRunnable. Only if the status reports success does
 * it navigate, chosen by the item's UI control code: 7 and 8 bring main to the top, 1 and 6 finish
 * the current activity, and any other code does nothing.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client75043.main;

final class AlertOkListener
    implements android.content.DialogInterface.OnClickListener
{


    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // A failed status leaves the activity as it is, so the user stays on the screen that
        // showed the error.
        if (owner.result.status.success)
        {
        switch (owner.activityHolder.actionItem.uiControl)
        {

        case 7:
            Intent intent = new Intent(owner.activityHolder.activity, main.class);
            // CLEAR_TOP together with SINGLE_TOP lets an existing main instance on the stack be
            // reused instead of a new one being stacked on top.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            owner.activityHolder.activity.startActivity(intent);
            break;

        case 8:
            Intent reloadIntent = new Intent(owner.activityHolder.activity, main.class);
            reloadIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Unlike case 7, this one omits SINGLE_TOP and passes the RELOAD extra to main.
            reloadIntent.putExtra("RELOAD", true);
            owner.activityHolder.activity.startActivity(reloadIntent);
            break;

        case 1:
            owner.activityHolder.activity.finish();
            break;
        case 6:
            // Result code 2 goes to whichever activity started this one for a result, and must be
            // set before finish.
            owner.activityHolder.activity.setResult(2);
            owner.activityHolder.activity.finish();
            break;
        default:
            break;
        }
        }
    }

    AlertOkListener(AlertRunnable alertRunnable)
    {
        owner = alertRunnable;
    }

    private AlertRunnable owner;
}
