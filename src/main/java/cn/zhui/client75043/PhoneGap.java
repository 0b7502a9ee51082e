/*
 * Hybrid-app container. onCreate sets up an empty frame and starts a thread that asks the server
 * for an ad popup, then runs SplashAdvTask on that same thread. The fetched popup, the ad views,
 * the preferences helper and the web view live in fields reached through static accessors, used by
 * the splash and fade-out tasks. Two static latches, recreated on each onCreate, let those tasks
 * wait for the ad image to load and for the ad to be dismissed. initAppView must run before
 * loadIntentUrl.
 */
package cn.zhui.client75043;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.concurrent.CountDownLatch;

import unnamed.AdvFadeOutTask;
import unnamed.AdvPopup;
import unnamed.ApiClient;
import unnamed.AppView;
import unnamed.PrefsHelper;
import unnamed.SplashAdvTask;

/**
 * 混合应用容器：先按服务器的设置弹出广告图（隔一段时间弹一次），再打开"url"的网页。
 */
public class PhoneGap extends Activity {
	public Handler handler = new Handler();
	/** 要弹的广告，null为不弹。 */
	public AdvPopup advPopup;
	/**
	 * Static, so the getters always return the latches of the most recently created instance.
	 */
	private static CountDownLatch advLoadLatch;
	private static CountDownLatch advDismissLatch;
	private Runnable hideAdvTask = new AdvFadeOutTask(this);
	private FrameLayout rootLayout;
	private LinearLayout advLayout;
	private ImageView advImage;
	private boolean advImageLoaded;
	private PrefsHelper prefsHelper;
	private AppView appView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Each latch opens after one countDown. They are replaced before the thread starts, so the
		// thread never sees a stale latch.
		advLoadLatch = new CountDownLatch(1);
		advDismissLatch = new CountDownLatch(1);
		rootLayout = new FrameLayout(this);
		setContentView(rootLayout);
		new Thread() {
			public void run() {
				// Any failure is only printed; advPopup then stays null, which means no ad, and
				// the splash task still runs.
				try {
					advPopup = ApiClient.loadAdvPopup(PhoneGap.this);
				} catch (Exception e) {
					e.printStackTrace();
				}
				new SplashAdvTask(PhoneGap.this).run();
			}
		}.start();
	}

	public static CountDownLatch getAdvLoadLatch() {
		return advLoadLatch;
	}

	public static CountDownLatch getAdvDismissLatch() {
		return advDismissLatch;
	}

	public static Runnable getHideAdvTask(PhoneGap activity) {
		return activity.hideAdvTask;
	}

	public static ViewGroup getRootLayout(PhoneGap activity) {
		return activity.rootLayout;
	}

	public static void setAdvLayout(PhoneGap activity, LinearLayout layout) {
		activity.advLayout = layout;
	}

	public static LinearLayout getAdvLayout(PhoneGap activity) {
		return activity.advLayout;
	}

	public static void setAdvImage(PhoneGap activity, ImageView image) {
		activity.advImage = image;
	}

	public static ImageView getAdvImage(PhoneGap activity) {
		return activity.advImage;
	}

	public static void setAdvImageLoaded(PhoneGap activity, boolean loaded) {
		activity.advImageLoaded = loaded;
	}

	public static boolean isAdvImageLoaded(PhoneGap activity) {
		return activity.advImageLoaded;
	}

	public static void setPrefsHelper(PhoneGap activity, PrefsHelper prefs) {
		activity.prefsHelper = prefs;
	}

	public static PrefsHelper getPrefsHelper(PhoneGap activity) {
		return activity.prefsHelper;
	}

	/** 建网页视图，放在广告图下面。 */
	public static void initAppView(PhoneGap activity) {
		activity.appView = new AppView(activity);
		// Index 0 places the web view at the bottom of the frame, under any ad views; -1 for both
		// sizes means MATCH_PARENT.
		activity.rootLayout.addView(activity.appView, 0, new FrameLayout.LayoutParams(-1, -1));
	}

	public static AppView getAppView(PhoneGap activity) {
		return activity.appView;
	}

	/** 打开网页；没有给地址时打开服务器上的应用首页。 */
	public static void loadIntentUrl(PhoneGap activity, String url) {
		// An empty or missing address falls back to "/web/app", which ApiClient.resolveUrl turns
		// into a full URL. appView must already exist.
		if (url == null || url.equals(""))
			url = "/web/app";
		activity.appView.loadUrl(ApiClient.resolveUrl(activity, url, null));
	}
}
