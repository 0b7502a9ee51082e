/*
 * Receives fixes from the Baidu location client and copies latitude, longitude, radius and
 * direction into the map view's location data. It then refreshes the location overlay and the map.
 * Finally it animates the map controller to the new position, passing a message with what set to 1
 * from the map handler.
 */
package unnamed;

import cn.zhui.client75043.view.CListMapView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class MapLocationListener implements BDLocationListener {
	private CListMapView mapView;

	public MapLocationListener(CListMapView mapView) {
		this.mapView = mapView;
	}

	@Override
	public final void onReceiveLocation(BDLocation location) {
		// A null fix is ignored, so the overlay keeps its previous location.
		if (location != null) {
			CListMapView.getLocationData(this.mapView).latitude = location.getLatitude();
			CListMapView.getLocationData(this.mapView).longitude = location.getLongitude();
			CListMapView.getLocationData(this.mapView).accuracy = location.getRadius();
			CListMapView.getLocationData(this.mapView).direction = location.getDerect();
			CListMapView.getLocationOverlay(this.mapView).setData(CListMapView.getLocationData(this.mapView));
			// Example for the conversion below: latitude 39.915 becomes 39915000 after the
			// multiply, and the int cast truncates any remaining fraction.
			CListMapView.getMapView().refresh();
			// GeoPoint takes coordinates in microdegrees
			CListMapView.getMapController(this.mapView).animateTo(
					new GeoPoint((int) (1000000.0D * CListMapView.getLocationData(this.mapView).latitude), (int) (1000000.0D * CListMapView.getLocationData(this.mapView).longitude)),
					CListMapView.getMapHandler(this.mapView).obtainMessage(1));
		}
	}

	@Override
	public final void onReceivePoi(BDLocation location) {
	}
}
