package cn.zhui.client75043;

import android.app.Application;

import com.baidu.mapapi.BMapManager;

import unnamed.NetworkErrorListener;
import unnamed.UserInfo;

/**
 * 应用对象：全局的购物车数量等。
 */
public class MyApplication extends Application {
	public static MyApplication instance;
	/** 购物车里的商品数。 */
	public static int cartCount;
	/** 已用手机号登录商城。 */
	public static boolean weShopLoggedIn;
	public static UserInfo loginUser;
	/** 商城登录页两个标签打开的模块页。 */
	public static String firstTabTarget;
	public static String secondTabTarget;
	/** 已按过一次返回键，再按即退出。 */
	private boolean exitPending;
	/** 地图的key可用；地图SDK报告权限错误时为false。 */
	public boolean mapKeyValid = true;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		firstTabTarget = getString(R.string.login_first_tab_target);
		secondTabTarget = getString(R.string.login_second_tab_target);
		new BMapManager(this).init(new NetworkErrorListener());
	}

	public static boolean isExitPending(MyApplication application) {
		return application.exitPending;
	}

	public static void setFlag(MyApplication application, boolean exitPending) {
		application.exitPending = exitPending;
	}
}
