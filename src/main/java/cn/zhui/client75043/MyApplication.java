/*
 * The application object holds app-wide state in static fields: cart count, shop login, logged-in
 * user, the login-tab targets and the WeChat API. onCreate fills that state, sets up the Baidu map
 * manager and registers lifecycle callbacks that track every open activity. exitApp uses that list
 * to finish them all, and the exitPending flag backs a press-back-twice-to-exit check.
 */
package cn.zhui.client75043;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import com.baidu.mapapi.BMapManager;

import unnamed.NetworkErrorListener;
import unnamed.UserInfo;

/**
 * 应用对象：全局的购物车数量等。
 */
public class MyApplication extends Application {
	/**
	 * Set at the start of onCreate, so it is null before the application has been created.
	 */
	public static MyApplication instance;
	/** 购物车里的商品数。 */
	public static int cartCount;
	/** 已用手机号登录商城。 */
	public static boolean weShopLoggedIn;
	public static UserInfo loginUser;
	/** 商城登录页两个标签打开的模块页。 */
	public static String firstTabTarget;
	public static String secondTabTarget;
	/** 微信；为null时没有注册微信。 */
	public static IWXAPI wxApi;
	/** 已按过一次返回键，再按即退出。 */
	private boolean exitPending;
	/** 地图的key可用；地图SDK报告权限错误时为false。 */
	public boolean mapKeyValid = true;

	/** 开着的界面，退出应用时逐个关闭。 */
	private final java.util.ArrayList<Activity> activities = new java.util.ArrayList<Activity>();

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		// Only the created and destroyed callbacks do anything: they keep the activities list
		// equal to the activities that exist.
		registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
			public void onActivityCreated(Activity activity, Bundle state) {
				activities.add(activity);
			}

			public void onActivityDestroyed(Activity activity) {
				activities.remove(activity);
			}

			public void onActivityStarted(Activity activity) {
			}

			public void onActivityResumed(Activity activity) {
			}

			public void onActivityPaused(Activity activity) {
			}

			public void onActivityStopped(Activity activity) {
			}

			public void onActivitySaveInstanceState(Activity activity, Bundle state) {
			}
		});
		// Read from string resources, so the tab targets are set per build.
		firstTabTarget = getString(R.string.login_first_tab_target);
		secondTabTarget = getString(R.string.login_second_tab_target);
		// Network and permission problems from the map SDK go to NetworkErrorListener.
		new BMapManager(this).init(new NetworkErrorListener());
		wxApi = WXAPIFactory.createWXAPI(this);
	}

	/** 关闭所有界面。 */
	public void exitApp() {
		// Iterates over a copy, so removals made by onActivityDestroyed cannot disturb the loop.
		for (Activity activity : new java.util.ArrayList<Activity>(activities))
			activity.finish();
	}

	/**
	 * Static accessor pair for the back-key exit flag; it starts false.
	 */
	public static boolean isExitPending(MyApplication application) {
		return application.exitPending;
	}

	public static void setFlag(MyApplication application, boolean exitPending) {
		application.exitPending = exitPending;
	}
}
