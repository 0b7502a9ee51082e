/*
 * Dispatches the first action of the shake view's current item when the card layout is tapped. The
 * item is read at click time, so it follows the latest shake result.
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.view.CShakeView;

final class ShakeCardClickListener implements View.OnClickListener
{
	private ShakeUpdateRunnable owner;
	
	ShakeCardClickListener(ShakeUpdateRunnable shakeUpdateRunnable)
	{
		this.owner = shakeUpdateRunnable;
	}

	@Override
	public final void onClick(View v)
	{
		ActionDispatcher.dispatch(CShakeView.getActivity(owner.view), (ActionItem)CShakeView.getItem(owner.view).actions.get(0), null);
	}
}
