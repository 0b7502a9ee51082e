/*
 * Handles the pay-later button by asking for confirmation in an alert. Only OK continues, through
 * PayConfirmListener; Cancel has a null listener, so it just closes the dialog.
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.R;
import cn.zhui.client75043.WeShopPayActivity;

public final class PayClickListener
    implements android.view.View.OnClickListener
{

    public PayClickListener(WeShopPayActivity weshoppayactivity)
    {
        activity = weshoppayactivity;
    }

    @Override
    public final void onClick(View view)
    {
        (new android.app.AlertDialog.Builder(activity)).setIcon(R.drawable.alert_icon).setTitle(R.string.prompt).setMessage(R.string.pay_later_confirm).setPositiveButton(R.string.ok, new PayConfirmListener(this)).setNegativeButton(R.string.cancel, null).show();
    }

    /**
     * Package-visible so PayConfirmListener can reach the pay activity.
     */
    final WeShopPayActivity activity;
}
