/*
 * Sets up the Baidu map of a list map view. It centers and zooms on the first gallery item's
 * location, adds an overlay holding all gallery items plus the view's location item, and attaches
 * a popup view that starts hidden. It needs page data with at least one gallery item whose
 * latitude and longitude strings parse as numbers.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import cn.zhui.client75043.R;
import cn.zhui.client75043.view.CListMapView;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class MapInitRunnable implements Runnable
{
	private CListMapView mapView;
	
	public MapInitRunnable(CListMapView cListMapView)
	{
		mapView = cListMapView;
	}

	@Override
	public final void run()
	{
		GalleryItem item = (GalleryItem)CListMapView.getPageData(mapView).galleryItems.get(0);
        // Degrees become integer millionths of a degree for GeoPoint, so "30.5" becomes 30500000.
        // A non-numeric string throws NumberFormatException.
        int latitudeE6 = (int)(1000000.0D * Double.parseDouble(item.detail.location.latitude));
        int longitudeE6 = (int)(1000000.0D * Double.parseDouble(item.detail.location.longitude));
        GeoPoint center = new GeoPoint(latitudeE6, longitudeE6);
        CListMapView.getMapController(mapView).setZoom(14);
        CListMapView.getMapController(mapView).setCenter(center);
        CListMapView.getMapController(mapView).enableClick(true);
        CListMapView.getMapView().setBuiltInZoomControls(true);
        Drawable marker = mapView.getResources().getDrawable(R.drawable.map_marker);
        // A drawable paints within its bounds, so these are set to its intrinsic size. For
        // example, a 40x60 image gets (0,0)-(40,60).
        marker.setBounds(0, 0, marker.getIntrinsicWidth(), marker.getIntrinsicHeight());
        CListMapView.setOverlay(mapView, new MapOverlay(mapView, marker, CListMapView.getPageData(mapView).galleryItems, CListMapView.getMapView()));
        // The overlay is stored on the view before it is added, so getOverlay returns this same
        // object for addItem below.
        CListMapView.getMapView().getOverlays().add(CListMapView.getOverlay(mapView));
        CListMapView.getOverlay(mapView).addItem(CListMapView.getLocationItem(mapView));
        // refresh redraws the map so that the newly added overlay is shown.
        CListMapView.getMapView().refresh();
        CListMapView.setPopupView(CListMapView.getActivity(mapView).getLayoutInflater().inflate(R.layout.map_popup, null));
        MapView.LayoutParams popupParams = new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, null, 51);
        CListMapView.getMapView().addView(CListMapView.getPopupView(), popupParams);
        // GONE keeps the popup attached to the map but undrawn and taking no space.
        CListMapView.getPopupView().setVisibility(View.GONE);
	}
}
