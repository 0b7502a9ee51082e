/*
 * Reports every touch on its view by calling onContentTouched() on the given BaseActivity, then
 * returns false so the touch is not consumed and the view still gets its normal handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client75043.BaseActivity;

/**
 * 触摸监听类，触摸时通知BaseActivity，不消费事件。
 */
public final class ActivityTouchListener implements View.OnTouchListener {
	
	private BaseActivity activity;

	/**
	 * 构造方法。
	 * 
	 * @param activity：BaseActivity对象。
	 */
	public ActivityTouchListener(BaseActivity activity) {
		this.activity = activity;
	}
	/* (non-Javadoc)
	 * @see android.view.View.OnTouchListener#onTouch(android.view.View, android.view.MotionEvent)
	 */
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		activity.onContentTouched();
		
		return false;
	}
}
