/*
 * Keeps the global request settings as static fields and builds the server root address and the
 * parameters appended to every request from them.
 */
package unnamed;

import android.content.Context;

import java.net.URLEncoder;

import cn.zhui.client75043.R;

/**
 * 全局配置：服务器地址、页面扩展名、登录串与位置。
 */
public final class AppConfig {
	/** 服务器页面的扩展名。 */
	public static String pageExtension = "aspx";
	/** 登录串，随每个请求发送。 */
	public static String loginStr = "";
	/** 最近的位置，"纬度,经度"。 */
	public static String lastLocation = "";

	/**
	 * 服务器根地址，末尾不带斜杠；servicePath非空时指向该服务的根。
	 */
	public static String getServerUrl(Context context, String servicePath) {
		String root = context.getString(R.string.server_url);
		// Both null and empty mean the plain root. For example, servicePath "shop" gives root +
		// "/shop".
		if (servicePath == null || servicePath.equals(""))
			return root;
		return root + "/" + servicePath;
	}

	/**
	 * 每个请求都带的参数，以"&"开头。
	 */
	public static String getCommonParams(Context context) {
		String version = "";
		// If the package lookup fails, the version stays "" and the request still goes out.
		try {
			version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Each value is URL-encoded, so a location of "30.5,120.1" is sent as "30.5%2C120.1".
		return "&LoginStr=" + URLEncoder.encode(loginStr) + "&Location=" + URLEncoder.encode(lastLocation)
				+ "&Version=" + URLEncoder.encode(version);
	}
}
