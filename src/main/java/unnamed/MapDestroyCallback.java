/*
 * Destroy callback that stops the map view's location client when one exists, then destroys the
 * MapView returned by the static getMapView.
 */
package unnamed;

import cn.zhui.client75043.view.CListMapView;

public final class MapDestroyCallback implements DestroyCallback {

	private CListMapView mapView;

	public MapDestroyCallback(CListMapView mapView) {
		this.mapView = mapView;
	}

	@Override
	public final void onDestroy() {
		if (CListMapView.getLocationClient(this.mapView) != null)
			CListMapView.getLocationClient(this.mapView).stop();
		CListMapView.getMapView().destroy();
	}
}
