package unnamed;

import android.view.View;

import cn.zhui.client75043.view.CShakeView;

/**
 * Dispatches the first action of the shake view's current item when the picture layout is tapped,
 * reading the item at click time.
 */
final class ShakeMoreClickListener implements View.OnClickListener
{
	private ShakeUpdateRunnable owner;
	
	ShakeMoreClickListener(ShakeUpdateRunnable loadRunnable)
	{
		owner = loadRunnable;
	}

	@Override
	public final void onClick(View v)
	{
		ActionDispatcher.dispatch(CShakeView.getActivity(owner.view), (ActionItem)CShakeView.getItem(owner.view).actions.get(0), null);
	}
}
