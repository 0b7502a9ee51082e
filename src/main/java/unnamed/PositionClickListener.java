/*
 * Click listener bound to one position: each click calls select(position, true) on the given
 * BaseActivity, with the position fixed when the listener is made.
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.BaseActivity;

public final class PositionClickListener implements View.OnClickListener {

	private BaseActivity activity;
	private int position;
	/**
	 * 构造方法。
	 * 
	 * @param activity：BaseActivity对象。
	 * @param position：位置。
	 */
	public PositionClickListener(BaseActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}
	@Override
	public final void onClick(View view) {
		activity.select(position, true);
	}
}
