/*
 * Click listener for one index: each click calls select(index, true) on the given BaseActivity,
 * the same call PositionClickListener makes for a position.
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.BaseActivity;

/**
 * 按索引选择的点击监听类。
 */
public final class TabClickListener implements View.OnClickListener {

	private BaseActivity activity;
	private int index;
	
	/**
	 * 构造方法。
	 * 
	 * @param activity：BaseActivity对象。
	 * @param index：索引。
	 */
	public TabClickListener(BaseActivity activity, int index) {
		this.activity = activity;
		this.index = index;
	}
	@Override
	public final void onClick(View view) {
		activity.select(index, true);
	}

}
