// Stand-in for the Baidu map SDK's "my location" overlay: a dot at the fix it is given, with its
// accuracy circle, and with the compass on a line in its direction.
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MyLocationOverlay extends Overlay {
	private LocationData data;
	private boolean compass;

	public MyLocationOverlay(MapView mapView) {
	}

	public void setData(LocationData data) {
		this.data = data;
	}

	public void enableCompass() {
		compass = true;
	}

	public void disableCompass() {
		compass = false;
	}

	@Override
	protected void draw(Canvas canvas, MapView mapView) {
		if (data == null)
			return;
		Point at = mapView.toPixels(new GeoPoint((int) (data.latitude * 1e6), (int) (data.longitude * 1e6)));
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(0x553366ff);
		canvas.drawCircle(at.x, at.y, Math.max(8, data.accuracy * mapView.pixelsPerDegree() / 111000f), paint);
		paint.setColor(0xff3366ff);
		canvas.drawCircle(at.x, at.y, 8, paint);
		if (compass)
			canvas.drawLine(at.x, at.y, at.x + 24 * (float) Math.sin(Math.toRadians(data.direction)),
					at.y - 24 * (float) Math.cos(Math.toRadians(data.direction)), paint);
	}
}
