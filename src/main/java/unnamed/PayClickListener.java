package unnamed;

import android.view.View;

import cn.zhui.client75043.WeShopPayActivity;

public final class PayClickListener
    implements android.view.View.OnClickListener
{

    public PayClickListener(WeShopPayActivity weshoppayactivity)
    {
        activity = weshoppayactivity;
    }

    /**
     * Asks for confirmation first. Only the positive button continues, through PayConfirmListener;
     * the negative button just closes the dialog.
     */
    @Override
    public final void onClick(View view)
    {
        (new android.app.AlertDialog.Builder(activity)).setIcon(2130837662).setTitle(2131165224).setMessage(2131165382).setPositiveButton(2131165221, new PayConfirmListener(this)).setNegativeButton(2131165222, null).show();
    }

    final WeShopPayActivity activity;
}
