/*
 * Adds one marker per gallery item to a Baidu map in list order, so a marker's index matches its
 * item's index. Tapping a marker moves the shared popup text view from CListMapView to that point,
 * sets its text and click listener, and shows it. Clicking the popup opens MapCardActivity with a
 * MapCard built from the item and the current location.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

import cn.zhui.client75043.MapCardActivity;
import cn.zhui.client75043.view.CListMapView;

/**
 * 列表项在地图上的标记。点标记在它上方显示名称，再点名称打开它的名片。
 */
public final class MapOverlay extends ItemizedOverlay<OverlayItem> {
	private CListMapView view;
	private ArrayList<GalleryItem> items;
	private MapView mapView;

	public MapOverlay(CListMapView view, Drawable marker, ArrayList<GalleryItem> items, MapView mapView) {
		super(marker, mapView);
		this.view = view;
		this.items = items;
		this.mapView = mapView;
		for (GalleryItem item : items)
			addItem(new OverlayItem(point(item), item.title, item.summary));
	}

	/**
	 * Converts degrees to the integer microdegrees that GeoPoint takes, so "39.915" becomes
	 * 39915000. The cast truncates toward zero, and a non-numeric string makes parseDouble throw.
	 */
	static GeoPoint point(GalleryItem item) {
		return new GeoPoint((int) (1000000.0D * Double.parseDouble(item.detail.location.latitude)),
				(int) (1000000.0D * Double.parseDouble(item.detail.location.longitude)));
	}

	/** 列表项之后的标记（我的位置）不响应。 */
	@Override
	protected boolean onTap(int index) {
		if (index >= items.size())
			return false;
		final GalleryItem item = items.get(index);
		TextView popup = (TextView) CListMapView.getPopupView();
		popup.setText(item.title);
		popup.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				v.getContext().startActivity(new Intent(v.getContext(), MapCardActivity.class).putExtra("MapCard",
						new MapCard(item, CListMapView.getLocationData(view))));
			}
		});
		// -2 is WRAP_CONTENT for both sizes, and the popup is laid out again at the tapped item's
		// point.
		mapView.updateViewLayout(popup, new MapView.LayoutParams(-2, -2, point(item), 81));
		popup.setVisibility(View.VISIBLE);
		return true;
	}
}
