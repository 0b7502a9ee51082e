/*
 * Defers a dispatch: doInBackground does no work, so onPostExecute calls ActionDispatcher.dispatch
 * on the UI thread once the task has passed through the executor. The stored mode, inner item,
 * container and layout params are passed along unchanged.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client75043.component.LayoutRelative;

/**
 * 以给定方式执行一个动作。
 */
public final class ActionTask extends AsyncTask {
	private Context context;
	private ActionItem item;
	private int mode;
	private InnerItem inner;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams params;

	public ActionTask(Context context, ActionItem item, int mode, InnerItem inner, LayoutRelative container,
			RelativeLayout.LayoutParams params) {
		this.context = context;
		this.item = item;
		this.mode = mode;
		this.inner = inner;
		this.container = container;
		this.params = params;
	}

	@Override
	protected final Object doInBackground(Object[] args) {
		// No background work is done, and the null result is ignored.
		return null;
	}

	@Override
	protected final void onPostExecute(Object result) {
		ActionDispatcher.dispatch(context, item, inner, mode, container, params);
	}
}
