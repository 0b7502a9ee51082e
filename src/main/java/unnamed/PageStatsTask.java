/*
 * Reports one page visit, with its url and type, to the server's /page/Stats endpoint on a
 * background thread.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import java.net.URLEncoder;

/**
 * 向服务器记一次页面访问。
 */
public final class PageStatsTask extends AsyncTask {
	private Context context;
	private String url;
	private int type;

	public PageStatsTask(Context context, String url, int type) {
		this.context = context;
		this.url = url;
		this.type = type;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		try {
			// The url is URL-encoded so that its own "?" and "&" don't split this query.
			ApiClient.get(context, "/page/Stats", "Url=" + URLEncoder.encode(url) + "&Type=" + type);
		} catch (Exception e) {
			// A failure is only printed; the task returns null either way.
			e.printStackTrace();
		}
		return null;
	}
}
