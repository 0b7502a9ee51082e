/*
 * Downloads an image and sets it as a view's background. The download runs in doInBackground, off
 * the UI thread, and the bitmap is applied in onPostExecute on the UI thread.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

/**
 * 下载背景图并设为view的背景。
 */
public final class BackgroundImageTask extends AsyncTask {
	private Context context;
	private View target;
	private String imageUrl;

	public BackgroundImageTask(Context context, View target, String imageUrl) {
		this.context = context;
		this.target = target;
		this.imageUrl = imageUrl;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		try {
			// Any failure, including URL building, is caught here and turns into a null result.
			return HttpClient.getBitmap(context, ApiClient.getImageUrl(context, imageUrl, 0, 0));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected final void onPostExecute(Object result) {
		// A null result leaves the view's current background unchanged.
		if (result != null)
			target.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) result));
	}
}
