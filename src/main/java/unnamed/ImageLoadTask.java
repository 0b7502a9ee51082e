/*
 * Loads one bitmap in the background for an image view on behalf of ImageDownloader. decodeBitmap
 * picks a source by load type: 4 and 5 read a MediaStore thumbnail by id, 6 decodes a local file
 * path, and the rest download the URL into a private cache file before decoding it. Type 2 is
 * decoded at full size and the other remote types are downsampled towards 200 pixels.
 * onPostExecute puts the bitmap in the downloader's shared memory cache, starts queued tasks, and
 * sets the image only if the view still maps to this task.
 */
package unnamed;

import cn.zhui.client75043.R;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.provider.MediaStore;

import android.widget.ImageView;

import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.concurrent.RejectedExecutionException;

// 这里只用到两种方法doInBackground和onPostExecute
final class ImageLoadTask extends AsyncTask
{
  /**
   * Set in decodeBitmap on the worker thread and read in onPostExecute as the cache key; for type
   * 1 it holds the resolved address, not the one passed in.
   */
  String url;
  private int loadType;
  private ImageDownloader owner;
  /**
   * Weak, so a task that is still loading does not keep a discarded view alive.
   */
  private final WeakReference imageRef;

  @Override
  protected final Object doInBackground(Object[] params)
  {
    return decodeBitmap(params);
  }

  @Override
  protected final void onPostExecute(Object result)
  {
    Bitmap bitmap = (Bitmap)result;
    // 取消任务，置为null
    if (isCancelled())
      bitmap = null;

    if (bitmap != null)
    {
      //loadType==4 时不放入内存缓存
      if (this.loadType != 4)
        synchronized (this.owner.imageCache)
        {
          // 图片和URL存入到内存缓存Map
          this.owner.imageCache.put(this.url, bitmap);
        }
      // Each finished load drains the downloader's pending queue. Every queued task that has not
      // started yet is executed and removed, and the loop stops at the first exception, so the
      // remaining tasks wait for the next finished load.
      int i = 0;
      while (i < this.owner.pendingTasks.size())
      {
        //取出等待执行的任务
        PendingImageTask pendingTask = this.owner.pendingTasks.get(i);
        try
        {
          //如果任务不是正在运行或者在完成状态，就重新开始下一次的异步解码任务
          if ((pendingTask.task.getStatus() != Status.RUNNING) && (pendingTask.task.getStatus() != Status.FINISHED))
          {
            // 线程池资源不够时会抛出RejectedExecutionException
            pendingTask.task.execute(new Object[] { pendingTask.context, pendingTask.url, pendingTask.urlParam, Integer.valueOf(pendingTask.width), Integer.valueOf(pendingTask.height), Integer.valueOf(pendingTask.loadType) });
            this.owner.pendingTasks.remove(i);
            // The next task has moved to index i.
            continue;
          }
          // Tasks that are already running or finished stay in the list and are skipped.
          i++;
        }
        catch (RejectedExecutionException e)
        {
          e.printStackTrace();
          // The rejected task was not removed, so it stays queued and gets another chance when
          // another load finishes.
          break;
        }
        catch (IllegalStateException e)
        {
        	// 输出非法异常信息
          e.printStackTrace();
          break;
        }
        catch (Exception e)
        {
          e.printStackTrace();
          break;
        }
      }
    }
    else
    {
      // 图片为空时的逻辑处理
      ApiClient.log("ImageDownload ERROR", "bitmap = null");
      // After logging, the default drawable stands in so the view still shows something; if even
      // that runs out of memory, bitmap stays null and the view is cleared below.
      ApiClient.log("ImageDownload ERROR", "bitmapURL =" + this.url);
		 // 内存溢出异常捕获
      try
      {
    	  //默认图片
        bitmap = ((BitmapDrawable)this.owner.context.getResources().getDrawable(R.drawable.default_image)).getBitmap();
      }
      catch (OutOfMemoryError error)
      {
      }
    }
    if (this.imageRef != null)
    {
      ImageView imageView = (ImageView)this.imageRef.get();
      // The view may have been handed to a newer task since this one started; only the task the
      // view currently maps to may set its image, so a stale load never overwrites a newer one.
      if (this == ImageDownloader.getTaskFor(imageView))
        imageView.setImageBitmap(bitmap);
    }
  }

  public ImageLoadTask(ImageDownloader downloader, ImageView imageView)
  {
    this.owner = downloader;
    imageRef = new WeakReference(imageView);
  }

  /**
   * Params by index are context, url, url parameter, width, height and load type. Returns null for
   * an empty URL, on any exception, and on out-of-memory while loading.
   */
  private Bitmap decodeBitmap(Object[] params)
  {
    Bitmap bitmap = null;
    BitmapFactory.Options options = new BitmapFactory.Options();
    // 不抖动图片
    options.inDither = false;
    // RGB_565 uses 2 bytes per pixel instead of 4, halving the memory of each decoded image.
    options.inPreferredConfig = Bitmap.Config.RGB_565;
    Context context = (Context)params[0];
    //图片路径
    this.url = ((String)params[1]);
    String urlParam = (String)params[2];
    //宽度，读取后未使用
    if (params.length > 2)
      ((Integer)params[3]).intValue();
    //高度，读取后未使用
    if (params.length > 3)
      ((Integer)params[4]).intValue();
     //加载类型
    this.loadType = ((Integer)params[5]).intValue();
    //如果不是图片服务器的地址且loadType小于4，按类型2处理
    if ((this.url.indexOf("img.imagehost.example") < 0) && (this.loadType < 4))
      this.loadType = 2;
    // Null here makes onPostExecute fall back to the default image.
    if (this.url.equals(""))
      return null;
    //loadType为1时先转换图片地址
    if (this.loadType == 1)
      this.url = ApiClient.resolveUrl(context, this.url, urlParam);

    String cacheFileName;
    try
    {
      switch (this.loadType)
      {
      case 4:
      case 5:
        // For types 4 and 5 the url field must hold a numeric MediaStore image id; a non-numeric
        // value throws NumberFormatException and the method returns null.
        return MediaStore.Images.Thumbnails.getThumbnail(context.getContentResolver(), Long.parseLong(this.url), MediaStore.Images.Thumbnails.MINI_KIND, options);
      case 6:
        //直接解码本地文件
        return BitmapFactory.decodeFile(this.url);
      default:
        //下载远程图片
        //缓存文件名：ZHUI_ICONCACHE_ 加上URL的MD5
        cacheFileName = "ZHUI_ICONCACHE_" + DensityUtil.md5(this.url);
        // A null context is only logged; the openFileOutput call below then throws and the catch
        // returns null.
        if (context == null)
        {
          ApiClient.log("ImageDownload ERROR", "UrlMD5FileName = " + cacheFileName);
          ApiClient.log("ImageDownload ERROR", "context = null");
        }
        // 下载网络图片写入私有文件缓存
        FileOutputStream output = context.openFileOutput(cacheFileName, Context.MODE_PRIVATE);
        try
        {
          HttpClient.download(context, this.url, output);
        }
        catch (Exception downloadError)
        {
          // 下载失败时最多重试3次，仍失败则删除缓存文件
          boolean downloaded = false;
          // Example: if the first download fails, up to three more attempts follow, so there are
          // at most four in total.
          for (int retry = 0; retry < 3 && !downloaded; retry++)
          {
            try
            {
              ApiClient.log("ImageDownload ERROR", "retry");
              ApiClient.log("ImageDownload ERROR", "retry imageUrl = " + this.url);
              // 从头重写缓存文件，丢掉上次写了一半的数据
              output.getChannel().truncate(0);
              HttpClient.download(context, this.url, output);
              downloaded = true;
            }
            catch (Exception retryError)
            {
            }
          }
          if (!downloaded)
          {
            // With the file deleted, the decode below finds nothing and yields null.
            context.deleteFile(cacheFileName);
            output.close();
          }
        }
        // Type 2 is decoded once at full size; the other remote types go on to a bounds pass and a
        // scaled second decode.
        if (this.loadType == 2)
          return BitmapFactory.decodeFile(context.getFileStreamPath(cacheFileName).getAbsolutePath(), options);
        // With inJustDecodeBounds, decodeFile only fills outWidth and outHeight and returns null,
        // so bitmap stays null.
        options.inJustDecodeBounds = true;
        bitmap = BitmapFactory.decodeFile(context.getFileStreamPath(cacheFileName).getAbsolutePath(), options);
      }
    }
    catch (OutOfMemoryError error)
    {
      return null;
    }
    catch (Exception e)
    {
      ApiClient.log("ImageDownload ERROR", "imageUrl = " + this.url);
      e.printStackTrace();
      return null;
    }

    try
    {
      try
      {
        // 按200像素计算采样率
        int widthScale = options.outWidth / 200;
        int heightScale = options.outHeight / 200;
        // The larger ratio wins. An 800 by 600 image gives 4 and 3, so inSampleSize is 4 and it
        // decodes at 200 by 150. An image under 200 pixels on both sides gives 0, which
        // BitmapFactory treats as 1.
        options.inSampleSize = widthScale <= heightScale ? heightScale : widthScale;
        options.inJustDecodeBounds = false;
      }
      catch (OutOfMemoryError error)
      {
        return bitmap;
      }
      try
      {
        return BitmapFactory.decodeFile(context.getFileStreamPath(cacheFileName).getAbsolutePath(), options);
      }
      catch (OutOfMemoryError error)
      {
      }
    }
    catch (Exception e)
    {
      ApiClient.log("ImageDownload ERROR", "imageUrl = " + this.url);
      e.printStackTrace();
    }
    // Reached after an out-of-memory error or an exception in the scaling pass; bitmap is still
    // null from the bounds-only decode, so the caller falls back to the default image.
    return bitmap;
  }
}
