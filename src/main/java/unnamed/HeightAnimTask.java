/*
 * Expands the spec panel by growing its height step by step. onPreExecute measures the full height
 * on the UI thread, doInBackground publishes larger heights every 10 ms, and onProgressUpdate
 * applies each one. onPostExecute sets the height back to wrap content and marks the panel shown.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;

import cn.zhui.client75043.view.WeShopDetailPageView;

/**
 * 规格面板从0高度一步步长到它的高度，然后记为已展开。
 */
public final class HeightAnimTask extends AsyncTask {
	private WeShopDetailPageView page;
	/**
	 * The panel's full height, measured before the background loop starts and read by it.
	 */
	private int target;

	public HeightAnimTask(WeShopDetailPageView page) {
		this.page = page;
	}

	@Override
	protected final void onPreExecute() {
		View panel = WeShopDetailPageView.getSpecPanel(page);
		// Measures at the parent's exact width with no height limit, so the target is the height
		// the content needs at that width.
		panel.measure(View.MeasureSpec.makeMeasureSpec(((View) panel.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		target = panel.getMeasuredHeight();
	}

	/** params: 当前高度，每步的像素。 */
	@Override
	protected final Object doInBackground(Object[] params) {
		// Kept at 1 or more so the loop always ends; a step of 0 becomes 1.
		int step = Math.max(1, (Integer) params[1]);
		// For example, from 0 with step 30 and a target of 100, it publishes 30, 60, 90 and then
		// 100, since the last value is capped at the target.
		for (int height = (Integer) params[0]; height < target; height += step) {
			publishProgress(Math.min(target, height + step));
			try {
				// An interrupt during the pause ends the loop early.
				Thread.sleep(10);
			} catch (InterruptedException e) {
				return null;
			}
		}
		return null;
	}

	@Override
	protected final void onProgressUpdate(Object[] values) {
		View panel = WeShopDetailPageView.getSpecPanel(page);
		panel.getLayoutParams().height = (Integer) values[0];
		panel.requestLayout();
	}

	@Override
	protected final void onPostExecute(Object result) {
		View panel = WeShopDetailPageView.getSpecPanel(page);
		// Wrap content lets the panel follow later changes in its contents instead of keeping a
		// fixed height.
		panel.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
		panel.requestLayout();
		WeShopDetailPageView.setSpecPanelHidden(page, false);
	}
}
