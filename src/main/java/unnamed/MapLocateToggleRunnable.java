/*
 * Flips the map view's locating flag and applies the new state. When turned on, the location
 * client is started if needed, set up and asked for a location, the compass is enabled and the
 * button shows its on image. When turned off, a running client is stopped, the compass is disabled
 * and the button shows its off image.
 */
package unnamed;

import cn.zhui.client75043.R;
import cn.zhui.client75043.view.CListMapView;

//开启/关闭地图定位的Runnable
final class MapLocateToggleRunnable implements Runnable
{
	private MapLocateClickListener locateOwner;

	MapLocateToggleRunnable(MapLocateClickListener mapLocateClickListener)
	{
		this.locateOwner = mapLocateClickListener;
	}

	@Override
	public final void run()
	{
		CListMapView.setLocating(locateOwner.mapView, !CListMapView.isLocating(locateOwner.mapView));
		if (CListMapView.isLocating(locateOwner.mapView))
		{
			// The isStarted checks mean start and stop are called only when the client is not
			// already in that state.
			if (!CListMapView.getLocationClient(locateOwner.mapView).isStarted())
				CListMapView.getLocationClient(locateOwner.mapView).start();
			CListMapView.initLocation(locateOwner.mapView);
			CListMapView.getLocationClient(locateOwner.mapView).requestLocation();
			CListMapView.getLocationOverlay(locateOwner.mapView).enableCompass();
			CListMapView.getLocateButton(locateOwner.mapView).setBackgroundResource(R.drawable.locate_on);
		}
		else
		{
			if (CListMapView.getLocationClient(locateOwner.mapView).isStarted())
				CListMapView.getLocationClient(locateOwner.mapView).stop();
			CListMapView.getLocationOverlay(locateOwner.mapView).disableCompass();
			CListMapView.getLocateButton(locateOwner.mapView).setBackgroundResource(R.drawable.locate_off);
		}
	}
}
