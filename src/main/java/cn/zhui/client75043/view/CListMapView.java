/*
 * A full-screen map that shows the list's items, with a locate button in the bottom-right corner.
 * The initializer creates the map view, its controller, the my-location overlay, a location client
 * and a listener. It also installs the activity's callbacks for resume, pause, state save, state
 * restore and destroy. Further map setup is left to MapInitRunnable, posted to this view's queue.
 * Those helpers reach the state through the static accessors.
 */
package cn.zhui.client75043.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.R;
import unnamed.ListInfo;
import unnamed.MapDestroyCallback;
import unnamed.MapInitRunnable;
import unnamed.MapLocateClickListener;
import unnamed.MapLocationListener;
import unnamed.MapOverlay;
import unnamed.MapResumeCallback;
import unnamed.MapSaveStateCallback;
import unnamed.MapViewPauser;
import unnamed.MapViewStateRestorer;

/**
 * 地图列表：列表项按位置标在地图上，点标记显示名称，再点打开名片；"定位"按钮开关我的位置。
 */
public class CListMapView extends RelativeLayout {
	/**
	 * Static, so every instance shares one map view and each call to a replaces it. For the same
	 * reason, getMapView needs no instance.
	 */
	private static MapView mapView;
	/**
	 * Static like mapView, and read or written only through getPopupView and setPopupView.
	 */
	private static View popupView;
	private BaseActivity activity;
	private ListInfo pageData;
	private MapController mapController;
	private MapOverlay overlay;
	/**
	 * A marker at GeoPoint(0, 0) titled with the my_location text; this class never moves it.
	 */
	private OverlayItem locationItem;
	private LocationClient locationClient;
	private MyLocationOverlay locationOverlay;
	/**
	 * Created with the view, unlike the other location objects, which a creates.
	 */
	private LocationData locationData = new LocationData();
	private MapLocationListener locationListener;
	/**
	 * Both handlers bind to the looper of the thread that constructs the view.
	 */
	private Handler mapHandler = new Handler();
	private Handler uiHandler = new Handler();
	private Button locateButton;
	/**
	 * This class only stores the flag, through setLocating, and reads it back through isLocating.
	 */
	private boolean locating;

	public CListMapView(Context context) {
		super(context);
	}

	public void a(BaseActivity activity, ListInfo info) {
		this.activity = activity;
		pageData = info;
		activity.applyListInfo(info);
		mapView = new MapView(activity);
		addView(mapView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		mapController = mapView.getController();
		locationOverlay = new MyLocationOverlay(mapView);
		mapView.getOverlays().add(locationOverlay);
		locationItem = new OverlayItem(new GeoPoint(0, 0), activity.getString(R.string.my_location), "");
		locationClient = new LocationClient(activity);
		locationListener = new MapLocationListener(this);
		locateButton = new Button(activity);
		locateButton.setText(R.string.locate);
		// The button starts with the locate_off background, matching locating being false.
		locateButton.setBackgroundResource(R.drawable.locate_off);
		locateButton.setOnClickListener(new MapLocateClickListener(this));
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// These two rules pin the button to the bottom-right corner of the map.
		params.addRule(ALIGN_PARENT_RIGHT);
		params.addRule(ALIGN_PARENT_BOTTOM);
		addView(locateButton, params);
		activity.actionCallback = new MapResumeCallback(this);
		activity.mapViewPauser = new MapViewPauser(this);
		activity.saveStateCallback = new MapSaveStateCallback(this);
		activity.mapViewStateRestorer = new MapViewStateRestorer(this);
		activity.destroyCallback = new MapDestroyCallback(this);
		// Posted rather than run now, so it runs later on the view's thread, after a has returned.
		post(new MapInitRunnable(this));
	}

	public static BaseActivity getActivity(CListMapView view) {
		return view.activity;
	}

	public static MapView getMapView() {
		return mapView;
	}

	public static View getPopupView() {
		return popupView;
	}

	public static void setPopupView(View view) {
		popupView = view;
	}

	public static ListInfo getPageData(CListMapView view) {
		return view.pageData;
	}

	public static MapController getMapController(CListMapView view) {
		return view.mapController;
	}

	public static MapOverlay getOverlay(CListMapView view) {
		return view.overlay;
	}

	public static void setOverlay(CListMapView view, MapOverlay overlay) {
		view.overlay = overlay;
	}

	public static OverlayItem getLocationItem(CListMapView view) {
		return view.locationItem;
	}

	public static LocationClient getLocationClient(CListMapView view) {
		return view.locationClient;
	}

	public static MyLocationOverlay getLocationOverlay(CListMapView view) {
		return view.locationOverlay;
	}

	public static LocationData getLocationData(CListMapView view) {
		return view.locationData;
	}

	public static Handler getMapHandler(CListMapView view) {
		return view.mapHandler;
	}

	public static Handler getUiHandler(CListMapView view) {
		return view.uiHandler;
	}

	public static View getLocateButton(CListMapView view) {
		return view.locateButton;
	}

	public static boolean isLocating(CListMapView view) {
		return view.locating;
	}

	public static void setLocating(CListMapView view, boolean locating) {
		view.locating = locating;
	}

	/** 定位结果交给本视图的监听器。 */
	public static void initLocation(CListMapView view) {
		// Only registers the listener; this method does not start the client.
		view.locationClient.registerLocationListener(view.locationListener);
	}
}
