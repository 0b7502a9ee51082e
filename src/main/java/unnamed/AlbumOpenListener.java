/*
 * Opens AlbumActivity when any gallery picture is tapped, passing isExtends=true and the item's
 * whole picture list as a String array; the tapped position and id are not used.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client75043.AlbumActivity;
import cn.zhui.client75043.view.WeShopDetailPageView;

/**
 * 商品详情页面，点击图片打开相册
 */
public final class AlbumOpenListener implements AdapterView.OnItemClickListener {
	private WeShopDetailPageView page;

	public AlbumOpenListener(WeShopDetailPageView page) {
		super();
		this.page = page;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View v, int position,
			long id) {
		Intent intent = new Intent(WeShopDetailPageView.getActivity(page), AlbumActivity.class);
		intent.putExtra("isExtends", true);
		intent.putExtra("piclist", (String[]) WeShopDetailPageView.getDetail(page).item.pictures.toArray(new String[0]));
		WeShopDetailPageView.getActivity(page).startActivity(intent);
	}

}
