/*
 * A two-column grid of image-and-text cells that pages through a list action. The initializer
 * fills it with the page passed in and installs the activity's action and refresh callbacks. Loads
 * run loader on a new thread and post the result back through handler, where cells are appended,
 * or replaced when refreshing is set, and refreshCallback is invoked. pageIndex, lastFirstVisible
 * and loading are shared with the scroll listener through the static accessors.
 */
package cn.zhui.client75043.view;

import android.content.Context;
import android.os.Handler;
import android.widget.GridView;

import java.util.ArrayList;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.R;
import unnamed.ActionCallback;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.GalleryItem;
import unnamed.GridLoadCallback;
import unnamed.GridRefreshCallback;
import unnamed.GridScrollListener;
import unnamed.ImageTextAdapter;
import unnamed.ListInfo;
import unnamed.LoadingDialog;

/**
 * 图文网格：滚到底加载下一页，菜单的刷新从第1页重新加载；点一格执行它的动作。
 */
public class CListGridImgTxtView extends GridView {
	private BaseActivity activity;
	private ActionItem action;
	private ArrayList<GalleryItem> items = new ArrayList<GalleryItem>();
	private ImageTextAdapter adapter;
	private ActionCallback refreshCallback;
	/**
	 * -1 means no position has been recorded; refresh resets it to -1.
	 */
	private int lastFirstVisible = -1;
	private int pageIndex = 1;
	private int pageCount;
	/**
	 * Volatile because load writes it on the worker thread while the accessors read it on the UI
	 * thread.
	 */
	private volatile boolean loading;
	/** 为true时加载到的一页替换现有的格子。 */
	private boolean refreshing;
	private LoadingDialog loadingDialog;
	private Runnable loader;
	private Handler handler = new Handler();

	public CListGridImgTxtView(Context context) {
		super(context);
	}

	public void a(BaseActivity activity, ActionItem action, ListInfo info) {
		this.activity = activity;
		this.action = action;
		activity.applyListInfo(info);
		items.addAll(info.galleryItems);
		pageCount = info.pageInfo.pageCount;
		loadingDialog = LoadingDialog.create(activity);
		loader = new Runnable() {
			public void run() {
				load();
			}
		};
		setNumColumns(2);
		// Cell images are half the screen width less 16 px, e.g. 344 px on a 720-px screen.
		adapter = new ImageTextAdapter(activity, items, activity.screenWidth / 2 - 16);
		setAdapter(adapter);
		setOnItemClickListener(adapter);
		setOnScrollListener(new GridScrollListener(this));
		refreshCallback = new GridRefreshCallback(this);
		// The same object serves as the activity's action callback and as the step load calls
		// after a successful page.
		activity.actionCallback = refreshCallback;
		activity.refreshCallback = new GridLoadCallback(this);
	}

	/** 在后台加载第pageIndex页，再回到界面线程并入或替换。 */
	private void load() {
		loading = true;
		ListInfo loaded = null;
		try {
			loaded = ApiClient.loadList(activity, action, "", pageIndex, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		final ListInfo info = loaded;
		handler.post(new Runnable() {
			public void run() {
				loadingDialog.dismiss();
				if (info != null && info.status.success) {
					// The posted step does not clear refreshing; it changes back only through
					// setRefreshing.
					if (refreshing)
						items.clear();
					items.addAll(info.galleryItems);
					pageCount = info.pageInfo.pageCount;
					refreshCallback.onAction();
				} else {
					// After an exception, a null status is passed along with the load_failed text.
					ActionDispatcher.showError(activity, info == null ? activity.getString(R.string.load_failed) : info.status.message,
							info == null ? null : info.status);
				}
				// Cleared only after the result is merged, so loading covers both the request and
				// the merge.
				loading = false;
			}
		});
	}

	public static ImageTextAdapter getAdapter(CListGridImgTxtView view) {
		return view.adapter;
	}

	public static ArrayList getItems(CListGridImgTxtView view) {
		return view.items;
	}

	public static int getLastFirstVisible(CListGridImgTxtView view) {
		return view.lastFirstVisible;
	}

	public static void setLastFirstVisible(CListGridImgTxtView view, int position) {
		view.lastFirstVisible = position;
	}

	public static int getPageIndex(CListGridImgTxtView view) {
		return view.pageIndex;
	}

	public static int getPageCount(CListGridImgTxtView view) {
		return view.pageCount;
	}

	public static boolean isLoading(CListGridImgTxtView view) {
		return view.loading;
	}

	public static void setRefreshing(CListGridImgTxtView view, boolean refreshing) {
		view.refreshing = refreshing;
	}

	public static void nextPage(CListGridImgTxtView view) {
		view.pageIndex++;
	}

	public static LoadingDialog getLoadingDialog(CListGridImgTxtView view) {
		return view.loadingDialog;
	}

	public static Runnable getLoader(CListGridImgTxtView view) {
		return view.loader;
	}

	/** 从第1页重新加载。 */
	public static void refresh(CListGridImgTxtView view) {
		// Starting from page 1 with refreshing set makes the loaded page replace every cell.
		view.pageIndex = 1;
		view.lastFirstVisible = -1;
		view.refreshing = true;
		view.loadingDialog.show();
		new Thread(view.loader).start();
	}
}
