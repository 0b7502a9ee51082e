package unnamed;

import cn.zhui.client75043.view.WeShopPersonalCenterView;

/**
 * Loads personal info for the action target on a worker thread.
 */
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
			// An unsuccessful status posts nothing. An exception is only logged.
			if (info.status.success) {
				WeShopPersonalCenterView.getHandler(this.view).post(new PersonalCenterLoadUpdater(this, info));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
