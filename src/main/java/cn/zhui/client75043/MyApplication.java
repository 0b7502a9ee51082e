package cn.zhui.client75043;

import android.app.Application;

/**
 * 应用对象：全局的购物车数量等。
 */
public class MyApplication extends Application {
	public static MyApplication instance;
	/** 购物车里的商品数。 */
	public static int cartCount;
	/** 已用手机号登录商城。 */
	public static boolean weShopLoggedIn;
	/** 已按过一次返回键，再按即退出。 */
	private boolean exitPending;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	public static boolean isExitPending(MyApplication application) {
		return application.exitPending;
	}

	public static void setFlag(MyApplication application, boolean exitPending) {
		application.exitPending = exitPending;
	}
}
