/*
 * Shop home screen that pages through shop items by category, tag and keyword. search() starts a
 * fresh query: it stores the filters, clears items, resets to page 1 and starts SearchItemsTask on
 * a new thread. The list's load-more callback advances currentPage, sets rebuildAll, and repeats
 * the query with the stored filters. The task classes read and write this state through the static
 * accessors, including items, rows, adapter, pageCount and newSearch. init must run before
 * anything else, because the handler, list and dialog all come from it. UI work from other threads
 * goes through getUiHandler.
 */
package cn.zhui.client75043.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Timer;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.R;
import cn.zhui.client75043.component.XListView;
import unnamed.ActionItem;
import unnamed.CategoryPanelView;
import unnamed.ShopHomeDialogDismissListener;
import unnamed.ItemPair;
import unnamed.LoadingDialog;
import unnamed.RefreshCallback;
import unnamed.SearchBoxLayoutTask;
import unnamed.SearchClearTouchListener;
import unnamed.SearchEditorActionListener;
import unnamed.SearchFocusTouchListener;
import unnamed.SearchItemsTask;
import unnamed.SearchTouchCallback;
import unnamed.ShopHomeAdapter;
import unnamed.ShopHomeInitTask;
import unnamed.ShopHomeReloadTask;
import unnamed.ShopHomeResult;
import unnamed.ShopItem;
import unnamed.ShowKeyboardDelayTask;

/**
 * 店铺首页：搜索框、分类面板和两列的商品，拉到底加载下一页。
 */
public class WeShopShopHomeView extends RelativeLayout {
	private BaseActivity activity;
	private ActionItem actionItem;
	private EditText keywordView;
	private CategoryPanelView panel;
	private XListView list;
	private LoadingDialog loadingDialog;
	private ShopHomeAdapter adapter;
	private final ArrayList<ShopItem> items = new ArrayList<ShopItem>();
	/**
	 * Built from items by toRows, two items per row; replaced as a whole through setRows.
	 */
	private ArrayList<ItemPair> rows = new ArrayList<ItemPair>();
	private long categoryId;
	/**
	 * keyword is set only through setKeyword and cleared by reloadAll; search() never writes it,
	 * so it can differ from searchKeywords.
	 */
	private String keyword = "";
	private String tag = "";
	/** 当前搜索的关键字，加载更多时用。 */
	private String searchKeywords = "";
	/**
	 * Page numbering starts at 1. search() resets it to 1, and load-more increments it before the
	 * task starts.
	 */
	private int currentPage = 1;
	private int pageCount;
	/**
	 * Load-more sets this to true and search() sets it to false; the tasks read it through
	 * isRebuildAll.
	 */
	private boolean rebuildAll;
	private boolean newSearch;
	/**
	 * Set by expandSearchBox to block repeated widening; only setEditing clears it.
	 */
	private boolean editing;

	public WeShopShopHomeView(Context context) {
		super(context);
	}

	public void init(BaseActivity activity, ActionItem action, ShopHomeResult result) {
		this.activity = activity;
		actionItem = action;
		inflate(activity, R.layout.weshop_shophome, this);
		loadingDialog = LoadingDialog.create(activity);
		activity.setHeader(result.title, null);
		keywordView = (EditText) findViewById(R.id.shop_search);
		keywordView.setOnEditorActionListener(new SearchEditorActionListener(this));
		keywordView.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				expandSearchBox();
			}
		});
		list = (XListView) findViewById(R.id.shop_list);
		// The list and the title bar each get their own touch listener, and the activity gets one
		// too, further down.
		list.setOnTouchListener(new SearchClearTouchListener(this));
		findViewById(R.id.shop_title_bar).setOnTouchListener(new SearchFocusTouchListener(this));
		// Load-more reuses categoryId, tag and searchKeywords from the last search() call, not the
		// current text in the box. It shows no loading dialog.
		list.setLoadMoreListener(new RefreshCallback() {
			public void onReload() {
				currentPage++;
				rebuildAll = true;
				new Thread(new SearchItemsTask(WeShopShopHomeView.this, categoryId, tag, searchKeywords)).start();
			}
		});
		activity.touchListener = new SearchTouchCallback(this);
		// A reload request is posted to the UI handler, so the activity may trigger it from any
		// thread.
		activity.refreshCallback = new RefreshCallback() {
			public void onReload() {
				getUiHandler(WeShopShopHomeView.this).post(new ShopHomeReloadTask(WeShopShopHomeView.this));
			}
		};
		panel = new CategoryPanelView(this, activity);
		panel.setCategories(activity, result.categories);
		// The panel is added last and sized to match the parent, so it lies over the whole layout.
		// It starts visible.
		addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		panel.setVisibility(View.VISIBLE);
		findViewById(R.id.shop_categories).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// bringToFront keeps the panel drawn above the list and other children when it is
				// opened again.
				panel.bringToFront();
				panel.show();
			}
		});
		// Posting makes the init task run after init returns, on the activity handler's thread.
		getUiHandler(this).post(new ShopHomeInitTask(this));
	}

	/** 点搜索框：框变宽，稍后弹出键盘。 */
	private void expandSearchBox() {
		if (editing)
			return;
		editing = true;
		// The existing params object is edited in place, and the posted task applies it.
		LayoutParams params = (LayoutParams) keywordView.getLayoutParams();
		params.width = LayoutParams.MATCH_PARENT;
		getUiHandler(this).post(new SearchBoxLayoutTask(this, params));
		keywordView.setFocusableInTouchMode(true);
		keywordView.requestFocus();
		// This task runs on the Timer's own thread 300 ms later, after the widening task has been
		// posted and focus requested.
		new Timer().schedule(new ShowKeyboardDelayTask(this), 300);
	}

	/** 从第一页搜索这个分类、标签和关键字。 */
	public void search(long categoryId, String tag, String keywords) {
		this.categoryId = categoryId;
		this.tag = tag;
		searchKeywords = keywords;
		// items is cleared before the thread starts, so results from the new query are not added
		// to the old ones.
		items.clear();
		currentPage = 1;
		rebuildAll = false;
		// Only a new search shows the dialog; load-more does not.
		loadingDialog.show();
		new Thread(new SearchItemsTask(this, categoryId, tag, keywords)).start();
	}

	/** 重新加载第一页（全部商品）。 */
	public static void reloadAll(WeShopShopHomeView view) {
		// Clears keyword too, then queries category 0 with an empty tag and empty keywords.
		view.keyword = "";
		view.search(0, "", "");
	}

	public static void setCategoryId(WeShopShopHomeView view, long categoryId) {
		view.categoryId = categoryId;
	}

	public static void setKeyword(WeShopShopHomeView view, String keyword) {
		view.keyword = keyword;
	}

	public static void setNewSearch(WeShopShopHomeView view, boolean newSearch) {
		view.newSearch = newSearch;
	}

	public static void setRows(WeShopShopHomeView view, ArrayList<ItemPair> rows) {
		view.rows = rows;
	}

	public static void setAdapter(WeShopShopHomeView view, ShopHomeAdapter adapter) {
		view.adapter = adapter;
	}

	public static void showMessage(WeShopShopHomeView view, BaseActivity activity, String message) {
		new android.app.AlertDialog.Builder(activity).setIcon(R.drawable.alert_icon).setTitle(R.string.prompt).setMessage(message)
				.setPositiveButton(R.string.ok, new ShopHomeDialogDismissListener(view)).show();
	}

	public static BaseActivity getActivity(WeShopShopHomeView view) {
		return view.activity;
	}

	public static void setEditing(WeShopShopHomeView view, boolean editing) {
		view.editing = editing;
	}

	/** 两个一行。 */
	public static ArrayList<ItemPair> toRows(WeShopShopHomeView view, ArrayList<ShopItem> items) {
		ArrayList<ItemPair> pairs = new ArrayList<ItemPair>();
		for (int i = 0; i < items.size(); i += 2) {
			ItemPair pair = new ItemPair(view);
			pair.first = items.get(i);
			pair.second = i + 1 < items.size() ? items.get(i + 1) : null;
			pairs.add(pair);
		}
		return pairs;
	}

	public static void setCurrentPage(WeShopShopHomeView view, int currentPage) {
		view.currentPage = currentPage;
	}

	public static EditText getKeywordView(WeShopShopHomeView view) {
		return view.keywordView;
	}

	public static void setRebuildAll(WeShopShopHomeView view, boolean rebuildAll) {
		view.rebuildAll = rebuildAll;
	}

	public static void setPageCount(WeShopShopHomeView view, int pageCount) {
		view.pageCount = pageCount;
	}

	public static long getCategoryId(WeShopShopHomeView view) {
		return view.categoryId;
	}

	public static String getKeyword(WeShopShopHomeView view) {
		return view.keyword;
	}

	public static CategoryPanelView getPanel(WeShopShopHomeView view) {
		return view.panel;
	}

	public static ActionItem getActionItem(WeShopShopHomeView view) {
		return view.actionItem;
	}

	public static int getCurrentPage(WeShopShopHomeView view) {
		return view.currentPage;
	}

	public static ArrayList<ShopItem> getItems(WeShopShopHomeView view) {
		return view.items;
	}

	public static boolean isRebuildAll(WeShopShopHomeView view) {
		return view.rebuildAll;
	}

	public static int getPageCount(WeShopShopHomeView view) {
		return view.pageCount;
	}

	public static XListView getList(WeShopShopHomeView view) {
		return view.list;
	}

	public static LoadingDialog getLoadingDialog(WeShopShopHomeView view) {
		return view.loadingDialog;
	}

	public static ShopHomeAdapter getAdapter(WeShopShopHomeView view) {
		return view.adapter;
	}

	public static ArrayList<ItemPair> getRows(WeShopShopHomeView view) {
		return view.rows;
	}

	public static boolean isNewSearch(WeShopShopHomeView view) {
		return view.newSearch;
	}

	/**
	 * Throws a NullPointerException before init, because activity is still null.
	 */
	public static Handler getUiHandler(WeShopShopHomeView view) {
		return view.activity.handler;
	}

	public static int getScreenWidth(WeShopShopHomeView view) {
		return view.activity.screenWidth;
	}
}
