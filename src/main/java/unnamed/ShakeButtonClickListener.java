/*
 * Dispatches the first action of the shake view's current item when the commodity layout is
 * tapped. The item is read at click time, not when the listener was made.
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.view.CShakeView;

final class ShakeButtonClickListener implements View.OnClickListener
{
	private ShakeUpdateRunnable owner;
	
	ShakeButtonClickListener(ShakeUpdateRunnable cshakeupdaterunnable)
	{
		owner = cshakeupdaterunnable;
	}

	@Override
	public final void onClick(View v)
	{
		ActionDispatcher.dispatch(CShakeView.getActivity(owner.view), (ActionItem)CShakeView.getItem(owner.view).actions.get(0), null);
	}
}
