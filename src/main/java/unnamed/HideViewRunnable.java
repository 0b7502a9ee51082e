/*
 * Hides the given BaseActivity's overlayView by setting it to GONE each time run() is called, the
 * same step HideViewClickListener takes on a click.
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.BaseActivity;

/**
 * 隐藏控件的Runnable。
 */
public final class HideViewRunnable implements Runnable {
	
	private BaseActivity activity;                  //BaseActivity对象。

	/**
	 * 构造方法。
	 * 
	 * @param activity：BaseActivity对象。
	 */
	public HideViewRunnable(BaseActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void run() {
		activity.overlayView.setVisibility(View.GONE);
	}
}
