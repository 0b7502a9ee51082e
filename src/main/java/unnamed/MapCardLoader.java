/*
 * Fills the map card screen from the activity's card. It requests the icon image at the icon width
 * and height, sets the title, info, distance and phone texts, makes the phone row open the dialer
 * through DialClickListener, and uses the card title as the header. Because it touches views
 * directly, it has to run on the UI thread.
 */
package unnamed;

import cn.zhui.client75043.MapCardActivity;

public final class MapCardLoader implements Runnable {
	final MapCardActivity activity;

	public MapCardLoader(final MapCardActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		// The same icon width and height are used both to build the image URL and as the display
		// size passed to the image loader.
		activity.imageLoader.loadImage(this.activity,
				ApiClient.getImageUrl(this.activity, MapCardActivity.getCard(this.activity).iconPath, MapCardActivity.getIconWidth(this.activity), MapCardActivity.getIconHeight(this.activity)), MapCardActivity.getIconView(this.activity),
				this.activity.defaultImage, MapCardActivity.getIconWidth(this.activity), MapCardActivity.getIconHeight(this.activity), null, 0);

		MapCardActivity.getTitleView(activity).setText(
				MapCardActivity.getCard(activity).title);
		MapCardActivity.getInfoView(activity).setText(
				MapCardActivity.getCard(activity).info);
		MapCardActivity.getDistanceView(activity).setText(
				MapCardActivity.getCard(activity).distance);
		MapCardActivity.getPhoneView(activity).setText(
				MapCardActivity.getCard(activity).phone);
		MapCardActivity.getPhoneLayout(activity).setOnClickListener(new DialClickListener(this));
		activity.setHeader(MapCardActivity.getCard(activity).title, null);
	}
}
