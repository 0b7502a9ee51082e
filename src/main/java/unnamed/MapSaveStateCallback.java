package unnamed;

import android.os.Bundle;

import cn.zhui.client75043.view.CListMapView;

/**
 * Writes the map view's state into the given bundle.
 */
public final class MapSaveStateCallback implements SaveStateCallback {

	public MapSaveStateCallback(CListMapView paramCListMapView) {
	}

	@Override
	public final void saveToBundle(Bundle paramBundle) {
		CListMapView.getMapView().onSaveInstanceState(paramBundle);
	}
}
