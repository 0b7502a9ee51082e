/*
 * Forwards each click to the given BaseActivity's actionHandler.handle(); which view was clicked
 * is not passed on.
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.BaseActivity;

public final class ActionClickListener implements View.OnClickListener {

	private BaseActivity activity;
	/**
	 * 构造方法。
	 * 
	 * @param activity：BaseActivity对象。
	 */
	public ActionClickListener(BaseActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View view) {
		activity.actionHandler.handle();
	}
}
