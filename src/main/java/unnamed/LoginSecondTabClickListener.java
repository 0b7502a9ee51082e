/*
 * Reads MyApplication.secondTabTarget when the click happens. If it holds text, an action item
 * aimed at that target is dispatched from the login view's activity with no handler. Otherwise a
 * short toast with the tab_not_available string is shown on that activity.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client75043.MyApplication;
import cn.zhui.client75043.R;
import cn.zhui.client75043.view.WeShopLoginView;

public final class LoginSecondTabClickListener
  implements View.OnClickListener
{
  /**
   * This is used only to reach the activity, through WeShopLoginView.getActivity, on each click.
   */
  private WeShopLoginView activityView;

  public LoginSecondTabClickListener(WeShopLoginView loginView)
  {
    this.activityView = loginView;
  }

  @Override
  public final void onClick(View v)
  {
    // A null target and an empty one are treated alike: both show the fallback toast instead of
    // dispatching.
    if ((MyApplication.secondTabTarget != null) && (!MyApplication.secondTabTarget.equals("")))
    {
      // These are the same action values LoginFirstTabClickListener uses; only the target differs.
      ActionItem actionItem = new ActionItem();
      actionItem.type = 20;
      actionItem.mode = 10;
      actionItem.target = MyApplication.secondTabTarget;
      // The return keeps the toast from also showing after a dispatch.
      ActionDispatcher.dispatch(WeShopLoginView.getActivity(this.activityView), actionItem, null);
      return;
    }
    Toast.makeText(WeShopLoginView.getActivity(this.activityView), WeShopLoginView.getActivity(this.activityView).getResources().getString(R.string.tab_not_available), Toast.LENGTH_SHORT).show();
  }
}
