/*
 * Restores the shared map view's saved state from a bundle. The map view comes from CListMapView's
 * static getter; the constructor's argument is ignored.
 */
package unnamed;

import android.os.Bundle;

import cn.zhui.client75043.view.CListMapView;

public class MapViewStateRestorer {
	public MapViewStateRestorer(final CListMapView view) {
	}

	public void restoreState(final Bundle bundle) {
		cn.zhui.client75043.view.CListMapView.getMapView().onRestoreInstanceState(bundle);
	}
}
