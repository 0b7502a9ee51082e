/*
 * Static helpers for screen density, network state, the shop login check, drawable lookup, MD5,
 * PNG bytes and price formatting.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.MyApplication;

/**
 * 尺寸换算与摘要等小工具。
 */
public final class DensityUtil {

	public static int dipToPx(Context context, float dp) {
		// Adding 0.5 before the cast rounds to nearest. With density 1.5, 3 dp gives 4.5 + 0.5 = 5
		// px.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static boolean isNetworkAvailable(Context context) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// With no active network, info is null and the result is false.
		return info != null && info.isConnected();
	}

	/** 已登录商城时为true；否则打开商城登录。 */
	public static boolean checkLogin(BaseActivity activity) {
		if (MyApplication.weShopLoggedIn)
			return true;
		// Opens BaseActivity with the "UserCentre" extra set to true. The caller gets false and
		// should stop.
		activity.startActivity(new Intent(activity, BaseActivity.class).putExtra("UserCentre", true));
		return false;
	}

	/** 按名字找drawable。 */
	public static int getResourceId(Context context, String drawableName) {
		// Returns 0 when no drawable has that name.
		return context.getResources().getIdentifier(drawableName, "drawable", context.getPackageName());
	}

	/** 小写十六进制的MD5。 */
	public static String md5(String text) {
		try {
			StringBuilder hex = new StringBuilder();
			// The text is hashed as UTF-8. Each of the 16 bytes becomes two hex digits, so the
			// result is always 32 characters.
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8")))
				hex.append(String.format("%02x", b));
			return hex.toString();
		} catch (Exception e) {
			// Any checked failure is wrapped in an unchecked exception.
			throw new RuntimeException(e);
		}
	}

	/** 图片压成PNG字节；recycle时随后回收图片。 */
	public static byte[] bitmapToByteArray(Bitmap bitmap, boolean recycle) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value has no effect on the output.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		// Recycling happens after compress has already written the bytes.
		if (recycle)
			bitmap.recycle();
		return out.toByteArray();
	}

	/** 两位小数的价格，如"12.5"为"12.50"。 */
	public static String formatPrice(String price) {
		// Locale.US keeps a dot as the decimal separator. "3.14159" gives "3.14"; non-numeric text
		// throws NumberFormatException.
		return String.format(java.util.Locale.US, "%.2f", Double.parseDouble(price));
	}
}
