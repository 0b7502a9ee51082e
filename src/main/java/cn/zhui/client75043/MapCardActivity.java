/*
 * Shows the card for one map point, taken from the serializable "MapCard" extra. The MapCardLayout
 * body receives the activity and stores its icon, text and phone views through the static setters.
 * startLoading then fills those views on the handler's thread. Each view getter returns null until
 * its setter has run.
 */
package cn.zhui.client75043;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.DensityUtil;
import unnamed.MapCard;
import unnamed.MapCardLayout;
import unnamed.MapCardLoader;

/**
 * 地图上一点的名片（附加数据"MapCard"）：图标、名称、说明、距离和电话，点电话一行拨号。
 */
public class MapCardActivity extends BaseActivity {
	private MapCard card;
	private ImageView iconView;
	private TextView titleView;
	private TextView infoView;
	private TextView distanceView;
	private TextView phoneView;
	private RelativeLayout phoneLayout;

	@Override
	protected void onCreateContent() {
		super.onCreateContent();
		// Read before the body is built, so getCard already returns it while MapCardLayout is
		// being constructed. It is null if the extra is missing.
		card = (MapCard) getIntent().getSerializableExtra("MapCard");
		setBody(new MapCardLayout(this, this));
	}

	public static MapCard getCard(MapCardActivity activity) {
		return activity.card;
	}

	public static ImageView getIconView(MapCardActivity activity) {
		return activity.iconView;
	}

	public static void setIconView(MapCardActivity activity, ImageView view) {
		activity.iconView = view;
	}

	public static TextView getTitleView(MapCardActivity activity) {
		return activity.titleView;
	}

	public static void setTitleView(MapCardActivity activity, TextView view) {
		activity.titleView = view;
	}

	public static TextView getInfoView(MapCardActivity activity) {
		return activity.infoView;
	}

	public static void setInfoView(MapCardActivity activity, TextView view) {
		activity.infoView = view;
	}

	public static TextView getDistanceView(MapCardActivity activity) {
		return activity.distanceView;
	}

	public static void setDistanceView(MapCardActivity activity, TextView view) {
		activity.distanceView = view;
	}

	public static TextView getPhoneView(MapCardActivity activity) {
		return activity.phoneView;
	}

	public static void setPhoneView(MapCardActivity activity, TextView view) {
		activity.phoneView = view;
	}

	public static RelativeLayout getPhoneLayout(MapCardActivity activity) {
		return activity.phoneLayout;
	}

	public static void setPhoneLayout(MapCardActivity activity, RelativeLayout layout) {
		activity.phoneLayout = layout;
	}

	/**
	 * The icon is 64 dip wide and 64 dip high; both sizes are converted through
	 * DensityUtil.dipToPx, so the pixel count depends on the screen density.
	 */
	public static int getIconWidth(MapCardActivity activity) {
		return DensityUtil.dipToPx(activity, 64);
	}

	public static int getIconHeight(MapCardActivity activity) {
		return DensityUtil.dipToPx(activity, 64);
	}

	/** 在界面线程填入名片。 */
	public static void startLoading(MapCardActivity activity) {
		// Posting returns at once. MapCardLoader runs later on the handler's looper, so the views
		// it uses must be set before that happens.
		activity.handler.post(new MapCardLoader(activity));
	}
}
