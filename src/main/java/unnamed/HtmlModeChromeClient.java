/*
 * Chrome client for the reading screen's WebView. It sends page file-upload requests to the system
 * content picker and shows JavaScript alerts as native dialogs. Each openFileChooser stores the
 * page's ValueCallback on the activity before launching a chooser with request code 1, so the
 * activity's result handling can find that callback later. The three overloads match the
 * signatures a WebView may call. The activity is reached through the holder's parent.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client75043.HtmlModeActivity;
import cn.zhui.client75043.MyWebChromeClient;
import cn.zhui.client75043.R;

//我们重写其中的onJsAlert方法，定制Android的JavaScript alert函数
final class HtmlModeChromeClient extends MyWebChromeClient
{
	private HtmlModeHolder h;
	/**
	 * The given WebChromeClient is handed to the MyWebChromeClient constructor.
	 */
	HtmlModeChromeClient( HtmlModeHolder htmlmodeholder, WebChromeClient webchromeclient )
	{
		super( webchromeclient );
		h = htmlmodeholder;
	}
	
   @Override
   public final void openFileChooser( ValueCallback valuecallback, String acceptType, String capture )
   {
      	// The callback is stored before the chooser starts, because the picked file comes back to
      	// the activity rather than to this method.
      	HtmlModeActivity.setUploadCallback( h.parent.activity, valuecallback );
    	Intent intent = new Intent( "android.intent.action.GET_CONTENT" );
    	intent.addCategory( "android.intent.category.OPENABLE" );
    	intent.setType( "image/*" );	
    	// Request code 1 identifies this result in the activity's onActivityResult.
    	h.parent.activity.startActivityForResult( Intent.createChooser( intent, h.parent.activity.getString( R.string.fileupload ) ), 1 );
   }
   
   @Override
   public final void openFileChooser( ValueCallback valuecallback, String acceptType )
   {
		HtmlModeActivity.setUploadCallback( h.parent.activity, valuecallback );
    	Intent intent = new Intent( "android.intent.action.GET_CONTENT" );
    	intent.addCategory( "android.intent.category.OPENABLE" );
    	intent.setType( "image/*" );	
    	h.parent.activity.startActivityForResult( Intent.createChooser( intent, h.parent.activity.getString( R.string.fileupload ) ), 1 );
   }
   
   @Override
   public final void openFileChooser( ValueCallback valuecallback )
   {
	   if ( HtmlModeActivity.getUploadCallback( h.parent.activity ) != null )
		   return;
	 
       	HtmlModeActivity.setUploadCallback( h.parent.activity, valuecallback );
     	Intent intent = new Intent( "android.intent.action.GET_CONTENT" );
      	intent.addCategory( "android.intent.category.OPENABLE" );
     	intent.setType( "*/*" );	
     	h.parent.activity.startActivityForResult( Intent.createChooser( intent, h.parent.activity.getString( R.string.filechooser ) ), 1 );
   }
   
	/**
	 * Replaces the browser alert with a dialog that cannot be cancelled and has only a close
	 * button, handled by AlertConfirmListener.
	 */
	@Override
	public final boolean onJsAlert( WebView view, String url, String message, JsResult result )
	{
        AlertDialog.Builder builder = new AlertDialog.Builder( h.parent.activity ).setTitle( R.string.prompt ).setMessage( message ).setNegativeButton( R.string.dialog_close, new AlertConfirmListener( this ) );
        builder.setCancelable( false );
        builder.create();
        builder.show();
        // result.cancel() releases the page's JavaScript at once instead of waiting for the dialog
        // to close.
        result.cancel();
        // Returning true tells WebView the alert was handled, so no default dialog appears.
        return true;
	}
}
