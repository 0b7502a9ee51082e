/*
 * Returns to the main activity on click. CLEAR_TOP removes the activities above an existing main
 * instance, and SINGLE_TOP lets that instance receive the intent instead of being recreated.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client75043.main;
import cn.zhui.client75043.view.WeShopFinishView;

public final class HomeNavClickListener implements View.OnClickListener {
	private WeShopFinishView view;

	public HomeNavClickListener(final WeShopFinishView view) {
		this.view = view;
	}

	@Override
	public final void onClick(final View v) {
		final Intent intent = new Intent(WeShopFinishView.getActivity(view),
				main.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		WeShopFinishView.getActivity(view).startActivity(intent);
	}
}
