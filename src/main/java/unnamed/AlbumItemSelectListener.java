package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client75043.AlbumActivity;

/**
 * 相册项选择监听类。
 */
final class AlbumItemSelectListener implements AdapterView.OnItemSelectedListener {
	
	private AlbumLayout layout;
	/**
	 * 构造方法。
	 * 
	 * @param layout：AlbumLayout对象。
	 * @param activity：AlbumActivity对象。
	 */
	AlbumItemSelectListener(AlbumLayout layout, AlbumActivity activity) {
		this.layout = layout;
	}
	
	
	@Override
	public final void onItemSelected(AdapterView parent, View view, int position,
			long id) {
		// Touch handling on the sliding menu is enabled only while the first picture is selected.
		if (position == 0) {
			layout.album.slidingMenu.setTouchable(true);
		}
		else {
			layout.album.slidingMenu.setTouchable(false);
		}
		// position is zero-based and the label is one-based, so position 2 of 5 shows "3/5".
		AlbumActivity.getPositionView(layout.album).setText(position + 1 + "/" + AlbumActivity.getPicList(layout.album).length);
	}

	@Override
	public final void onNothingSelected(AdapterView parent) {
		
	}
}
