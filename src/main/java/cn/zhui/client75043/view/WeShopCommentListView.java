/*
 * Shows comments in an XListView that loads the next page when pulled to the bottom. init builds
 * an adapter over a shared item list and shows the first page. loadNext fetches page + 1 on a
 * worker thread and posts the result back to show. show appends the items and updates the page
 * number and the no-more flag.
 */
package cn.zhui.client75043.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.R;
import cn.zhui.client75043.component.XListView;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.CommentItem;
import unnamed.CommentPage;
import unnamed.RefreshCallback;

/**
 * 全部评论，每页20条，拉到底加载下一页。
 */
public class WeShopCommentListView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem actionItem;
	/**
	 * Only ever appended to, in page order, by show.
	 */
	private final ArrayList<CommentItem> items = new ArrayList<CommentItem>();
	/**
	 * The last page shown; loadNext asks for the one after it.
	 */
	private int page;
	private XListView list;
	private BaseAdapter adapter;

	public WeShopCommentListView(Context context) {
		super(context);
	}

	public void init(BaseActivity activity, ActionItem action, CommentPage comments) {
		this.activity = activity;
		actionItem = action;
		list = new XListView(activity, null);
		adapter = new BaseAdapter() {
			public int getCount() {
				return items.size();
			}

			public Object getItem(int position) {
				return items.get(position);
			}

			public long getItemId(int position) {
				return items.get(position).commentId;
			}

			public View getView(int position, View convertView, ViewGroup parent) {
				// Reused rows are cast straight to TextView, and so is the root inflated from
				// R.layout.sp.
				TextView row = convertView != null ? (TextView) convertView
						: (TextView) WeShopCommentListView.this.activity.getLayoutInflater().inflate(R.layout.sp, parent, false);
				CommentItem item = items.get(position);
				row.setText(item.nickname + "：" + item.content + "\n" + item.date);
				return row;
			}
		};
		list.setAdapter(adapter);
		list.setLoadMoreListener(new RefreshCallback() {
			public void onReload() {
				loadNext();
			}
		});
		addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		show(comments);
	}

	private void show(CommentPage comments) {
		page = comments.pageInfo.page;
		// No more data once the page number reaches the page count. E.g. page 3 of 3 stops further
		// loads, and a count of 0 stops them at once.
		list.noMoreData = page >= comments.pageInfo.pageCount;
		items.addAll(comments.items);
		adapter.notifyDataSetChanged();
	}

	private void loadNext() {
		new Thread() {
			public void run() {
				try {
					// Asks for 20 comments per page.
					final CommentPage next = ApiClient.fetchComments(activity, actionItem.actionParam, page + 1, 20);
					activity.handler.post(new Runnable() {
						public void run() {
							if (next.status.success)
								show(next);
							else
								list.stopLoadMore();
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}
}
