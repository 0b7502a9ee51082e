/*
 * Click handler for the argue form's submit button: it shows the activity's progress dialog, then
 * runs the request on a new background thread through ArgueSubmitRunnable.
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.WeShopArgueActivity;

public final class ArgueSubmitListener
    implements android.view.View.OnClickListener
{

    public ArgueSubmitListener(WeShopArgueActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        // The dialog is shown here on the UI thread; the runnable dismisses it whether the request
        // succeeds or throws.
        WeShopArgueActivity.getProgressDialog(activity).show();
        (new Thread(new ArgueSubmitRunnable(this))).start();
    }

    final WeShopArgueActivity activity;
}
