/*
 * Implements the project's TouchListener by calling onContentTouched() on the given BaseActivity
 * for each event it receives; the MotionEvent itself is not examined.
 */
package unnamed;

import android.view.MotionEvent;

import cn.zhui.client75043.BaseActivity;

/**
 * 触屏监听类，触屏时通知BaseActivity。
 */
public final class BaseActivityTouchListener implements TouchListener {
	
	private BaseActivity activity;

	/**
	 * 构造方法。
	 * 
	 * @param activity：BaseActivity对象。
	 */
	public BaseActivityTouchListener(BaseActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onTouchEvent(MotionEvent event) {
		activity.onContentTouched();
	}
}
