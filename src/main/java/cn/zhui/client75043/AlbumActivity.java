package cn.zhui.client75043;

import android.widget.Gallery;
import android.widget.TextView;

import unnamed.AlbumImageAdapter;
import unnamed.AlbumLayout;

/**
 * 相册：左右滑动看商品的图片（"piclist"），下方是"第几张/共几张"。
 */
public class AlbumActivity extends BaseActivity {
	/** 每张图的宽高（像素）：屏幕宽的正方形。 */
	public int imageWidth;
	public int imageHeight;
	private String[] picList;
	private Gallery gallery;
	private TextView positionView;
	private AlbumImageAdapter imageAdapter;

	@Override
	protected void onCreateContent() {
		super.onCreateContent();
		imageWidth = screenWidth;
		imageHeight = screenWidth;
		setBody(new AlbumLayout(this, this));
	}

	public static void setPicList(AlbumActivity activity, String[] picList) {
		activity.picList = picList;
	}

	public static String[] getPicList(AlbumActivity activity) {
		return activity.picList;
	}

	public static void setGallery(AlbumActivity activity, Gallery gallery) {
		activity.gallery = gallery;
	}

	public static Gallery getGallery(AlbumActivity activity) {
		return activity.gallery;
	}

	public static void setPositionView(AlbumActivity activity, TextView positionView) {
		activity.positionView = positionView;
	}

	public static TextView getPositionView(AlbumActivity activity) {
		return activity.positionView;
	}

	public static void setImageAdapter(AlbumActivity activity, AlbumImageAdapter imageAdapter) {
		activity.imageAdapter = imageAdapter;
	}

	public static AlbumImageAdapter getImageAdapter(AlbumActivity activity) {
		return activity.imageAdapter;
	}
}
