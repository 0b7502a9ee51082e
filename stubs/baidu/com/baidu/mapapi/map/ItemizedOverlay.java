// Stand-in for the Baidu map SDK's marker overlay: draws one marker per item, and a tap on a
// marker calls onTap with its index.
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;

public class ItemizedOverlay<T extends OverlayItem> extends Overlay {
	private final Drawable marker;
	private final ArrayList<T> items = new ArrayList<T>();

	public ItemizedOverlay(Drawable marker, MapView mapView) {
		this.marker = marker;
	}

	public void addItem(T item) {
		items.add(item);
	}

	public int size() {
		return items.size();
	}

	protected boolean onTap(int index) {
		return false;
	}

	/** Taps the marker under (x, y), if any. */
	boolean tap(MapView mapView, int x, int y) {
		for (int i = items.size() - 1; i >= 0; i--) {
			Point at = mapView.toPixels(items.get(i).getPoint());
			if (x >= at.x && x < at.x + marker.getBounds().width() && y >= at.y && y < at.y + marker.getBounds().height())
				return onTap(i);
		}
		return false;
	}

	@Override
	protected void draw(Canvas canvas, MapView mapView) {
		for (T item : items) {
			Point at = mapView.toPixels(item.getPoint());
			canvas.save();
			canvas.translate(at.x, at.y);
			marker.draw(canvas);
			canvas.restore();
		}
	}
}
