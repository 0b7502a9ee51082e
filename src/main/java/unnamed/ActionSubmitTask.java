/*
 * Shows a loading dialog as soon as it is constructed, then submits the action through
 * ApiClient.submitAction on a background thread. Back on the UI thread it closes the dialog and
 * either hands the reply to AlertRunnable or shows an error box with the exception's message.
 */
package unnamed;

import android.app.Activity;
import android.os.AsyncTask;

/**
 * 执行动作（提交表单），再由AlertRunnable显示服务器的应答。
 */
public final class ActionSubmitTask extends AsyncTask {
	private Activity activity;
	private ActionItem item;
	private String params;
	private LoadingDialog dialog;
	private Exception error;

	public ActionSubmitTask(Activity activity, ActionItem item, String params) {
		this.activity = activity;
		this.item = item;
		this.params = params;
		dialog = LoadingDialog.create(activity);
		dialog.show();
	}

	@Override
	protected final Object doInBackground(Object[] args) {
		try {
			return ApiClient.submitAction(activity, item, params);
		} catch (Exception e) {
			// The exception is stored because onPostExecute only receives the null result, and it
			// needs the error message for the prompt.
			error = e;
			return null;
		}
	}

	@Override
	protected final void onPostExecute(Object result) {
		dialog.dismiss();
		if (result != null)
			new AlertRunnable(new ActivityHost(activity, item), (SubmitResponse) result).run();
		else
			ActionDispatcher.showError(activity, error.getMessage(), null);
	}
}
