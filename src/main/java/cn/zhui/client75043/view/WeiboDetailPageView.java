/*
 * Weibo detail screen. init inflates the layout, installs callbacks on the activity, and starts
 * the single WeiboDetailLoadTask on a new thread through reload. The task and the callback classes
 * read and write the shared state through the static accessors: detail, the two list adapters,
 * their next pages, loading and pageResult. showDetail resets both lists on the handler thread and
 * calls switchList. switchList installs the chosen adapter; if none exists yet, it runs
 * DetailPageUpdater, then resizes the list to fit its rows. init must run first, because the
 * handler, dialog and task are created there.
 */
package cn.zhui.client75043.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.R;
import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.DetailData;
import unnamed.DetailPageUpdater;
import unnamed.LoadingDialog;
import unnamed.PageInfo;
import unnamed.TextSegment;
import unnamed.WeiboActionDialogListener;
import unnamed.WeiboDetailLoadTask;
import unnamed.WeiboDetailRefreshCallback;
import unnamed.WeiboDetailSyncCallback;
import unnamed.WeiboEntryAdapter;
import unnamed.WeiboPageResult;

/**
 * 一条微博：作者、正文、图片或转发的原微博、时间、转发数和评论数，下面是转发或评论列表，底部是转发、评论和分享按钮。
 */
public class WeiboDetailPageView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem actionItem;
	private LoadingDialog loadingDialog;
	private WeiboDetailLoadTask loadTask;
	/**
	 * Changed only through setLoading and read through isLoading; nothing in this class sets it.
	 */
	private boolean loading;
	private DetailData detail;
	/** 1 转发列表，2 评论列表。 */
	private int listType = 1;
	private WeiboEntryAdapter forwardAdapter;
	private WeiboEntryAdapter commentAdapter;
	/**
	 * Written through setCommentNextPage; nothing here reads it.
	 */
	private String commentNextPage;
	/** 两个列表下一次加载的页。 */
	private int firstListPage = 2;
	private int secondListPage = 2;
	/**
	 * Set and read only through the static accessors, by code outside this class.
	 */
	private WeiboPageResult pageResult;

	public WeiboDetailPageView(Context context) {
		super(context);
	}

	/** page是ContentLoadTask取到的页面；微博本身由WeiboDetailLoadTask加载。 */
	public void init(BaseActivity activity, ActionItem action, PageInfo page) {
		this.activity = activity;
		actionItem = action;
		setOrientation(VERTICAL);
		inflate(activity, R.layout.weibo_detail, this);
		loadingDialog = LoadingDialog.create(activity);
		// One task object is created here, and each reload runs it on a new Thread.
		loadTask = new WeiboDetailLoadTask(this);
		activity.refreshCallback = new WeiboDetailSyncCallback(this);
		activity.actionCallback = new WeiboDetailRefreshCallback(this);
		activity.setHeader(page.title, null);
		// The first load starts as soon as init has wired everything.
		reload(this, activity);
	}

	/** 列表放在ScrollView里，高度设为各行之和。 */
	public void setListViewHeightBasedOnChildren(ListView list) {
		// Each row is measured with measure(0, 0), which is unspecified in both directions. A
		// divider height is added after every row, including the last. For example, 3 rows of 80
		// px with a 1 px divider give 243. With no adapter, the height becomes 0.
		ListAdapter adapter = list.getAdapter();
		int height = 0;
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, list);
			row.measure(0, 0);
			height += row.getMeasuredHeight() + list.getDividerHeight();
		}
		list.getLayoutParams().height = height;
		list.requestLayout();
	}

	/** 服务器的失败结果：它的动作，再是"重试"（除非noRetry）。 */
	public void showActionResult(BaseActivity activity, ActionResult result) {
		ArrayList<CharSequence> items = new ArrayList<CharSequence>();
		for (ActionItem action : result.actions)
			items.add(action.title);
		// Retry comes after all server actions, so its index equals the number of actions: with 2
		// actions, retry is item 2.
		if (!result.noRetry)
			items.add(activity.getString(R.string.retry));
		CharSequence[] array = items.toArray(new CharSequence[0]);
		// The listener also gets the item array, so it can map the tapped index back to an action
		// or to retry.
		new AlertDialog.Builder(activity).setTitle(result.message).setItems(array, new WeiboActionDialogListener(this, result, activity, array))
				.show();
	}

	/** 加载线程取到详情后，在界面线程从头显示：两个列表都回到第一页。 */
	public static void showDetail(final WeiboDetailPageView view, BaseActivity activity, String html) {
		view.activity.handler.post(new Runnable() {
			public void run() {
				// Clearing both adapters forces switchList to rebuild from the new detail, and the
				// page counters return to 2 for the next load-more.
				view.forwardAdapter = null;
				view.commentAdapter = null;
				view.firstListPage = 2;
				view.secondListPage = 2;
				switchList(view, view.listType);
			}
		});
	}

	/** 显示转发（1）或评论（2）列表，它的数目为蓝色；还没有这个列表时按详情建。 */
	public static void switchList(WeiboDetailPageView view, int type) {
		view.listType = type;
		// Any type other than 1 selects the comment adapter.
		WeiboEntryAdapter adapter = type == 1 ? view.forwardAdapter : view.commentAdapter;
		getListView(view).setAdapter(adapter);
		// The updater runs on the calling thread with the current detail. The height below is
		// measured from the list's adapter after the updater runs, so it reflects whatever adapter
		// the updater installed.
		if (adapter == null)
			new DetailPageUpdater(view, view.detail, view.activity).run();
		view.setListViewHeightBasedOnChildren(getListView(view));
		// Only the count for the active list turns blue; for a type other than 1 or 2, both stay
		// gray.
		int blue = view.getResources().getColor(R.color.blue), gray = view.getResources().getColor(R.color.counter_text);
		getForwardCountView(view).setTextColor(type == 1 ? blue : gray);
		getCommentCountView(view).setTextColor(type == 2 ? blue : gray);
	}

	/** 每段正文一行。 */
	public static void showContent(WeiboDetailPageView view, ArrayList<TextSegment> segments, LinearLayout into) {
		// Old segment views are removed first, so calling this again replaces the content.
		into.removeAllViews();
		for (TextSegment segment : segments) {
			TextView text = new TextView(view.activity);
			text.setText(segment.text);
			into.addView(text);
		}
	}

	public static void reload(WeiboDetailPageView view, BaseActivity activity) {
		// The dialog is shown on the caller's thread before the load thread starts; every reload
		// starts another thread with the same task.
		view.loadingDialog.show();
		new Thread(view.loadTask).start();
	}

	public static BaseActivity getActivity(WeiboDetailPageView view) {
		return view.activity;
	}

	public static ActionItem getActionItem(WeiboDetailPageView view) {
		return view.actionItem;
	}

	public static Handler getHandler(WeiboDetailPageView view) {
		return view.activity.handler;
	}

	public static LoadingDialog getLoadingDialog(WeiboDetailPageView view) {
		return view.loadingDialog;
	}

	public static WeiboDetailLoadTask getLoadTask(WeiboDetailPageView view) {
		return view.loadTask;
	}

	public static boolean isLoading(WeiboDetailPageView view) {
		return view.loading;
	}

	public static void setLoading(WeiboDetailPageView view, boolean loading) {
		view.loading = loading;
	}

	public static DetailData getDetail(WeiboDetailPageView view) {
		return view.detail;
	}

	public static void setDetail(WeiboDetailPageView view, DetailData detail) {
		view.detail = detail;
	}

	public static int getListType(WeiboDetailPageView view) {
		return view.listType;
	}

	public static WeiboEntryAdapter getForwardAdapter(WeiboDetailPageView view) {
		return view.forwardAdapter;
	}

	public static void setForwardAdapter(WeiboDetailPageView view, WeiboEntryAdapter adapter) {
		view.forwardAdapter = adapter;
	}

	public static WeiboEntryAdapter getCommentAdapter(WeiboDetailPageView view) {
		return view.commentAdapter;
	}

	public static void setCommentAdapter(WeiboDetailPageView view, WeiboEntryAdapter adapter) {
		view.commentAdapter = adapter;
	}

	public static void setCommentNextPage(WeiboDetailPageView view, String nextPage) {
		view.commentNextPage = nextPage;
	}

	/** 当前列表的编号："微博编号&List=列表类型"。 */
	public static String getDetailId(WeiboDetailPageView view) {
		// For example, weibo id "123" with the comment list gives "123&List=2". This throws a
		// NullPointerException if detail has not been set yet.
		return view.detail.weibo.id + "&List=" + view.listType;
	}

	public static int getFirstListPage(WeiboDetailPageView view) {
		return view.firstListPage;
	}

	public static void setFirstListPage(WeiboDetailPageView view, int page) {
		view.firstListPage = page;
	}

	public static int getSecondListPage(WeiboDetailPageView view) {
		return view.secondListPage;
	}

	public static void setSecondListPage(WeiboDetailPageView view, int page) {
		view.secondListPage = page;
	}

	public static WeiboPageResult getPageResult(WeiboDetailPageView view) {
		return view.pageResult;
	}

	public static void setPageResult(WeiboDetailPageView view, WeiboPageResult result) {
		view.pageResult = result;
	}

	public static ImageView getAvatarView(WeiboDetailPageView view) {
		return (ImageView) view.findViewById(R.id.weibo_avatar);
	}

	public static TextView getNameView(WeiboDetailPageView view) {
		return (TextView) view.findViewById(R.id.weibo_name);
	}

	public static LinearLayout getContentLayout(WeiboDetailPageView view) {
		return (LinearLayout) view.findViewById(R.id.weibo_content);
	}

	public static ImageView getContentImageView(WeiboDetailPageView view) {
		return (ImageView) view.findViewById(R.id.weibo_image);
	}

	public static View getRetweetLayout(WeiboDetailPageView view) {
		return view.findViewById(R.id.weibo_retweet);
	}

	public static TextView getRetweetNameView(WeiboDetailPageView view) {
		return (TextView) view.findViewById(R.id.weibo_retweet_name);
	}

	public static LinearLayout getRetweetContentLayout(WeiboDetailPageView view) {
		return (LinearLayout) view.findViewById(R.id.weibo_retweet_content);
	}

	public static ImageView getRetweetImageView(WeiboDetailPageView view) {
		return (ImageView) view.findViewById(R.id.weibo_retweet_image);
	}

	public static TextView getRetweetForwardCountView(WeiboDetailPageView view) {
		return (TextView) view.findViewById(R.id.weibo_retweet_forwards);
	}

	public static TextView getRetweetCommentCountView(WeiboDetailPageView view) {
		return (TextView) view.findViewById(R.id.weibo_retweet_comments);
	}

	public static TextView getTimeView(WeiboDetailPageView view) {
		return (TextView) view.findViewById(R.id.weibo_time);
	}

	public static TextView getForwardCountView(WeiboDetailPageView view) {
		return (TextView) view.findViewById(R.id.weibo_forwards);
	}

	public static TextView getCommentCountView(WeiboDetailPageView view) {
		return (TextView) view.findViewById(R.id.weibo_comments);
	}

	public static View getForwardButton(WeiboDetailPageView view) {
		return view.findViewById(R.id.weibo_forward);
	}

	public static View getCommentButton(WeiboDetailPageView view) {
		return view.findViewById(R.id.weibo_comment);
	}

	public static View getShareButton(WeiboDetailPageView view) {
		return view.findViewById(R.id.weibo_share);
	}

	/**
	 * Looked up by id on every call. switchList calls this twice, once to set the adapter and once
	 * to resize.
	 */
	public static ListView getListView(WeiboDetailPageView view) {
		return (ListView) view.findViewById(R.id.weibo_list);
	}
}
