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
			int i = values[0] / Math.abs(values[1]);
			if (values[0] % Math.abs(values[1]) != 0)
				++i;
			for (int j = 0;; ++j) {
				if (j >= i)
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
			int i = Math.abs(values[1]) * values[2];
			int j = values[0] - i;
			int k = values[1];
			int l;
			if (k < 0) {
				if (j > 0)
					l = values[1];
				else
					l = -(Math.abs(values[1]) - Math.abs(j));
			} else {
				if (j > 0)
					l = values[1];
				else
					l = Math.abs(values[1]) - Math.abs(j);
			}
			BaseActivity.animateStep(activity, l);
		}

		protected final void onPreExecute() {
			BaseActivity.setAnimating(activity, true);
			Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
			super.onPreExecute();
		}
	}
