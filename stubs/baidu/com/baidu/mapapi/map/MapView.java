// Stand-in for the Baidu map SDK's map view. It draws no map tiles: on a plain background it shows
// its overlays (markers, "my location") placed around the centre by a simple linear projection
// whose scale doubles with each zoom level. A tap on a marker calls its overlay's onTap. Child
// views are placed at the point of their layout params, or at the top left without one.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class MapView extends ViewGroup {
	GeoPoint center = new GeoPoint(0, 0);
	int zoom = 12;
	boolean clickable;
	private final MapController controller = new MapController(this);
	private final List<Overlay> overlays = new ArrayList<Overlay>();

	public MapView(Context context) {
		super(context);
		setWillNotDraw(false);
		setBackgroundColor(0xffe8e4d8);
	}

	public MapController getController() {
		return controller;
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	public GeoPoint getMapCenter() {
		return center;
	}

	/**
	 * Empty body: this stub never shows zoom buttons, unlike the SDK's map view, which shows its
	 * built-in zoom controls when passed true.
	 */
	public void setBuiltInZoomControls(boolean on) {
	}

	public void refresh() {
		invalidate();
	}

	public void destroy() {
		overlays.clear();
		removeAllViews();
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onSaveInstanceState(Bundle state) {
		state.putIntArray("map", new int[] { center.getLatitudeE6(), center.getLongitudeE6(), zoom });
	}

	public void onRestoreInstanceState(Bundle state) {
		int[] saved = state.getIntArray("map");
		if (saved != null) {
			center = new GeoPoint(saved[0], saved[1]);
			zoom = saved[2];
		}
	}

	float pixelsPerDegree() {
		return 256f * (1 << zoom) / 360f;
	}

	/** Where a point is on this view. */
	public Point toPixels(GeoPoint point) {
		float scale = pixelsPerDegree() / 1e6f;
		return new Point(getWidth() / 2 + (int) ((point.getLongitudeE6() - center.getLongitudeE6()) * scale),
				getHeight() / 2 - (int) ((point.getLatitudeE6() - center.getLatitudeE6()) * scale));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		for (Overlay overlay : overlays)
			overlay.draw(canvas, this);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!clickable || event.getAction() != MotionEvent.ACTION_UP)
			return clickable;
		for (Overlay overlay : overlays)
			if (overlay instanceof ItemizedOverlay && ((ItemizedOverlay<?>) overlay).tap(this, (int) event.getX(), (int) event.getY()))
				return true;
		return true;
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		measureChildren(widthSpec, heightSpec);
		super.onMeasure(widthSpec, heightSpec);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int x = 0, y = 0;
			if (child.getLayoutParams() instanceof LayoutParams && ((LayoutParams) child.getLayoutParams()).point != null) {
				Point at = toPixels(((LayoutParams) child.getLayoutParams()).point);
				x = at.x - child.getMeasuredWidth() / 2;
				y = at.y - child.getMeasuredHeight();
			}
			child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
		}
	}

	/** Places a child view with its bottom centre at a point (the alignment is not used). */
	public static class LayoutParams extends ViewGroup.LayoutParams {
		GeoPoint point;

		public LayoutParams(int width, int height, GeoPoint point, int alignment) {
			super(width, height);
			this.point = point;
		}
	}
}
