/*
 * Fetches personal info for the stored action target's id. On success it posts a
 * PersonalCenterLoadUpdater to the personal-center view's handler; otherwise it posts a
 * ToastMessage.
 */
package unnamed;

import cn.zhui.client75043.R;
import cn.zhui.client75043.view.WeShopPersonalCenterView;

public final class PersonalCenterLoadTask implements Runnable {
	final WeShopPersonalCenterView view;

	public PersonalCenterLoadTask(WeShopPersonalCenterView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		try {
			PersonalInfoResult info = ApiClient.getPersonalInfo(WeShopPersonalCenterView.getActivity(this.view),
					WeShopPersonalCenterView.getActionInfo(this.view).target.id);
			// An unsuccessful status shows the server's message, an exception the load-failed one.
			if (info.status.success) {
				// Only the updater marks the action as completed, so a failed load leaves the
				// action's state, count and labels unchanged.
				WeShopPersonalCenterView.getHandler(this.view).post(new PersonalCenterLoadUpdater(this, info));
			} else {
				WeShopPersonalCenterView.getHandler(this.view).post(new ToastMessage(WeShopPersonalCenterView.getActivity(this.view), info.status.message));
			}
		} catch (Exception e) {
			e.printStackTrace();
			WeShopPersonalCenterView.getHandler(this.view).post(new ToastMessage(WeShopPersonalCenterView.getActivity(this.view),
					WeShopPersonalCenterView.getActivity(this.view).getString(R.string.load_failed)));
		}

	}
}
