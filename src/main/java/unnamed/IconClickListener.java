/*
 * Click handler for the loaded icon: it dispatches the first pending action item and dismisses the
 * tip text at once.
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.HtmlModeActivity;

//图标的点击监听器，点击时打开第一个待处理项
final class IconClickListener implements View.OnClickListener
{
	private IconLoadTask task;
	IconClickListener( IconLoadTask iconloadtask )
	{
		task = iconloadtask;
	}
	@Override
	public final void onClick( View v )
	{
		// With an empty pending list the click does nothing.
		if ( task.pendingItems.size() > 0 )
		{
			ActionDispatcher.dispatch( task.activity, (ActionItem)task.pendingItems.get( 0 ), null );
			// The scheduled hide callback is removed before the tip is hidden, so it does not run
			// again later.
			task.activity.handler.removeCallbacks( HtmlModeActivity.getHideTipRunnable( task.activity ) );
			HtmlModeActivity.getTipView( task.activity ).setVisibility( View.GONE );
		}
	}
}
