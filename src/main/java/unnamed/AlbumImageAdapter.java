package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client75043.AlbumActivity;
import cn.zhui.client75043.R;

/**
 * 相册图片适配类。
 */
public final class AlbumImageAdapter extends BaseAdapter {

	private Context context;                       //Context对象。
	private LayoutInflater inflater;               //LayoutInflater对象。
	private String[] paths;                        //图片路径地址数组。
	private AlbumActivity activity;                //AlbumActivity对象。
	/**
	 * Shared across calls and overwritten by every getView, so it only holds the most recently
	 * bound image.
	 */
	private ImageView imageView;                   //显示每项的ImageView。

	/**
	 * 构造方法。
	 * 
	 * @param activity：AlbumActivity对象。
	 * @param context：Context对象。
	 * @param paths：图片路径地址数组。
	 */
	public AlbumImageAdapter(AlbumActivity activity, Context context, String[] paths) {
		this.activity = activity;
		this.context = context;
		this.paths = paths;
		
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	/* (non-Javadoc)
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public final int getCount() {
		return this.paths.length;
	}
	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public final Object getItem(int position) {
		return this.paths;
	}
	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public final long getItemId(int position) {
		return 0;
	}
	/* (non-Javadoc)
	 * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
	 */
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		
		String path = this.paths[position];
		
		// An empty path binds nothing and hands back a recycled view as given; with none, a new
		// view is made below.
		if (path.equals("") && convertView != null) {
			return convertView;
		}
		
		// A recycled view without a tag is inflated again. The tag caches its ImageView so
		// findViewById runs only once per inflated view.
		if((convertView == null) || (convertView.getTag() == null)) {
			convertView = this.inflater.inflate(R.layout.album_item, null);
			
			imageView = (ImageView)convertView.findViewById(R.id.album_image);
			
			//将当前容器放入缓存。
			convertView.setTag(imageView);
		}else {
			imageView = (ImageView)convertView.getTag();
		}
		
		// Every item takes the activity's imageWidth × imageHeight. The same size is requested in
		// the image URL, so the loaded image matches the view.
		ViewGroup.LayoutParams params = imageView.getLayoutParams();
		params.width = activity.imageWidth;
		params.height = activity.imageHeight;
		
		activity.imageLoader.loadImage(this.context, 
				ApiClient.getImageUrl(this.context, path, activity.imageWidth, activity.imageHeight),
				imageView, 
				activity.defaultImage,
				activity.imageWidth, activity.imageHeight, null, 0);
		
		return convertView;
	}

}
