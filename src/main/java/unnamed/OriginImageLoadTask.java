/*
 * Shows a loading dialog and fetches the original image URL for sourceId off the UI thread. It
 * then dismisses the dialog and either loads the URL into the activity's controller or shows the
 * error.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client75043.ImageViewerActivity;

/**
 * 取图片来源的原图地址，在大图界面里打开；取的时候显示进度框，出错时提示。
 */
public final class OriginImageLoadTask extends AsyncTask<Object, Void, String> {
	private ImageViewerActivity activity;
	private String sourceId;
	private LoadingDialog dialog;
	private String error;

	public OriginImageLoadTask(ImageViewerActivity activity, String sourceId) {
		this.activity = activity;
		this.sourceId = sourceId;
	}

	@Override
	protected void onPreExecute() {
		dialog = LoadingDialog.create(activity);
		dialog.show();
	}

	@Override
	protected String doInBackground(Object... params) {
		try {
			return ApiClient.getOriginImageUrl(activity, sourceId);
		} catch (Exception e) {
			// The message is kept in a field because doInBackground can only return the URL, and
			// the null return tells onPostExecute to show this error.
			error = e.getMessage();
			return null;
		}
	}

	@Override
	protected void onPostExecute(String url) {
		dialog.dismiss();
		if (url == null)
			ActionDispatcher.showError(activity, error, null);
		else
			activity.controller.load(url);
	}
}
