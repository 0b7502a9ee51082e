/*
 * Pauses the shared map view returned by CListMapView's static getter. The view given to the
 * constructor is not kept.
 */
package unnamed;

import cn.zhui.client75043.view.CListMapView;

public class MapViewPauser {
	public MapViewPauser(final CListMapView view) {
	}

	public void pause() {
		cn.zhui.client75043.view.CListMapView.getMapView().onPause();
	}
}
