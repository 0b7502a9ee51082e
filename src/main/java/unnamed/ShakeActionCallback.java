/*
 * On an action event, registers the shake view's shake detector. ShakeDestroyCallback makes the
 * matching unregister call.
 */
package unnamed;

import cn.zhui.client75043.view.CShakeView;

// 摇一摇shake view的onAction事件的回调。
public final class ShakeActionCallback implements ActionCallback
{
	private CShakeView view;
	
	public ShakeActionCallback(CShakeView cShakeView)
	{
		view = cShakeView;
	}

	@Override
	public final void onAction()
	{
		CShakeView.getShakeDetector(view).register();
	}
}
