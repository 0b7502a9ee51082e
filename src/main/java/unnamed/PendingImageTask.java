/*
 * Holds an image load's task, context, url, size and load type until it can run.
 */
package unnamed;

import android.content.Context;

/**
 * 线程池满时排队等待的图片任务。
 */
final class PendingImageTask {
	ImageLoadTask task;
	Context context;
	String url;
	String urlParam;
	int width;
	int height;
	int loadType;
}
