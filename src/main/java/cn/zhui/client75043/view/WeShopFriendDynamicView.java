/*
 * Shows a paged friend activity feed in an XListView that this view builds in code, with a text
 * header row used as the pull-to-refresh indicator. Both refresh and load-more start a new Thread
 * running a runnable that gets this view, and the static accessors expose the page counters, item
 * list, adapter, list and activity handler to that code. onLoadFinished resets the header text and
 * the list footer after either kind of load. init must be called after the constructor, which
 * builds nothing.
 */
package cn.zhui.client75043.view;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.R;
import cn.zhui.client75043.component.XListView;
import unnamed.ActionItem;
import unnamed.DynamicItem;
import unnamed.DynamicLoadMoreRunnable;
import unnamed.DynamicRefreshRunnable;
import unnamed.FriendDynamicAdapter;
import unnamed.RefreshCallback;

/**
 * 好友动态：在顶部下拉刷新，点或上拉页脚加载下一页；四种行见FriendDynamicAdapter。
 */
public class WeShopFriendDynamicView extends LinearLayout {
	private BaseActivity activity;
	/** 谁的好友；空时是当前用户的。 */
	private String userId;
	/**
	 * 1-based page to fetch next: refresh sets it to 1 and load-more adds one before its thread
	 * starts, so the runnable reads the page it should load.
	 */
	private int pageNo = 1;
	private int totalPages;
	private long lastId;
	private long lastTime;
	private XListView listView;
	private TextView header;
	private final ArrayList<DynamicItem> items = new ArrayList<DynamicItem>();
	private FriendDynamicAdapter adapter;
	/**
	 * Y of the last finger-down on the list, kept so the release can be compared with it.
	 */
	private float downY;

	public WeShopFriendDynamicView(Context context) {
		super(context);
	}

	public void init(BaseActivity activity, ActionItem action) {
		this.activity = activity;
		userId = action.sourceId;
		listView = new XListView(activity, null);
		// Inflated with the list as parent but not attached, so the header takes the list's layout
		// params; addHeaderView attaches it.
		header = (TextView) activity.getLayoutInflater().inflate(R.layout.sp, listView, false);
		// The null data and false flag make the header row not selectable, so taps on it are not
		// treated as item clicks.
		listView.addHeaderView(header, null, false);
		adapter = new FriendDynamicAdapter(this, activity);
		listView.setAdapter(adapter);
		// The footer's load-more callback bumps the page first, e.g. from page 2 the new thread is
		// started with pageNo 3.
		listView.setLoadMoreListener(new RefreshCallback() {
			public void onReload() {
				pageNo++;
				new Thread(new DynamicLoadMoreRunnable(WeShopFriendDynamicView.this)).start();
			}
		});
		listView.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				// A release counts as a pull only when the list shows its first row and the finger
				// moved more than 100 pixels down since the press, e.g. down at y=40 and up at
				// y=150 refreshes, up at y=130 does not.
				if (event.getAction() == MotionEvent.ACTION_DOWN)
					downY = event.getY();
				else if (event.getAction() == MotionEvent.ACTION_UP && listView.getFirstVisiblePosition() == 0
						&& event.getY() - downY > 100)
					refresh();
				// Returning false leaves the event to the list, so scrolling and clicks still
				// work.
				return false;
			}
		});
		addView(listView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// The first page loads as soon as init runs.
		refresh();
	}

	/** 重新取第一页。 */
	private void refresh() {
		// The header text is set on the calling thread before the load thread starts.
		header.setText(R.string.refreshing);
		pageNo = 1;
		new Thread(new DynamicRefreshRunnable(this)).start();
	}

	/** 一次刷新或加载结束。 */
	public static void onLoadFinished(WeShopFriendDynamicView view) {
		view.header.setText(R.string.pull_to_refresh);
		view.listView.stopLoadMore();
	}

	public static String getUserId(WeShopFriendDynamicView view) {
		return view.userId;
	}

	public static int getPageNo(WeShopFriendDynamicView view) {
		return view.pageNo;
	}

	public static void setPageNo(WeShopFriendDynamicView view, int pageNo) {
		view.pageNo = pageNo;
	}

	public static int getTotalPages(WeShopFriendDynamicView view) {
		return view.totalPages;
	}

	public static void setTotalPages(WeShopFriendDynamicView view, int totalPages) {
		view.totalPages = totalPages;
	}

	public static void setLastId(WeShopFriendDynamicView view, long lastId) {
		view.lastId = lastId;
	}

	public static void setLastTime(WeShopFriendDynamicView view, long lastTime) {
		view.lastTime = lastTime;
	}

	/** 列表；它的noMoreData表示没有下一页。 */
	public static XListView getRefreshFlag(WeShopFriendDynamicView view) {
		return view.listView;
	}

	public static Handler getHandler(WeShopFriendDynamicView view) {
		return view.activity.handler;
	}

	public static ArrayList<DynamicItem> getItems(WeShopFriendDynamicView view) {
		return view.items;
	}

	public static FriendDynamicAdapter getAdapter(WeShopFriendDynamicView view) {
		return view.adapter;
	}
}
