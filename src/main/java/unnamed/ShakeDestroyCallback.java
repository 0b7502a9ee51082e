/*
 * Unregisters the shake view's detector when the view is destroyed, pairing with the register call
 * in ShakeActionCallback.
 */
package unnamed;

import cn.zhui.client75043.view.CShakeView;

public final class ShakeDestroyCallback implements DestroyCallback
{
	private CShakeView view;
	
	public ShakeDestroyCallback(CShakeView cShakeView)
	{
		view = cShakeView;
	}

	@Override
	public final void onDestroy()
	{
		CShakeView.getShakeDetector(view).unregister();
	}
}
