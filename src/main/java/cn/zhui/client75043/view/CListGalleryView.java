/*
 * A three-part image browser: an album list on top, a large-image gallery in the middle with a
 * notice line under it, and a thumbnail strip at the bottom. The initializer sizes the images from
 * the screen width, builds the views and their adapters, installs the activity's action and
 * refresh callbacks, and shows the first page at once. A reload sets page to 1, shows the loading
 * dialog and runs loadTask on a new thread. postUpdate then brings the loaded page back to the UI
 * thread, where showPage swaps in the albums and thumbnails. Most state is shared with helper
 * classes through the static accessors, and a must run before any of them.
 */
package cn.zhui.client75043.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.R;
import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.ExtraItem;
import unnamed.GalleryAdapter;
import unnamed.GalleryDialogClickListener;
import unnamed.GalleryHandler;
import unnamed.GalleryItemActionListener;
import unnamed.GalleryItemSelectListener;
import unnamed.GalleryListAdapter;
import unnamed.GalleryLoadTask;
import unnamed.GalleryRefreshCallbackImpl;
import unnamed.GalleryUpdateCallback;
import unnamed.GalleryUpdateTask;
import unnamed.ListInfo;
import unnamed.LoadingDialog;

/**
 * 大图轮播：上面相册，中间一页页的大图（选到最后一张加载下一页），下面缩略图。点相册或缩略图按它重新加载，
 * 点大图执行它的动作。
 */
public class CListGalleryView extends LinearLayout {
	/**
	 * Created in a. postUpdate posts through it, so it must exist before any load finishes.
	 */
	public Handler handler;
	private BaseActivity activity;
	private ActionItem actionItem;
	private ListInfo listInfo;
	private ArrayList<ActionItem> albums = new ArrayList<ActionItem>();
	/**
	 * Untyped lists that this class only hands out through getGalleryItems and getRowItems.
	 */
	private ArrayList galleryItems = new ArrayList();
	private ArrayList rowItems = new ArrayList();
	private ArrayList<ExtraItem> imageItems = new ArrayList<ExtraItem>();
	private int imageWidth;
	private int imageHeight;
	private int itemWidth;
	private int itemHeight;
	/**
	 * One-based page of the current action. loadCurrentAction resets it to 1 and nextPage advances
	 * it.
	 */
	private int page = 1;
	/**
	 * Position of the selected album in albums, -1 when none. showPage sets it from the server's
	 * selected flag, and setCurrentAction sets it by lookup.
	 */
	private int selectedIndex = -1;
	private volatile boolean loading;
	/**
	 * Starts true and is set true again by every loadCurrentAction; only setReload clears it.
	 */
	private boolean reload = true;
	private boolean firstLoad = true;
	private String notice = "";
	private LoadingDialog loadingDialog;
	private Runnable loadTask;
	private ListView albumList;
	private Gallery gallery;
	private TextView noticeView;
	private Gallery thumbnails;

	public CListGalleryView(Context context) {
		super(context);
	}

	public void a(BaseActivity activity, ActionItem action, ListInfo info) {
		this.activity = activity;
		actionItem = action;
		handler = new GalleryHandler(this);
		// With screenWidth 720 this gives 432 x 324 large images and square 144-px thumbnails.
		// itemHeight is also the height of the thumbnail strip.
		imageWidth = activity.screenWidth * 3 / 5;
		imageHeight = imageWidth * 3 / 4;
		itemWidth = itemHeight = activity.screenWidth / 5;
		loadingDialog = LoadingDialog.create(activity);
		loadTask = new GalleryLoadTask(this);
		setOrientation(VERTICAL);
		albumList = new ListView(activity);
		albumList.setAdapter(new GalleryListAdapter(this, albums));
		// Weights 1 and 3 split the height left after the notice and the thumbnail strip: a
		// quarter goes to the albums and three quarters to the gallery.
		addView(albumList, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		gallery = new Gallery(activity);
		gallery.setOnItemClickListener(new GalleryItemActionListener(this));
		gallery.setOnItemSelectedListener(new GalleryItemSelectListener(this, info));
		addView(gallery, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 3));
		noticeView = new TextView(activity);
		noticeView.setVisibility(GONE);
		addView(noticeView);
		thumbnails = new Gallery(activity);
		thumbnails.setAdapter(new GalleryAdapter(this, activity));
		addView(thumbnails, new LayoutParams(LayoutParams.MATCH_PARENT, itemHeight));
		activity.actionCallback = new GalleryRefreshCallbackImpl(this);
		activity.refreshCallback = new GalleryUpdateCallback(this);
		// showPage reads listInfo, so listInfo must be stored before the call.
		listInfo = info;
		showPage();
	}

	/** 显示listInfo这一页：带相册（服务器标出选中的）和缩略图时换上它们，再把大图并入。 */
	private void showPage() {
		// An empty category list keeps the current albums and selection. A page without categories
		// clears nothing, and extra items below follow the same rule.
		if (listInfo.categories.size() > 0) {
			albums.clear();
			albums.addAll(listInfo.categories);
			// If several albums are marked selected, the last one wins. If none is marked,
			// selectedIndex keeps its previous value.
			for (int i = 0; i < albums.size(); i++)
				if (albums.get(i).selected)
					selectedIndex = i;
		}
		if (listInfo.extraItems.size() > 0) {
			imageItems.clear();
			imageItems.addAll(listInfo.extraItems);
		}
		((BaseAdapter) albumList.getAdapter()).notifyDataSetChanged();
		((BaseAdapter) thumbnails.getAdapter()).notifyDataSetChanged();
		// run is called directly, so the update task runs on this thread after both adapters have
		// been notified.
		new GalleryUpdateTask(this).run();
	}

	/** 加载失败的结果：它的动作，没有noRetry时再加"重试"。 */
	public void showResultDialog(Context context, ActionResult result) {
		// One slot per action, plus one for retry unless noRetry is set. For example, 2 actions
		// with noRetry false give 3 items, with retry at index 2.
		CharSequence[] items = new CharSequence[result.actions.size() + (result.noRetry ? 0 : 1)];
		for (int i = 0; i < result.actions.size(); i++)
			items[i] = result.actions.get(i).title;
		if (!result.noRetry)
			items[result.actions.size()] = context.getString(R.string.retry);
		new AlertDialog.Builder(context).setTitle(result.message).setItems(items, new GalleryDialogClickListener(this, result, context, items))
				.show();
	}

	/** 显示没有内容时的提示；没有提示时隐藏。 */
	public void showNotice(String text) {
		notice = text;
		noticeView.setText(text);
		// Empty text hides the notice row. The text must not be null, because length() is called
		// on it.
		noticeView.setVisibility(text.length() > 0 ? VISIBLE : GONE);
	}

	public static BaseActivity getActivity(CListGalleryView view) {
		return view.activity;
	}

	public static ActionItem getActionItem(CListGalleryView view) {
		return view.actionItem;
	}

	public static void setCurrentAction(CListGalleryView view, ActionItem action) {
		view.actionItem = action;
		// indexOf matches by equals, so an action that is not in albums gives -1.
		view.selectedIndex = view.albums.indexOf(action);
	}

	/** 从第1页重新加载当前动作。 */
	public static void loadCurrentAction(CListGalleryView view) {
		view.page = 1;
		view.reload = true;
		view.loadingDialog.show();
		new Thread(view.loadTask).start();
	}

	/** 菜单的刷新：重新加载。 */
	public static void updateList(CListGalleryView view) {
		loadCurrentAction(view);
	}

	/** 只有第一次加载可以用缓存。 */
	public static boolean getCacheFlag(CListGalleryView view) {
		return view.firstLoad;
	}

	public static void setFirstLoad(CListGalleryView view, boolean firstLoad) {
		view.firstLoad = firstLoad;
	}

	public static Gallery getGallery(CListGalleryView view) {
		return view.gallery;
	}

	public static ArrayList getGalleryItems(CListGalleryView view) {
		return view.galleryItems;
	}

	public static ArrayList getRowItems(CListGalleryView view) {
		return view.rowItems;
	}

	public static ArrayList getImageItems(CListGalleryView view) {
		return view.imageItems;
	}

	public static int getImageWidth(CListGalleryView view) {
		return view.imageWidth;
	}

	public static int getImageHeight(CListGalleryView view) {
		return view.imageHeight;
	}

	public static int getItemWidth(CListGalleryView view) {
		return view.itemWidth;
	}

	public static int getItemHeight(CListGalleryView view) {
		return view.itemHeight;
	}

	public static ListInfo getListInfo(CListGalleryView view) {
		return view.listInfo;
	}

	public static void setListInfo(CListGalleryView view, ListInfo listInfo) {
		view.listInfo = listInfo;
	}

	public static Runnable getLoadTask(CListGalleryView view) {
		return view.loadTask;
	}

	public static LoadingDialog getLoadingDialog(CListGalleryView view) {
		return view.loadingDialog;
	}

	public static void setLoadingDialog(CListGalleryView view, LoadingDialog dialog) {
		view.loadingDialog = dialog;
	}

	public static int getPage(CListGalleryView view) {
		return view.page;
	}

	public static void setPage(CListGalleryView view, int page) {
		view.page = page;
	}

	public static void nextPage(CListGalleryView view) {
		view.page++;
	}

	public static int getPageCount(CListGalleryView view) {
		// Read from the current listInfo, so the value changes once setListInfo stores a newer
		// page.
		return view.listInfo.pageInfo.pageCount;
	}

	public static int getSelectedIndex(CListGalleryView view) {
		return view.selectedIndex;
	}

	public static boolean isLoading(CListGalleryView view) {
		return view.loading;
	}

	public static void setLoading(CListGalleryView view, boolean loading) {
		view.loading = loading;
	}

	public static boolean isReload(CListGalleryView view) {
		return view.reload;
	}

	public static void setReload(CListGalleryView view, boolean reload) {
		view.reload = reload;
	}

	/** 在界面线程显示加载到的一页（在加载线程里调用）。 */
	public static void postUpdate(final CListGalleryView view) {
		// showPage reads listInfo when it runs, so setListInfo must come before postUpdate for the
		// new page to appear.
		view.handler.post(new Runnable() {
			public void run() {
				view.showPage();
			}
		});
	}

	/**
	 * Only stores the text; unlike showNotice, it leaves noticeView unchanged.
	 */
	public static void setNotice(CListGalleryView view, String notice) {
		view.notice = notice;
	}
}
