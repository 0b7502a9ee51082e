/*
 * Runs when refreshing the personal page fails. It first closes the view's progress dialog, then
 * shows a long toast from a fixed string resource.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client75043.view.WeShopPersonalCenterView;

/**
 * 刷新个人页失败。
 */
final class PersonalCenterErrorRunnable implements Runnable {
	private PersonalCenterLoadRunnable loader;

	PersonalCenterErrorRunnable(PersonalCenterLoadRunnable loader) {
		this.loader = loader;
	}

	public final void run() {
		WeShopPersonalCenterView.getProgressDialog(loader.view).dismiss();
		Toast.makeText(WeShopPersonalCenterView.getActivity(loader.view), 2131165199, Toast.LENGTH_LONG).show();
	}
}
