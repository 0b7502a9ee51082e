/*
 * Shows an order list with a loading footer and fetches its pages away from the main thread. init
 * inflates the layout, adds the footer, sends scroll events to MyOrderLoadListener and starts
 * loadRunnable on a new thread for the first page. Loaders and listeners in other classes reach
 * this view's state only through the static accessors. onOrdersLoaded copies the page count from
 * orderResult and posts MyOrderListRefreshRunnable to the activity handler, so the list is updated
 * on the main thread. init must run before any accessor that reads activity, listView or
 * loadingView.
 */
package cn.zhui.client75043.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.R;
import cn.zhui.client75043.WeShopArgueActivity;
import unnamed.AdapterConfig;
import unnamed.InnerItem;
import unnamed.MyOrderAdapter;
import unnamed.MyOrderDismissListener;
import unnamed.MyOrderHomeClickListener;
import unnamed.MyOrderListRefreshRunnable;
import unnamed.MyOrderLoadListener;
import unnamed.MyOrderLoadRunnable;
import unnamed.MyOrderResult;
import unnamed.OrderInfo;

/**
 * 我的订单：每页20个，滑到底加载下一页；每个订单可有两个动作。
 */
public class WeShopMyOrderView extends LinearLayout {
	private BaseActivity activity;
	private MyOrderResult orderResult;
	/**
	 * Shared with the loaders through getOrders, which hands out this list itself rather than a
	 * copy.
	 */
	private ArrayList orders = new ArrayList();
	/**
	 * Page number of the current or last request; starts at 1, is raised by startLoading and is
	 * lowered by loadFailed.
	 */
	private int page = 1;
	/** 上次加载到的一页给的页数。 */
	private int pageCount;
	/**
	 * True while a page request is running; startLoading sets it, and loadFailed or setLoading
	 * clears it.
	 */
	private boolean loading;
	/**
	 * -1 means no position has been recorded yet; loadFailed puts it back to -1.
	 */
	private int lastFirstVisible = -1;
	private MyOrderAdapter adapter;
	private AdapterConfig adapterConfig = new AdapterConfig();
	private ListView listView;
	/** 列表底部的"加载中"，第一页和之后各页加载时都显示。 */
	private TextView loadingView;
	/**
	 * Created once per view, so every thread started on it runs this same instance, which
	 * getLoadRunnable also returns.
	 */
	private Runnable loadRunnable = new MyOrderLoadRunnable(this);

	public WeShopMyOrderView(Context context) {
		super(context);
	}

	public void init(BaseActivity activity) {
		this.activity = activity;
		inflate(activity, R.layout.weshop_my_order, this);
		listView = (ListView) findViewById(R.id.mo_list);
		loadingView = (TextView) activity.getLayoutInflater().inflate(R.layout.sp, listView, false);
		loadingView.setText(R.string.loading);
		// Passing false makes the footer row unselectable, so it is never treated as an order row.
		listView.addFooterView(loadingView, null, false);
		final MyOrderLoadListener pager = new MyOrderLoadListener(this);
		// Only onScroll does anything: every scroll callback passes the visible window to the
		// pager, which decides whether to load.
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
				pager.onPageScrolled(firstVisible, visibleCount, totalCount);
			}
		});
		findViewById(R.id.mo_home).setOnClickListener(new MyOrderHomeClickListener(this));
		// The first page is requested at once on a background thread, so the list starts out
		// showing only the loading footer.
		new Thread(loadRunnable).start();
	}

	/** 打开订单的申诉页。 */
	public void showOrder(OrderInfo order) {
		// The order goes as the "OrderInfo" extra, and its result comes back to the activity under
		// request code 60234.
		activity.startActivityForResult(new Intent(activity, WeShopArgueActivity.class).putExtra("OrderInfo", order), 60234);
	}

	public static BaseActivity getActivity(WeShopMyOrderView view) {
		return view.activity;
	}

	public static Handler getMainHandler(WeShopMyOrderView view) {
		return view.activity.handler;
	}

	public static MyOrderResult getOrderResult(WeShopMyOrderView view) {
		return view.orderResult;
	}

	public static void setOrderResult(WeShopMyOrderView view, MyOrderResult result) {
		view.orderResult = result;
	}

	public static ArrayList getOrders(WeShopMyOrderView view) {
		return view.orders;
	}

	public static int getPage(WeShopMyOrderView view) {
		return view.page;
	}

	public static int getPageCount(WeShopMyOrderView view) {
		return view.pageCount;
	}

	public static boolean isLoading(WeShopMyOrderView view) {
		return view.loading;
	}

	public static void setLoading(WeShopMyOrderView view, boolean loading) {
		view.loading = loading;
	}

	/** 开始加载下一页。 */
	public static void startLoading(WeShopMyOrderView view) {
		// loading is set before the page number moves; from page 1 this call makes the request for
		// page 2.
		view.loading = true;
		view.page++;
	}

	/** 这一页没有加载到：回到显示着的一页，再滑到底时重新加载。 */
	public static void loadFailed(WeShopMyOrderView view) {
		// Example: a failed request for page 3 sets page back to 2, while at page 1 it stays 1.
		// Clearing loading last lets the next scroll to the bottom start a new request.
		view.page = Math.max(1, view.page - 1);
		view.lastFirstVisible = -1;
		view.loading = false;
	}

	public static int getLastFirstVisible(WeShopMyOrderView view) {
		return view.lastFirstVisible;
	}

	public static void setLastFirstVisible(WeShopMyOrderView view, int position) {
		view.lastFirstVisible = position;
	}

	public static MyOrderAdapter getAdapter(WeShopMyOrderView view) {
		return view.adapter;
	}

	public static void setAdapter(WeShopMyOrderView view, MyOrderAdapter adapter) {
		view.adapter = adapter;
	}

	public static AdapterConfig getAdapterConfig(WeShopMyOrderView view) {
		return view.adapterConfig;
	}

	public static ListView getListView(WeShopMyOrderView view) {
		return view.listView;
	}

	public static View getLoadingView(WeShopMyOrderView view) {
		return view.loadingView;
	}

	public static View getFooterView(WeShopMyOrderView view) {
		// Returns the same view as getLoadingView, because the loading row is the list footer.
		return view.loadingView;
	}

	public static Runnable getLoadRunnable(WeShopMyOrderView view) {
		return view.loadRunnable;
	}

	public static void onOrdersLoaded(WeShopMyOrderView view) {
		// setOrderResult must have been called first, or this throws NullPointerException. The
		// page count is copied before the refresh is posted.
		view.pageCount = view.orderResult.pageCount;
		view.activity.handler.post(new MyOrderListRefreshRunnable(view));
	}

	/** 订单动作打开的界面所属的同级动作。 */
	public static InnerItem getActionHandler(WeShopMyOrderView view) {
		// Read from the activity's "InnerItem" extra on every call; null when that extra is
		// absent.
		return (InnerItem) view.activity.getIntent().getSerializableExtra("InnerItem");
	}

	public static void showMessage(WeShopMyOrderView view, BaseActivity activity, String message) {
		// The OK button's listener is given this view.
		new AlertDialog.Builder(activity).setTitle(R.string.prompt).setMessage(message)
				.setPositiveButton(R.string.ok, new MyOrderDismissListener(view)).show();
	}
}
