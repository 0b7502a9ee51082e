/*
 * Inflates the map card layout and hands each of its views (icon, title, info, distance, phone and
 * the phone row) to MapCardActivity through its static setters, then starts loading. Keep the
 * setters before startLoading so the views are registered before loading begins.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client75043.MapCardActivity;
import cn.zhui.client75043.R;

public final class MapCardLayout extends LinearLayout {
	public MapCardLayout(final MapCardActivity activity,
			final Context c) {
		super(c);
		inflate(c, R.layout.mapcard, this);
		MapCardActivity.setIconView(activity, (ImageView) findViewById(R.id.Icon));
		MapCardActivity.setTitleView(activity, (TextView) findViewById(R.id.Title));
		MapCardActivity.setInfoView(activity, (TextView) findViewById(R.id.Info));
		MapCardActivity.setDistanceView(activity,
				(TextView) findViewById(R.id.MapDis));
		MapCardActivity.setPhoneView(activity,
				(TextView) findViewById(R.id.MapPhone));
		MapCardActivity.setPhoneLayout(activity,
				(RelativeLayout) findViewById(R.id.layout));
		MapCardActivity.startLoading(activity);
	}
}
