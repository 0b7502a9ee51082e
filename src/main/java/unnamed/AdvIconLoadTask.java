/*
 * Loads the startup ad image for PhoneGap, from a private cache file when one exists and otherwise
 * from the network. Downloaded images are scaled to 60% of the screen width and cached. On the UI
 * thread it shows the bitmap, makes it clickable only when advPopup.iconType is 0, and marks the
 * ad as loaded. The load latch is counted down whether or not a bitmap arrived, so waiters are
 * released even after a failure.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client75043.PhoneGap;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class AdvIconLoadTask extends AsyncTask {
	
	final PhoneGap phoneGap;
	private Context context;
	private ImageView imageView;
	ArrayList items;

	@Override
	protected final Object doInBackground(Object[] paramArrayOfObject) {
		// The first execute argument is the image URL, and any further arguments are ignored.
		return loadIcon((String[]) paramArrayOfObject);
	}

	@Override
	protected final void onPostExecute(Object result) {
		Bitmap bitmap = (Bitmap) result;
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			if (phoneGap.advPopup.iconType == 0)
				imageView.setOnClickListener(new AdvIconClickListener(this));
			PhoneGap.setAdvImageLoaded(phoneGap, true);
		}
		// This sits outside the null check so that a failed load still releases anything waiting
		// on the latch.
		PhoneGap.getAdvLoadLatch().countDown();
	}
	
	public AdvIconLoadTask(PhoneGap paramPhoneGap,Context paramContext, ImageView paramImageView, ArrayList paramArrayList) {
	      this.phoneGap = paramPhoneGap;
	      this.context = paramContext;
	      this.imageView = paramImageView;
	      this.items = paramArrayList;
	}
	
	 private Bitmap loadIcon(String... params)
	    {
	      Bitmap resizeBitmap = null;
	      try {
	        String senderUri = params[0];
	        String md5Str = DensityUtil.md5(senderUri);
	        // Each URL maps to one cache file whose name is keyed by DensityUtil.md5 of the URL.
	        String fileName = "ZHUI_ICONCACHE_" + md5Str + ".png";

	        // Cached files were written already scaled, so they are decoded without resizing
	        // again.
	        if (phoneGap.getFileStreamPath(fileName).exists())
	        {
	          String path = phoneGap.getFileStreamPath(fileName).getAbsolutePath();
	          resizeBitmap = BitmapFactory.decodeFile(path);
	        } else {
	          Bitmap bitmap = HttpClient.getBitmap(this.context, senderUri);
	          int bitmapHeight = bitmap.getHeight();
	          int bitmapWidth = bitmap.getWidth();
	          // scale to 60% of the screen width, keeping the aspect ratio
	          int newWidth = phoneGap.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100;
	          // Height keeps the aspect ratio, and multiplying before dividing keeps integer
	          // precision. For example, a 1080-wide screen gives newWidth 648, so a 400x200 source
	          // becomes 648x324.
	          int newHeight = bitmapHeight * newWidth / bitmapWidth;
	          resizeBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
	          // The full-size source is recycled once the scaled copy exists, which frees its
	          // pixels early.
	          bitmap.recycle();

	          // Mode 0 is Context.MODE_PRIVATE, so the cache file stays in this app's private file
	          // area.
	          FileOutputStream fos = phoneGap.openFileOutput(fileName, 0);
	          // PNG is lossless, so the quality value 90 has no effect.
	          resizeBitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
	          fos.close();
	        }
	      } catch (Exception e) {
	        // Any failure returns null, including a null download that fails on getHeight. The one
	        // exception is a failed cache write, which still returns the scaled bitmap.
	        e.printStackTrace();
	      }
	      return resizeBitmap;
	    }
}
