/*
 * Shows images in ImageViews from a shared in-memory bitmap cache keyed by URL, and starts an
 * ImageLoadTask on a miss. The view's tag under R.id.image_load_task records the task now loading
 * into that view, so getTaskFor can find it and a cache hit clears it. When the executor rejects a
 * task, the task and its arguments are saved in pendingTasks.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.RejectedExecutionException;

import cn.zhui.client75043.R;

/**
 * 带内存缓存的图片加载器。
 */
public class ImageDownloader {
	Context context;
	final HashMap<String, Bitmap> imageCache = new HashMap<String, Bitmap>();
	final ArrayList<PendingImageTask> pendingTasks = new ArrayList<PendingImageTask>();

	public ImageDownloader(Context context) {
		this.context = context;
	}

	/** 绑定在view上的加载任务。 */
	static ImageLoadTask getTaskFor(ImageView view) {
		return view == null ? null : (ImageLoadTask) view.getTag(R.id.image_load_task);
	}

	/** 加载时不显示默认图。 */
	public void loadImage(Context context, String url, ImageView view, int width, int height, String urlParam, int loadType) {
		loadImage(context, url, view, null, width, height, urlParam, loadType);
	}

	/**
	 * 有缓存时立即显示，否则先显示默认图，再在后台加载。
	 */
	public void loadImage(Context context, String url, ImageView view, Bitmap defaultImage, int width, int height,
			String urlParam, int loadType) {
		Bitmap cached;
		synchronized (imageCache) {
			cached = imageCache.get(url);
		}
		if (cached != null) {
			// Clearing the tag means a task started earlier for this view is no longer the one
			// getTaskFor returns for it.
			view.setTag(R.id.image_load_task, null);
			view.setImageBitmap(cached);
			return;
		}
		view.setImageBitmap(defaultImage);
		ImageLoadTask task = new ImageLoadTask(this, view);
		view.setTag(R.id.image_load_task, task);
		try {
			// The arguments are passed by position: context, url, urlParam, width, height,
			// loadType.
			task.execute(new Object[] { context, url, urlParam, width, height, loadType });
		} catch (RejectedExecutionException e) {
			PendingImageTask pending = new PendingImageTask();
			pending.task = task;
			pending.context = context;
			pending.url = url;
			pending.urlParam = urlParam;
			pending.width = width;
			pending.height = height;
			pending.loadType = loadType;
			pendingTasks.add(pending);
		}
	}
}
