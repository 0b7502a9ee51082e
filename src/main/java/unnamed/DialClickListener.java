/*
 * Opens the phone dialer filled in with the current map card's phone number when the phone row is
 * tapped. The DIAL action only shows the number; it does not place the call.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.zhui.client75043.MapCardActivity;

final class DialClickListener implements View.OnClickListener {
	private MapCardLoader loader;

	DialClickListener(final MapCardLoader loader) {
		this.loader = loader;
	}

	public final void onClick(View view) {
		Uri uri = Uri.parse("tel:"
				+ MapCardActivity.getCard(loader.activity).phone);
		Intent intent = new Intent("android.intent.action.DIAL", uri);
		loader.activity.startActivity(intent);
	}
}
