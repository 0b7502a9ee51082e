/*
 * Fades the reading screen's tip text out over one second and hides it; as a Runnable it can be
 * posted to a handler and removed from it again.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client75043.HtmlModeActivity;

//淡出并隐藏正文界面的提示语文本
public final class HideTipRunnable implements Runnable
{
	private HtmlModeActivity activity;
    public HideTipRunnable( HtmlModeActivity gmainclient )
    {
        activity = gmainclient;
    }
    
    @Override
	public final void run()
    {
        // Opacity runs from fully shown (1.0) to transparent (0.0).
        AlphaAnimation alphaanimation = new AlphaAnimation( 1.0F, 0.0F );
        alphaanimation.setDuration( 1000L );
        HtmlModeActivity.getTipView( activity ).startAnimation( alphaanimation );
        // Setting GONE right after starting the animation also stops the tip from taking layout
        // space.
        HtmlModeActivity.getTipView( activity ).setVisibility( View.GONE );
    }
}
