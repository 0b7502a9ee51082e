/*
 * Saves the state of the MapView returned by CListMapView.getMapView into the Bundle passed to
 * saveToBundle.
 */
package unnamed;

import android.os.Bundle;

import cn.zhui.client75043.view.CListMapView;

public final class MapSaveStateCallback implements SaveStateCallback {

	public MapSaveStateCallback(CListMapView mapView) {
	}

	@Override
	public final void saveToBundle(Bundle outState) {
		CListMapView.getMapView().onSaveInstanceState(outState);
	}
}
