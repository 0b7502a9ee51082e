/*
 * WebViewClient for the image page that reports load errors in a long toast.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.zhui.client75043.ImageViewerActivity;
import cn.zhui.client75043.R;

//大图页面的WebView客户端，加载出错时提示用户
public final class ImageViewerWebViewClient extends WebViewClient
{
	private ImageViewerActivity activity;
	
	public ImageViewerWebViewClient( ImageViewerActivity act )
	{
		super();
		activity = act;
	}
	
	@Override
	public final void onReceivedError( WebView view, int errorCode, String description, String failingUrl )
	{
		// The toast text is the internalerror string, a colon and the WebView's error description.
		Toast.makeText( activity, activity.getString( R.string.internalerror ) + ": " + description, Toast.LENGTH_LONG ).show();
	}
	
	@Override
	public final void onPageFinished( WebView view, String url )
	{
		// Page-finished handling is left entirely to the default client.
		super.onPageFinished( view, url );
	}
}
