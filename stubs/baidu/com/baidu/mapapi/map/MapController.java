// Stand-in for the Baidu map SDK's controller: sets the map view's centre and zoom.
package com.baidu.mapapi.map;

import android.os.Message;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {
	private final MapView mapView;

	MapController(MapView mapView) {
		this.mapView = mapView;
	}

	public void setZoom(int zoom) {
		mapView.zoom = zoom;
		mapView.invalidate();
	}

	public void setCenter(GeoPoint center) {
		mapView.center = center;
		mapView.requestLayout();
		mapView.invalidate();
	}

	public void enableClick(boolean enabled) {
		mapView.clickable = enabled;
	}

	/** Moves the centre to the point at once, then sends the message, if any. */
	public void animateTo(GeoPoint point, Message done) {
		setCenter(point);
		if (done != null)
			done.sendToTarget();
	}
}
