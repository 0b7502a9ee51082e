/*
 * Animates a movement in fixed steps. The params are the total distance and a signed step size.
 * doInBackground publishes one update per step, and onProgressUpdate passes each step's delta to
 * BaseActivity.animateStep on the UI thread. The animating flag is set in onPreExecute and cleared
 * in onPostExecute.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import cn.zhui.client75043.BaseActivity;

public final class ProgressUpdateTask extends AsyncTask {

		private BaseActivity activity;

		public ProgressUpdateTask(final BaseActivity activity) {
			this.activity = activity;
		}

		protected final Object doInBackground(Object[] params) {
			Integer[] values = (Integer[]) params;
			// The step count rounds up. A total of 100 with a step of 30 gives 3 full steps plus
			// 1, so 4 updates.
			int stepCount = values[0] / Math.abs(values[1]);
			if (values[0] % Math.abs(values[1]) != 0)
				++stepCount;
			for (int j = 0;; ++j) {
				if (j >= stepCount)
					return null;
				publishProgress(new Integer[] { values[0],
						values[1], Integer.valueOf(j + 1) });
			}
		}

		protected final void onPostExecute(Object result) {
			BaseActivity.setAnimating(activity, false);
			super.onPostExecute(result);
		}

		protected final void onProgressUpdate(Object[] params) {
			Integer[] values = (Integer[]) params;
			// The last step is cut to what is left. For total 100 and step 30, update 4 gives
			// moved 120 and remaining -20, so delta is 30-20=10. With a step of -30, delta is -10.
			int moved = Math.abs(values[1]) * values[2];
			int remaining = values[0] - moved;
			int step = values[1];
			int delta;
			if (step < 0) {
				if (remaining > 0)
					delta = values[1];
				else
					delta = -(Math.abs(values[1]) - Math.abs(remaining));
			} else {
				if (remaining > 0)
					delta = values[1];
				else
					delta = Math.abs(values[1]) - Math.abs(remaining);
			}
			BaseActivity.animateStep(activity, delta);
		}

		protected final void onPreExecute() {
			BaseActivity.setAnimating(activity, true);
			// onPreExecute runs on the UI thread, so this call raises that thread's priority.
			Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
			super.onPreExecute();
		}
	}
