/*
 * Adapter over a mixed list in which each WeiboEntry becomes one text row and a LoadingItem
 * becomes a clickable label. The items list is held by reference, not copied, so changes the
 * caller makes to it show up on the next getCount and getView.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.R;
import cn.zhui.client75043.view.WeiboDetailPageView;

/**
 * 微博详情页的转发或评论列表：每条一行（作者、正文、时间）；末行LoadingItem，点了加载下一页。
 */
public class WeiboEntryAdapter extends BaseAdapter {
	private WeiboDetailPageView view;
	private BaseActivity activity;
	/** WeiboEntry，末尾可有一个LoadingItem。 */
	public ArrayList items;

	public WeiboEntryAdapter(WeiboDetailPageView view, BaseActivity activity, ArrayList items) {
		this.view = view;
		this.activity = activity;
		this.items = items;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is never reused; every call inflates a new row, so a row never keeps an
		// earlier row's click listener.
		TextView row = (TextView) activity.getLayoutInflater().inflate(R.layout.sp, parent, false);
		Object item = items.get(position);
		if (item instanceof LoadingItem) {
			row.setText(((LoadingItem) item).label);
			row.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					WeiboDetailPageView.getLoadingDialog(view).show();
					// The loading dialog is shown first, and the refresh then runs on its own
					// thread, off the UI thread.
					new Thread(new WeiboDetailRefreshTask(view)).start();
				}
			});
			return row;
		}
		WeiboEntry entry = (WeiboEntry) item;
		// A row reads "name: text", then a newline and the time. For example, user A posting "hi"
		// at 10:00 gives "A: hi\n10:00". A null user drops the prefix.
		StringBuilder text = new StringBuilder(entry.user == null ? "" : entry.user.name + ": ");
		for (TextSegment segment : entry.segments)
			text.append(segment.text);
		row.setText(text.append("\n").append(entry.time));
		return row;
	}
}
