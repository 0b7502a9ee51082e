/*
 * View click listener that closes the given BaseActivity by calling finish() on it, whatever view
 * was clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.BaseActivity;

/**
 * 关闭Activity的监听器。
 */
public final class FinishActivityClickListener implements View.OnClickListener {
	
	private BaseActivity activity;
	/**
	 * 构造方法。
	 * 
	 * @param activity：BaseActivity对象。
	 */
	public FinishActivityClickListener(BaseActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View view) {
		activity.finish();
	}

}
