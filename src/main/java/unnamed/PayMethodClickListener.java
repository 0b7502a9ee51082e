/*
 * Starts payment for the clicked method. payId 1 first runs PayChecker and starts OrderPayTask
 * only if the check passes. payId 2 stores a processing dialog on the activity and starts
 * OrderPayTask at once, and any other id does nothing.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import cn.zhui.client75043.R;
import cn.zhui.client75043.WeShopPayActivity;

final class PayMethodClickListener
    implements android.view.View.OnClickListener
{
    @Override
    public final void onClick(View view)
    {
      switch (((PayMethod)this.adapter.items.get(this.position)).payId)
      {
      case 1:
    	  PayChecker payChecker = new PayChecker(this.adapter.activity);
          // For payId 1 no progress dialog is shown here; a failed check ends the click without
          // starting a task.
          if (payChecker.check())
          new OrderPayTask(this.adapter.activity, WeShopPayActivity.getTids(this.adapter.activity), WeShopPayActivity.getTid(this.adapter.activity), this.adapter.context, ((PayMethod)this.adapter.items.get(this.position)).payId).execute();
          break;
      case 2:
      // The dialog is kept on the activity rather than in this listener, so code outside the click
      // can close it.
      WeShopPayActivity.setProgressDialog(this.adapter.activity, ProgressDialog.show(this.adapter.activity, "", this.adapter.activity.getString(R.string.pay_processing)));
      new OrderPayTask(this.adapter.activity, WeShopPayActivity.getTids(this.adapter.activity), WeShopPayActivity.getTid(this.adapter.activity), this.adapter.context, ((PayMethod)this.adapter.items.get(this.position)).payId).execute();
          break;
      default:
          break;
      }
    }

    PayMethodClickListener(PayMethodAdapter adapter, int position)
    {
      this.adapter = adapter;
      this.position = position;
    }

    private PayMethodAdapter adapter;
    /**
     * Fixed when the row is built and used as an index into adapter.items at click time, so the
     * list order must not change in between.
     */
    private int position;
}
