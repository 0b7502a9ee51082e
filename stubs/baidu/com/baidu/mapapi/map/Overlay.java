// Stand-in for the Baidu map SDK's overlay: something the map view draws over the map.
package com.baidu.mapapi.map;

import android.graphics.Canvas;

public abstract class Overlay {
	protected abstract void draw(Canvas canvas, MapView mapView);
}
