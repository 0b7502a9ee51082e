/*
 * Closes the argue screen on click without setting a result, so the caller gets the default
 * cancelled result.
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.WeShopArgueActivity;

public final class CloseClickListener
    implements android.view.View.OnClickListener
{

    public CloseClickListener(WeShopArgueActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
    }

    private WeShopArgueActivity activity;
}
