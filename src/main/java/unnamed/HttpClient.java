/*
 * Fetches URLs over HttpURLConnection and turns the body into JSON, a bitmap or bytes in a
 * caller's stream. Every path goes through the private download, which posts the form when one is
 * given, rejects any status other than 200 and copies the body in 8 KB chunks. request adds a
 * static in-memory cache keyed by the full URL that holds the expiry time and the response text,
 * so each hit parses a fresh JSONObject.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

/**
 * HTTP：取JSON（GET，或POST表单）、下载文件、取图片。
 */
public final class HttpClient {
	/**
	 * Each value is {expiry in epoch milliseconds as a Long, body text}. Entries are only replaced
	 * by a later put and are never removed.
	 */
	private static final HashMap<String, Object[]> cache = new HashMap<String, Object[]>();

	/**
	 * 取回JSON应答。useCache且cacheSeconds大于0时，同一地址在cacheSeconds秒内用内存中的应答。
	 */
	public static JSONObject request(Context context, String url, int cacheSeconds, boolean useCache, boolean skipLoginCheck) throws Exception {
		ApiClient.log("HttpClient", url);
		long now = System.currentTimeMillis();
		synchronized (cache) {
			Object[] hit = cache.get(url);
			// A hit needs both useCache and an unexpired entry; with useCache false the cache is
			// neither read nor written.
			if (useCache && hit != null && (Long) hit[0] > now)
				return new JSONObject((String) hit[1]);
		}
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		download(context, url, body);
		String text = body.toString("UTF-8");
		// Parsing comes before the put, so a body that is not valid JSON throws and is never
		// cached.
		JSONObject json = new JSONObject(text);
		if (useCache && cacheSeconds > 0)
			synchronized (cache) {
				// Expiry counts from the start of the request. For example, now at 1,000,000 ms
				// and 30 seconds give 1,030,000.
				cache.put(url, new Object[] { now + cacheSeconds * 1000L, text });
			}
		return json;
	}

	/**
	 * 以POST发送已编码的表单form（如密码，不进地址），取回JSON应答，不缓存。
	 */
	public static JSONObject post(Context context, String url, String form) throws Exception {
		ApiClient.log("HttpClient", url);
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		download(context, url, form, body);
		return new JSONObject(body.toString("UTF-8"));
	}

	/**
	 * 把应答体写入out，不关闭out。
	 */
	public static void download(Context context, String url, OutputStream out) throws Exception {
		download(context, url, null, out);
	}

	/** form不为null时以POST发送它。 */
	private static void download(Context context, String url, String form, OutputStream out) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(10000);
		connection.setReadTimeout(20000);
		try {
			if (form != null) {
				connection.setRequestMethod("POST");
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				OutputStream request = connection.getOutputStream();
				request.write(form.getBytes("UTF-8"));
				request.close();
			}
			// Any code but 200, such as 204 or 404, throws with the code and the URL; the finally
			// block still disconnects.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
				throw new Exception("HTTP " + connection.getResponseCode() + ": " + url);
			InputStream in = connection.getInputStream();
			byte[] buffer = new byte[8192];
			int n;
			// read returns -1 at end of stream, and the > 0 test also stops the loop on a
			// zero-byte read.
			while ((n = in.read(buffer)) > 0)
				out.write(buffer, 0, n);
			in.close();
		} finally {
			connection.disconnect();
		}
	}

	public static Bitmap getBitmap(Context context, String url) throws Exception {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		download(context, url, body);
		// decodeByteArray returns null when the bytes are not an image, so callers can get null
		// without an exception.
		return BitmapFactory.decodeByteArray(body.toByteArray(), 0, body.size());
	}
}
