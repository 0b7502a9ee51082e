/*
 * Action callback that resumes the MapView returned by CListMapView.getMapView.
 */
package unnamed;

import cn.zhui.client75043.view.CListMapView;

public final class MapResumeCallback implements ActionCallback {

	public MapResumeCallback(CListMapView mapView) {
	}

	@Override
	public final void onAction() {
		CListMapView.getMapView().onResume();
	}
}
