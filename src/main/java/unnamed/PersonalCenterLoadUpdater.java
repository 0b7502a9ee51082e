package unnamed;

import cn.zhui.client75043.view.WeShopPersonalCenterView;

/**
 * Marks the action completed and updates the count and status labels.
 */
final class PersonalCenterLoadUpdater implements Runnable {
	private PersonalCenterLoadTask loadTask;
	private PersonalInfoResult result;

	PersonalCenterLoadUpdater(PersonalCenterLoadTask loadTask, PersonalInfoResult result) {
		this.loadTask = loadTask;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopPersonalCenterView.getActionInfo(this.loadTask.view).completed = true;
		// The stored count goes up by one and the label shows the new count.
		WeShopPersonalCenterView.getCountText(this.loadTask.view).setText(
				WeShopPersonalCenterView.getActivity(this.loadTask.view).getResources().getString(2131165581) + " "
						+ ++WeShopPersonalCenterView.getActionInfo(this.loadTask.view).count);
		WeShopPersonalCenterView.getStatusText(this.loadTask.view)
				.setText(WeShopPersonalCenterView.getActivity(this.loadTask.view).getResources().getString(2131165583));
		// Null data keeps the previously stored data.
		if (this.result.data != null) {
			WeShopPersonalCenterView.getActionInfo(this.loadTask.view).data = this.result.data;
		}

	}
}
