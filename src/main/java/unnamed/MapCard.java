/*
 * Builds the card data for a map point from a gallery item. The distance from the current location
 * is computed with the spherical law of cosines on a 6371 km radius.
 */
package unnamed;

import com.baidu.mapapi.map.LocationData;

import java.io.Serializable;

/**
 * 地图上一点的名片：图标、名称、说明、离我的距离和电话。
 */
public class MapCard implements Serializable {
	public String iconPath;
	public String title;
	public String info;
	public String distance;
	public String phone;

	/** here为我的位置，还没有定位时距离为空。 */
	public MapCard(GalleryItem item, LocationData here) {
		iconPath = item.imageUrl;
		title = item.title;
		info = item.summary;
		phone = item.detail.phone;
		distance = "";
		if (here.latitude != 0 || here.longitude != 0) {
			double lat1 = Math.toRadians(here.latitude), lat2 = Math.toRadians(Double.parseDouble(item.detail.location.latitude));
			double dLon = Math.toRadians(Double.parseDouble(item.detail.location.longitude) - here.longitude);
			// Math.min caps the cosine at 1, so rounding cannot push acos out of its range and
			// give NaN.
			double metres = 6371000 * Math.acos(Math.min(1, Math.sin(lat1) * Math.sin(lat2) + Math.cos(lat1) * Math.cos(lat2) * Math.cos(dLon)));
			// Below 1 km the distance is shown in whole metres, so 849.6 gives "850 m". Otherwise
			// it has one decimal, so 1234 gives "1.2 km", and Locale.US keeps the dot as the
			// separator.
			distance = metres < 1000 ? Math.round(metres) + " m" : String.format(java.util.Locale.US, "%.1f km", metres / 1000);
		}
	}
}
