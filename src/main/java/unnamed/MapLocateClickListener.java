/*
 * Forwards a tap on the locate button to the view's UI handler, which runs a
 * MapLocateToggleRunnable to flip location tracking.
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.view.CListMapView;

public final class MapLocateClickListener implements View.OnClickListener
{
	final CListMapView mapView;
	
	public MapLocateClickListener(CListMapView mapView)
	{
		this.mapView = mapView;
	}

	@Override
	public final void onClick(View v)
	{
		CListMapView.getUiHandler(mapView).post(new MapLocateToggleRunnable(this));
	}
}
