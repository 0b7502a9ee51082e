/*
 * Background task that fetches one icon for the reading screen and shows it in an ImageView.
 * loadIcon first looks for a cached PNG in the app's private files, named from an MD5 of the URL.
 * If there is none, it downloads the image, scales it to 60 percent of the display width with the
 * same aspect ratio, and saves the result. onPostExecute sets the bitmap and, when pageInfo.kind
 * is 0, makes the icon clickable. It counts down the icon latch whether or not a bitmap arrived.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client75043.HtmlModeActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;

//下载图标的工作线程代码
public final class IconLoadTask extends AsyncTask
{
	final HtmlModeActivity activity;
	private Context context; 
	private ImageView imageView;
	/**
	 * Action items shared with IconClickListener, which reads the first one.
	 */
	ArrayList pendingItems;
	
	/**
	 * params are the URL strings given to execute; only the first is used.
	 */
	@Override
	protected final Object doInBackground( Object[] params )
	{
		return loadIcon( (String[])params );
	}
	
	@Override
	protected final void onPostExecute( Object result )
	{
		Bitmap bitmap = (Bitmap)result;
		if ( bitmap != null )
		{
			imageView.setImageBitmap( bitmap );
			// Only pages whose pageInfo.kind is 0 get a click handler on the icon.
			if ( activity.pageInfo.kind == 0 )
				imageView.setOnClickListener( new IconClickListener( this ) );
			HtmlModeActivity.setIconLoaded( activity, true );
		}
		// Counted down outside the null check, so waiters are released on failure too.
		HtmlModeActivity.getIconLatch().countDown();
	}
	
	public IconLoadTask( HtmlModeActivity activity, Context context, ImageView imageview, ArrayList pendingItems )
	{
		super();
		this.activity = activity;
		this.context = context;
		this.imageView = imageview;
		this.pendingItems = pendingItems;
	}
    
    private Bitmap loadIcon( String... urls )
    {
        Bitmap bitmap  = null;
        try
        {
            String url = urls[0];
    		// Hashing the URL gives a stable file name, so the same URL always maps to the same
    		// cache file.
    		String fileName = "ZHUI_ICONCACHE_" + DensityUtil.md5( url ) + ".png";
    		if ( activity.getFileStreamPath( fileName ).exists() )
    				bitmap = BitmapFactory.decodeFile( activity.getFileStreamPath( fileName ).getAbsolutePath() );
    		else
    		{
    			Bitmap bitmap2 = HttpClient.getBitmap( context, url );
				int height = bitmap2.getHeight();
				int width = bitmap2.getWidth();
				// Example: a display 720 pixels wide gives newwidth 432, and a 200x100 download
				// then scales to 432x216 (100*432/200).
				int newwidth = activity.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100;
				int newheight = height * newwidth / width;
				bitmap = Bitmap.createScaledBitmap( bitmap2, newwidth, newheight, true );
				// The unscaled download is recycled once the scaled copy exists, which frees its
				// pixel memory.
				bitmap2.recycle();
				//将下载下来的图片缓存到文件缓存中，以供后续使用
	        	FileOutputStream os = activity.openFileOutput( fileName, Context.MODE_PRIVATE );
	        	// PNG is lossless, so the quality value 90 does not change the output.
	        	bitmap.compress( Bitmap.CompressFormat.PNG, 90, os );
	        	os.close();
    		}
    		
        }
        catch ( Exception e )
        {
        	// Failures are only printed. If the error happens after scaling, for example while
        	// saving, the scaled bitmap is still returned; earlier failures leave it null.
        	e.printStackTrace();
        }
        return bitmap;
    }
}
