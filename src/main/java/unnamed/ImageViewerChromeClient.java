/*
 * Passes the image page's load progress to the activity's window progress bar.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client75043.ImageViewerActivity;

//大图页面加载进度监听器，把加载进度显示在界面的进度条上
public final class ImageViewerChromeClient extends WebChromeClient
{
	private ImageViewerActivity activity;
	
	public ImageViewerChromeClient( ImageViewerActivity imageviewer )
    {
        super();
        activity = imageviewer;
    }
	
	@Override
	public final void onProgressChanged( WebView view, int newProgress )
	{
		// WebView reports 0 to 100, while Activity.setProgress takes 0 to 10000; for example, 45
		// becomes 4500.
		activity.setProgress( newProgress * 100 );
	}
}
