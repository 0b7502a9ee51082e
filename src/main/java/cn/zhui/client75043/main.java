/*
 * The launch activity. It shows a splash view, hidden by HideSplashRunnable after 3 seconds or by
 * its touch listener, and makes sure a push token is stored. It then runs RegisterTask when no
 * login string is saved, or calls startMain right away. Finally it requests network location
 * updates every 60 seconds. HomeLoader, LocationUpdateListener and the other helpers reach the
 * activity's state through the static accessors and share the static handler, latch and page flag.
 */
package cn.zhui.client75043;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import java.util.UUID;
import java.util.concurrent.CountDownLatch;

import unnamed.ActionDispatcher;
import unnamed.AppConfig;
import unnamed.DeferredFlagReset;
import unnamed.HideSplashRunnable;
import unnamed.LocationUpdateListener;
import unnamed.PageModel;
import unnamed.PageRenderer;
import unnamed.PrefsHelper;
import unnamed.RegisterTask;
import unnamed.StartupTask;
import unnamed.TouchHideListener;

/**
 * 启动页与首页：启动画面，首次运行自动注册，定位后加载并显示首页。
 */
public class main extends BaseActivity {
	/**
	 * Set true here when a stored login string is found.
	 */
	public static boolean isRegistered;
	/**
	 * Read from DeviceToken in preferences; on first run a random UUID is generated and saved, so
	 * the token stays the same across launches.
	 */
	public static String pushToken = "";
	/**
	 * Bound to the main looper, so posted runnables run on the UI thread whichever thread posts
	 * them.
	 */
	private static final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Holds a count of 1 while RegisterTask runs, and is null when a login string was already
	 * stored; other code gets it through getLatch.
	 */
	private static CountDownLatch latch;
	private static boolean pageReady;
	private static PrefsHelper spUtil;

	private View splashView;
	private Runnable hideTask;
	private View contentView;
	PageModel pageModel;
	private PageRenderer pageRenderer;
	private Runnable loadTask;
	private LocationManager locationManager;
	private Location currentLocation;
	private boolean loading;
	private PrefsHelper settings;

	@Override
	protected void onCreateContent() {
		setContentView(R.layout.main);
		splashView = findViewById(R.id.splash);
		contentView = findViewById(R.id.page_content);
		settings = new PrefsHelper(getSharedPreferences("settings", MODE_PRIVATE));
		spUtil = new PrefsHelper(getSharedPreferences("cn.zhui.client75043_preferences", MODE_PRIVATE));
		pushToken = spUtil.getString("DeviceToken", "");
		if (pushToken.equals("")) {
			pushToken = UUID.randomUUID().toString();
			spUtil.put("DeviceToken", pushToken);
		}
		pageRenderer = new PageRenderer(this);
		loadTask = new HomeLoader(this);
		hideTask = new HideSplashRunnable(this);
		splashView.setOnTouchListener(new TouchHideListener(this));
		// Posted on the shared handler; getHideTask exposes the same runnable.
		handler.postDelayed(hideTask, 3000);

		String loginStr = getSharedPreferences("login", MODE_PRIVATE).getString("loginstr", "");
		// The latch is created before the task starts, so it already exists when the task or a
		// waiter reads it.
		if (loginStr.equals("")) {
			latch = new CountDownLatch(1);
			new RegisterTask(this).execute();
		} else {
			latch = null;
			AppConfig.loginStr = loginStr;
			isRegistered = true;
			startMain(this);
		}

		locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
		LocationUpdateListener listener = new LocationUpdateListener(this);
		try {
			// Asks for updates at most every 60 seconds with no minimum distance. A disabled
			// provider is reported to the listener directly, as the catch below does when the
			// request throws.
			locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60000, 0, listener);
			if (!locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
				listener.onProviderDisabled(LocationManager.NETWORK_PROVIDER);
		} catch (RuntimeException e) {
			// 没有定位权限或定位服务时不等位置
			listener.onProviderDisabled(LocationManager.NETWORK_PROVIDER);
		}
	}

	/** 带"RELOAD"回到首页时重新加载。 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Ignored while a load is running. Otherwise the model is cleared, the loading bar is
		// shown and HomeLoader is started on a new thread.
		if (intent.getBooleanExtra("RELOAD", false) && !loading) {
			pageModel = null;
			findViewById(R.id.bar_loading).setVisibility(View.VISIBLE);
			loading = true;
			new Thread(loadTask).start();
		}
	}

	/** 底栏第index个动作。 */
	@Override
	public void select(int index, boolean animate) {
		// pageModel must be loaded and index must fall within its actions, or this throws.
		ActionDispatcher.dispatch(this, pageModel.actions.get(index), null);
	}

	/** 再按一次返回键退出。 */
	@Override
	public void onBackPressed() {
		// The first press sets the application flag and schedules DeferredFlagReset after 2
		// seconds; a second press within that window finishes the activity.
		if (MyApplication.isExitPending(MyApplication.instance)) {
			finish();
			return;
		}
		MyApplication.setFlag(MyApplication.instance, true);
		Toast.makeText(this, R.string.press_again_exit, Toast.LENGTH_SHORT).show();
		handler.postDelayed(new DeferredFlagReset(MyApplication.instance), 2000);
	}

	/** 帐号已知后的启动工作：登记推送令牌，启动后台通知服务。 */
	public static void startMain(Context context) {
		new Thread(new StartupTask(context)).start();
	}

	public static PrefsHelper getSpUtil() {
		return spUtil;
	}

	public static boolean isServiceRunning(Context context, String className) {
		// Checks at most 100 running services for an exact class-name match.
		for (ActivityManager.RunningServiceInfo service : ((ActivityManager) context
				.getSystemService(ACTIVITY_SERVICE)).getRunningServices(100))
			if (service.service.getClassName().equals(className))
				return true;
		return false;
	}

	public static Handler getHandler() {
		return handler;
	}

	public static CountDownLatch getLatch() {
		return latch;
	}

	public static void setPageReady(boolean ready) {
		pageReady = ready;
	}

	public static View getSplashView(main activity) {
		return activity.splashView;
	}

	public static Runnable getHideTask(main activity) {
		return activity.hideTask;
	}

	public static View getContentView(main activity) {
		return activity.contentView;
	}

	public static PageModel getPageModel(main activity) {
		return activity.pageModel;
	}

	public static PageRenderer getPageRenderer(main activity) {
		return activity.pageRenderer;
	}

	public static Runnable getLoadTask(main activity) {
		return activity.loadTask;
	}

	public static LocationManager getLocationManager(main activity) {
		return activity.locationManager;
	}

	public static Location getCurrentLocation(main activity) {
		return activity.currentLocation;
	}

	public static void setLastLocation(main activity, Location location) {
		activity.currentLocation = location;
	}

	public static boolean isLoadStarted(main activity) {
		return activity.loading;
	}

	public static void setLoadingState(main activity, boolean loading) {
		activity.loading = loading;
	}

	public static PrefsHelper getSettings(main activity) {
		return activity.settings;
	}
}
