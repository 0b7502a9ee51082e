/*
 * Runs the personal center screen: a one-tap action block and three paged lists (general, orders,
 * refunds) that share one XListView. bindData wires load-more, the activity's refresh callback,
 * the empty view, the action button and the three tab buttons. It then shows the action block,
 * selects tab 0 and posts HideLoadingTask. Each tab keeps its own page number, page count, result,
 * items and adapter; an adapter that is still null means that tab has not been loaded. The load
 * task classes run on new threads and write back through the static setters. refresh resets every
 * page number and reloads both the home page and the current tab.
 */
package cn.zhui.client75043.view;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.R;
import cn.zhui.client75043.component.XListView;
import unnamed.ActionInfo;
import unnamed.ActionItem;
import unnamed.HideLoadingTask;
import unnamed.HomePage;
import unnamed.LoadingDialog;
import unnamed.OrdersPageLoadTask;
import unnamed.PersonalCenterAdapter;
import unnamed.PersonalCenterLoadRunnable;
import unnamed.PersonalCenterLoadTask;
import unnamed.ListPageLoadTask;
import unnamed.PersonalCenterRefreshTask;
import unnamed.PersonalCenterReloadTask;
import unnamed.RefreshCallback;
import unnamed.RefundPageLoadTask;
import unnamed.RequestInfo;

/**
 * 个人中心：一键动作和次数，通用、订单、退款三个分页列表，可加载更多和刷新。
 */
public class WeShopPersonalCenterView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem actionItem;
	private HomePage homePage;
	private LoadingDialog progressDialog;
	private XListView listView;
	/**
	 * Set by refresh and cleared through setRefreshing.
	 */
	private boolean refreshing;
	/** 0 通用，1 订单，2 退款。 */
	private int tab;
	private int page = 1;
	/**
	 * Page numbers start at 1. nextPage raises the one for the current tab, and refresh puts all
	 * of them back to 1.
	 */
	private int listPage = 1, listPageCount;
	private HomePage listResult;
	/**
	 * Loaded general items; the display rows built from them live in listRows, which stays a
	 * single instance (see setListRows).
	 */
	private ArrayList listItems = new ArrayList();
	private ArrayList listRows = new ArrayList();
	/**
	 * Null until the general tab has been loaded; selectTab uses this to choose between showing
	 * and loading.
	 */
	private PersonalCenterAdapter listAdapter;
	private int orderPage = 1, orderPageCount;
	private HomePage orderResult;
	private ArrayList orderItems = new ArrayList();
	private PersonalCenterAdapter orderAdapter;
	private int refundPage = 1, refundPageCount;
	private HomePage refundResult;
	private ArrayList refundItems = new ArrayList();
	private PersonalCenterAdapter refundAdapter;

	public WeShopPersonalCenterView(android.content.Context context) {
		super(context);
	}

	public void bindData(BaseActivity activity, ActionItem item, HomePage page) {
		this.activity = activity;
		actionItem = item;
		homePage = page;
		inflate(activity, R.layout.weshop_personal, this);
		progressDialog = LoadingDialog.create(activity);
		listView = (XListView) findViewById(R.id.pc_list);
		// Load-more at the end of the list asks for the next page of whichever tab is selected.
		listView.setLoadMoreListener(new RefreshCallback() {
			public void onReload() {
				nextPage();
			}
		});
		// Installed on the activity; when invoked, it posts PersonalCenterRefreshTask to the
		// handler instead of running it inline.
		activity.refreshCallback = new RefreshCallback() {
			public void onReload() {
				getHandler(WeShopPersonalCenterView.this).post(new PersonalCenterRefreshTask(WeShopPersonalCenterView.this));
			}
		};
		findViewById(R.id.pc_empty).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Tapping the empty view posts a reload through the handler.
				getHandler(WeShopPersonalCenterView.this).post(new PersonalCenterReloadTask(WeShopPersonalCenterView.this));
			}
		});
		findViewById(R.id.pc_action_button).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Each tap starts a separate thread with a new PersonalCenterLoadTask.
				new Thread(new PersonalCenterLoadTask(WeShopPersonalCenterView.this)).start();
			}
		});
		// The array order sets the tab index: positions 0, 1 and 2 match the values tab takes.
		int[] tabs = { R.id.pc_tab_list, R.id.pc_tab_orders, R.id.pc_tab_refunds };
		for (int i = 0; i < tabs.length; i++) {
			// Copied into a final local so each anonymous listener captures its own index.
			final int index = i;
			findViewById(tabs[i]).setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					selectTab(index);
				}
			});
		}
		showActionInfo();
		selectTab(0);
		// Posted rather than run directly, so it runs on the handler after bindData has returned.
		getHandler(this).post(new HideLoadingTask(this));
	}

	private void showActionInfo() {
		ActionInfo info = homePage.actionInfo;
		// The block is hidden when the home page has no action info, and its texts are then left
		// as they were.
		findViewById(R.id.pc_action).setVisibility(info == null ? View.GONE : View.VISIBLE);
		if (info != null) {
			((TextView) findViewById(R.id.pc_action_title)).setText(info.title);
			// Example: a count of 3 shows the action_count text followed by " 3".
			getCountText(this).setText(activity.getString(R.string.action_count) + " " + info.count);
			getStatusText(this).setText(info.completed ? R.string.action_done : R.string.action_not_done);
		}
	}

	/** 切换列表：已加载过的直接显示，否则加载第一页。 */
	private void selectTab(int index) {
		tab = index;
		// The tab picks its adapter: 0 the general list, 1 orders, any other value refunds.
		PersonalCenterAdapter adapter = tab == 0 ? listAdapter : tab == 1 ? orderAdapter : refundAdapter;
		// A non-null adapter means the tab was loaded before, so it is reattached with its items
		// and no request is sent.
		if (adapter != null) {
			listView.setAdapter(adapter);
			return;
		}
		// The progress dialog is shown before the load thread starts; hiding it is left to the
		// load side.
		progressDialog.show();
		new Thread(tab == 0 ? new ListPageLoadTask(this) : tab == 1 ? new OrdersPageLoadTask(this) : new RefundPageLoadTask(this)).start();
	}

	/** 当前列表的下一页。 */
	private void nextPage() {
		// The page is raised first and the matching task is started after it; on the orders tab,
		// orderPage 2 becomes 3.
		if (tab == 0)
			listPage++;
		else if (tab == 1)
			orderPage++;
		else
			refundPage++;
		new Thread(tab == 0 ? new ListPageLoadTask(this) : tab == 1 ? new OrdersPageLoadTask(this) : new RefundPageLoadTask(this)).start();
	}

	/** 重新取个人页，并从第一页重新加载当前列表。 */
	public static void refresh(WeShopPersonalCenterView view) {
		view.refreshing = true;
		// All three counters go back to 1, not only the one for the current tab.
		view.listPage = view.orderPage = view.refundPage = 1;
		// The home page reload and the current tab's first page run on two separate threads, with
		// no ordering between them.
		new Thread(new PersonalCenterLoadRunnable(view)).start();
		view.progressDialog.show();
		int tab = view.tab;
		new Thread(tab == 0 ? new ListPageLoadTask(view) : tab == 1 ? new OrdersPageLoadTask(view) : new RefundPageLoadTask(view)).start();
	}

	/** 刷新后的个人页：一键动作的状态。 */
	public static void setHomePage(WeShopPersonalCenterView view, HomePage page) {
		view.homePage = page;
		// Changes views, so it has to be called on the main thread.
		view.showActionInfo();
	}

	/** 通用列表的显示行。 */
	public static ArrayList buildRows(WeShopPersonalCenterView view, ArrayList items) {
		// Returns a new list with the same elements and leaves items unchanged.
		return new ArrayList(items);
	}

	public static BaseActivity getActivity(WeShopPersonalCenterView view) {
		return view.activity;
	}

	public static ActionItem getActionItem(WeShopPersonalCenterView view) {
		return view.actionItem;
	}

	public static Handler getHandler(WeShopPersonalCenterView view) {
		return view.activity.handler;
	}

	public static Dialog getProgressDialog(WeShopPersonalCenterView view) {
		return view.progressDialog;
	}

	public static View getLoadingView(WeShopPersonalCenterView view) {
		return view.findViewById(R.id.pc_loading);
	}

	public static RequestInfo getRequestInfo(WeShopPersonalCenterView view) {
		// Read from the current homePage, so after setHomePage it returns the refreshed page's
		// value.
		return view.homePage.requestInfo;
	}

	public static int getPage(WeShopPersonalCenterView view) {
		return view.page;
	}

	public static ActionInfo getActionInfo(WeShopPersonalCenterView view) {
		return view.homePage.actionInfo;
	}

	public static TextView getCountText(WeShopPersonalCenterView view) {
		return (TextView) view.findViewById(R.id.pc_count);
	}

	public static TextView getStatusText(WeShopPersonalCenterView view) {
		return (TextView) view.findViewById(R.id.pc_status);
	}

	public static XListView getListView(WeShopPersonalCenterView view) {
		return view.listView;
	}

	public static View getEmptyView(WeShopPersonalCenterView view) {
		return view.findViewById(R.id.pc_empty);
	}

	public static boolean isRefreshing(WeShopPersonalCenterView view) {
		return view.refreshing;
	}

	public static void setRefreshing(WeShopPersonalCenterView view, boolean refreshing) {
		view.refreshing = refreshing;
	}

	public static int getListPage(WeShopPersonalCenterView view) {
		return view.listPage;
	}

	public static void setListPage(WeShopPersonalCenterView view, int page) {
		view.listPage = page;
	}

	public static int getListPageCount(WeShopPersonalCenterView view) {
		return view.listPageCount;
	}

	public static void setListPageCount(WeShopPersonalCenterView view, int count) {
		view.listPageCount = count;
	}

	public static void setListResult(WeShopPersonalCenterView view, HomePage result) {
		view.listResult = result;
	}

	public static ArrayList getListItems(WeShopPersonalCenterView view) {
		return view.listItems;
	}

	public static ArrayList getListRows(WeShopPersonalCenterView view) {
		return view.listRows;
	}

	/** 换成新的行；显示中的适配器拿的是同一个列表。 */
	public static void setListRows(WeShopPersonalCenterView view, ArrayList rows) {
		// Example: 20 old rows and 5 new ones leave 5 rows in the same list object. setOrderItems
		// and setRefundItems work differently: they swap the reference.
		view.listRows.clear();
		view.listRows.addAll(rows);
	}

	public static PersonalCenterAdapter getListAdapter(WeShopPersonalCenterView view) {
		return view.listAdapter;
	}

	public static void setListAdapter(WeShopPersonalCenterView view, PersonalCenterAdapter adapter) {
		view.listAdapter = adapter;
	}

	public static int getOrderPage(WeShopPersonalCenterView view) {
		return view.orderPage;
	}

	public static void setOrderPage(WeShopPersonalCenterView view, int page) {
		view.orderPage = page;
	}

	public static int getOrderPageCount(WeShopPersonalCenterView view) {
		return view.orderPageCount;
	}

	public static void setOrderPageCount(WeShopPersonalCenterView view, int count) {
		view.orderPageCount = count;
	}

	public static void setOrderResult(WeShopPersonalCenterView view, HomePage result) {
		view.orderResult = result;
	}

	public static ArrayList getOrderItems(WeShopPersonalCenterView view) {
		return view.orderItems;
	}

	public static void setOrderItems(WeShopPersonalCenterView view, ArrayList items) {
		// Replaces the list object; anything still holding the old list keeps seeing the old one.
		view.orderItems = items;
	}

	public static PersonalCenterAdapter getOrderAdapter(WeShopPersonalCenterView view) {
		return view.orderAdapter;
	}

	public static void setOrderAdapter(WeShopPersonalCenterView view, PersonalCenterAdapter adapter) {
		view.orderAdapter = adapter;
	}

	public static int getRefundPage(WeShopPersonalCenterView view) {
		return view.refundPage;
	}

	public static void setRefundPage(WeShopPersonalCenterView view, int page) {
		view.refundPage = page;
	}

	public static int getRefundPageCount(WeShopPersonalCenterView view) {
		return view.refundPageCount;
	}

	public static void setRefundPageCount(WeShopPersonalCenterView view, int count) {
		view.refundPageCount = count;
	}

	public static void setRefundResult(WeShopPersonalCenterView view, HomePage result) {
		view.refundResult = result;
	}

	public static ArrayList getRefundItems(WeShopPersonalCenterView view) {
		return view.refundItems;
	}

	public static void setRefundItems(WeShopPersonalCenterView view, ArrayList items) {
		// Replaces the list object in the same way as setOrderItems.
		view.refundItems = items;
	}

	public static PersonalCenterAdapter getRefundAdapter(WeShopPersonalCenterView view) {
		return view.refundAdapter;
	}

	public static void setRefundAdapter(WeShopPersonalCenterView view, PersonalCenterAdapter adapter) {
		view.refundAdapter = adapter;
	}
}
