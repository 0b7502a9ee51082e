/*
 * A vertical list of image-and-text rows, with a hidden "loading" footer and a hidden error row
 * with a retry button beneath it. The initializer a seeds the rows from the page passed in and
 * installs the activity's refresh and action callbacks. Further pages come from loadTask on a
 * background thread, and their results are posted back to the UI thread through handler. page,
 * lastPosition and loading are the state that the scroll, retry and reload helpers share through
 * the static accessors. a must run before anything else, because it creates the views and
 * loadTask.
 */
package cn.zhui.client75043.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.R;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.ClickReloadListener;
import unnamed.ClickRetryListener;
import unnamed.GalleryItem;
import unnamed.ImageTextAdapter;
import unnamed.ListInfo;
import unnamed.RefreshCallback;
import unnamed.RefreshListener;
import unnamed.ScrollCallback;
import unnamed.ScrollLoadListener;

/**
 * 完整列表：滚到底时在页脚显示"加载中"并加载下一页，直到加载完全部；菜单的刷新重新加载；出错时显示原因和
 * "重试"。点一行执行它的动作。
 */
public class CListFullView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem action;
	private ArrayList<GalleryItem> items = new ArrayList<GalleryItem>();
	private ImageTextAdapter adapter;
	/**
	 * -1 means no position has been recorded; reload resets it to -1.
	 */
	private int lastPosition = -1;
	/**
	 * One-based page number sent to loadList. When it is 1, the result replaces the rows instead
	 * of being appended.
	 */
	private int page = 1;
	private int totalCount;
	/**
	 * Volatile because load writes it on the worker thread while the static accessors read it on
	 * the UI thread.
	 */
	private volatile boolean loading;
	private View loadingView;
	private View errorView;
	private TextView errorText;
	private Runnable loadTask;
	private Handler handler = new Handler();

	public CListFullView(Context context) {
		super(context);
	}

	public void a(BaseActivity activity, ActionItem action, ListInfo info) {
		this.activity = activity;
		this.action = action;
		activity.applyListInfo(info);
		items.addAll(info.galleryItems);
		totalCount = info.pageInfo.total;
		loadTask = new Runnable() {
			public void run() {
				load();
			}
		};
		setOrientation(VERTICAL);
		ListView list = new ListView(activity);
		// Row images are a quarter of the screen width, e.g. 180 px on a 720-px screen.
		adapter = new ImageTextAdapter(activity, items, activity.screenWidth / 4);
		list.setAdapter(adapter);
		list.setOnItemClickListener(adapter);
		final ScrollCallback scrollCallback = new ScrollLoadListener(this);
		list.setOnScrollListener(new AbsListView.OnScrollListener() {
			public void onScroll(AbsListView view, int first, int visible, int total) {
				scrollCallback.onScroll(first, visible, total);
			}

			public void onScrollStateChanged(AbsListView view, int state) {
			}
		});
		// Height 0 with weight 1 lets the list take all the height left over after the footer and
		// the error row.
		addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		TextView footer = new TextView(activity);
		footer.setText(R.string.loading);
		footer.setVisibility(GONE);
		addView(footer);
		loadingView = footer;
		LinearLayout error = new LinearLayout(activity);
		errorText = new TextView(activity);
		error.addView(errorText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		Button retry = new Button(activity);
		retry.setText(R.string.retry);
		final RefreshCallback retryCallback = new ClickRetryListener(this);
		retry.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				retryCallback.onReload();
			}
		});
		error.addView(retry);
		error.setVisibility(GONE);
		addView(error);
		errorView = error;
		activity.refreshCallback = new ClickReloadListener(this);
		activity.actionCallback = new RefreshListener(this);
	}

	/** 在后台加载第page页，再回到界面线程并入（第1页替换），或显示出错的原因。 */
	private void load() {
		// Set on the worker thread before the request and cleared only after the result is applied
		// on the UI thread, so it covers the whole load.
		loading = true;
		ListInfo loaded = null;
		try {
			// Any exception leaves loaded null, which the posted step reports with the generic
			// load_failed text.
			loaded = ApiClient.loadList(activity, action, "", page, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		final ListInfo info = loaded;
		handler.post(new Runnable() {
			public void run() {
				loadingView.setVisibility(GONE);
				if (info != null && info.status.success) {
					// Page 1 clears the old rows first, so a reload does not add to stale data;
					// later pages are appended.
					if (page == 1)
						items.clear();
					items.addAll(info.galleryItems);
					totalCount = info.pageInfo.total;
					adapter.notifyDataSetChanged();
				} else {
					// A null result, from an exception, shows load_failed. A server reply that did
					// not succeed shows its own status message.
					errorText.setText(info == null ? activity.getString(R.string.load_failed) : info.status.message);
					errorView.setVisibility(VISIBLE);
				}
				loading = false;
			}
		});
	}

	/** 从第1页重新加载。 */
	public static void reload(CListFullView view) {
		// Resetting page and lastPosition before the thread starts makes the load replace the
		// list. The error row is hidden and the footer shown first, so the user sees the load
		// begin.
		view.page = 1;
		view.lastPosition = -1;
		view.errorView.setVisibility(GONE);
		view.loadingView.setVisibility(VISIBLE);
		new Thread(view.loadTask).start();
	}

	/** 按现有的数据重画列表。 */
	public static void refresh(CListFullView view) {
		view.adapter.notifyDataSetChanged();
	}

	public static int getLastPosition(CListFullView view) {
		return view.lastPosition;
	}

	public static void setLastPosition(CListFullView view, int position) {
		view.lastPosition = position;
	}

	public static int getLoadedCount(CListFullView view) {
		return view.items.size();
	}

	public static int getTotalCount(CListFullView view) {
		return view.totalCount;
	}

	public static boolean isLoading(CListFullView view) {
		return view.loading;
	}

	public static void setLoading(CListFullView view, boolean loading) {
		view.loading = loading;
	}

	/** 下一页。 */
	public static void prepareLoad(CListFullView view) {
		// Only advances the page number; no load starts here.
		view.page++;
	}

	public static View getLoadingView(CListFullView view) {
		return view.loadingView;
	}

	public static Runnable getLoadTask(CListFullView view) {
		return view.loadTask;
	}
}
