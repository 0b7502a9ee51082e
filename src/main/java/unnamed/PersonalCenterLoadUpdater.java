/*
 * Records a successful personal-info load on the action: it marks the action completed, shows the
 * raised count in the count label, shows the done status and stores any returned data.
 */
package unnamed;

import cn.zhui.client75043.R;
import cn.zhui.client75043.view.WeShopPersonalCenterView;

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
				WeShopPersonalCenterView.getActivity(this.loadTask.view).getResources().getString(R.string.action_count) + " "
						+ ++WeShopPersonalCenterView.getActionInfo(this.loadTask.view).count);
		WeShopPersonalCenterView.getStatusText(this.loadTask.view)
				.setText(WeShopPersonalCenterView.getActivity(this.loadTask.view).getResources().getString(R.string.action_done));
		// Null data keeps the action's earlier data instead of clearing it.
		if (this.result.data != null) {
			WeShopPersonalCenterView.getActionInfo(this.loadTask.view).data = this.result.data;
		}

	}
}
