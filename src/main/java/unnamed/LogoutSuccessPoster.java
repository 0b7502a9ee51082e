/*
 * Runs on the activity's handler after a successful logout. It clears the shared logged-in flag
 * and sets a result that carries whether the screen came from user info. It then shows a success
 * toast, finishes the activity and dismisses the progress dialog.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import cn.zhui.client75043.MyApplication;
import cn.zhui.client75043.OptionListActivity;
import cn.zhui.client75043.R;

final class LogoutSuccessPoster implements Runnable {
	private LogoutTask parent;
	LogoutSuccessPoster(LogoutTask parent) {
		this.parent = parent;
	}
    public final void run() {
    	MyApplication.weShopLoggedIn = false;
        Intent intent = new Intent();
        intent.putExtra("isFromUserInfo", this.parent.parent.parent.listener.activity.fromUserInfo);
        this.parent.parent.parent.listener.activity.setResult(10099, intent);
        Toast.makeText(this.parent.parent.parent.listener.activity, this.parent.parent.parent.listener.activity.getString(R.string.userinfo_logout_success), Toast.LENGTH_SHORT).show();
        this.parent.parent.parent.listener.activity.finish();

        // The dismiss still takes effect after finish(), because finish only schedules the
        // activity's teardown.
        OptionListActivity.getProgressDialog(this.parent.parent.parent.listener.activity).dismiss();
      }
}
