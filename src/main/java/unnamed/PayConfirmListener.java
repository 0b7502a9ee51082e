/*
 * Runs when the user confirms paying later. It sets the pay screen's result to 1 and opens
 * BaseActivity with action 200003, buyok false and the activity's toUID, then closes the pay
 * screen.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.WeShopPayActivity;

final class PayConfirmListener
    implements android.content.DialogInterface.OnClickListener
{

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // Set before finish so the caller of the pay screen receives 1 even though another screen
        // opens.
        owner.activity.setResult(1);
        Intent intent = new Intent(owner.activity.getBaseContext(), BaseActivity.class);
        ActionItem actionItem = new ActionItem();
        actionItem.actionId = 200003;
        // False here; PayResultHandler2 sends true on the same path after a successful payment.
        intent.putExtra("buyok", false);
        intent.putExtra("toUID", WeShopPayActivity.getToUid(owner.activity));
        intent.putExtra("ActionItem", actionItem);
        owner.activity.startActivityForResult(intent, 60234);
        // Finishing after the start takes the pay screen off the back stack.
        owner.activity.finish();
    }

    PayConfirmListener(PayClickListener payClickListener)
    {
        owner = payClickListener;
    }

    private PayClickListener owner;
}
