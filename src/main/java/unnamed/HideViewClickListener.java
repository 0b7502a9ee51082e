/*
 * On any click, sets the given BaseActivity's overlayView to GONE, hiding it and taking it out of
 * layout; the clicked view is ignored.
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.BaseActivity;

/**
 * 隐藏指定控件的监听类。
 */
public final class HideViewClickListener implements View.OnClickListener {

	private BaseActivity activity;

	/**
	 * 构造方法。
	 * 
	 * @param activity：BaseActivity对象。
	 */
	public HideViewClickListener(BaseActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View view) {
		activity.overlayView.setVisibility(View.GONE);
	}
}
