/*
 * Shows the conversation list, with pages loaded on a background thread that the constructor
 * starts through LastMessageLoadTask. Scroll positions go to WeShopMessageLastScrollListener, and
 * the activity's result callback is replaced with one bound to this view. onLastLoaded reads
 * pageCount from the stored result, clears loading and posts LastMessageRefreshRunnable to the
 * activity handler, so the list and footer change only on the UI thread. Helper classes reach the
 * page counters, the conversation list, the adapter and the formats only through the static
 * accessors.
 */
package cn.zhui.client75043.view;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.R;
import unnamed.AdapterConfig;
import unnamed.ConversationItem;
import unnamed.LastMessageAdapter;
import unnamed.LastMessageDismissListener;
import unnamed.LastMessageLoadTask;
import unnamed.LastMessageRefreshRunnable;
import unnamed.LastMessageResult;
import unnamed.ScrollCallback;
import unnamed.WeShopMessageLastResultListener;
import unnamed.WeShopMessageLastScrollListener;

/**
 * 会话列表：每页20个，滚到底加载下一页；点一个会话打开聊天，聊天回来（60235）重新加载。
 */
public class WeShopMessageLastListView extends LinearLayout {
	private BaseActivity activity;
	private ListView listView;
	private View footerView;
	/**
	 * Null until setListAdapter is called; the constructor never creates it.
	 */
	private LastMessageAdapter listAdapter;
	private LastMessageResult lastResult;
	private final ArrayList<ConversationItem> conversations = new ArrayList<ConversationItem>();
	/**
	 * Created once, so whatever state it holds is kept for the life of the view and shared through
	 * getAdapterConfig.
	 */
	private final AdapterConfig adapterConfig = new AdapterConfig();
	private final Runnable loader = new LastMessageLoadTask(this);
	/**
	 * The first pattern has year and seconds, the second drops both; SimpleDateFormat is not
	 * thread-safe, so each should be used from one thread at a time.
	 */
	private final DateFormat inputDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private final DateFormat outputDateFormat = new SimpleDateFormat("MM-dd HH:mm");
	/**
	 * These three are volatile because onLastLoaded writes them on the load thread while they are
	 * read elsewhere.
	 */
	private volatile boolean loading;
	private volatile int currentPage = 1;
	private volatile int pageCount;

	public WeShopMessageLastListView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		inflate(activity, R.layout.weshop_message_last, this);
		listView = (ListView) findViewById(R.id.message_last_list);
		footerView = findViewById(R.id.message_last_footer);
		final ScrollCallback scrollCallback = new WeShopMessageLastScrollListener(this);
		// Only onScroll is forwarded, with its three counts unchanged; scroll-state changes are
		// ignored.
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
				scrollCallback.onScroll(firstVisible, visibleCount, totalCount);
			}
		});
		// Overwrites the activity's single result callback with one bound to this view.
		activity.resultCallback = new WeShopMessageLastResultListener(this);
		new Thread(loader).start();
	}

	/** 后台线程取到一页后：记下页数，交给界面线程添加。 */
	public static void onLastLoaded(WeShopMessageLastListView view) {
		// Reads paging from the stored result, so setLastResult must run first or this throws
		// NullPointerException.
		view.pageCount = view.lastResult.paging.pageCount;
		// loading is cleared here on the load thread, before the posted UI update has run.
		view.loading = false;
		view.activity.handler.post(new LastMessageRefreshRunnable(view));
	}

	public static void showError(WeShopMessageLastListView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setTitle(R.string.prompt).setMessage(message)
				.setPositiveButton(R.string.ok, new LastMessageDismissListener(view)).show();
	}

	public static BaseActivity getActivity(WeShopMessageLastListView view) {
		return view.activity;
	}

	public static Handler getUiHandler(WeShopMessageLastListView view) {
		return view.activity.handler;
	}

	public static Runnable getLoader(WeShopMessageLastListView view) {
		return view.loader;
	}

	public static boolean isLoading(WeShopMessageLastListView view) {
		return view.loading;
	}

	public static void setLoading(WeShopMessageLastListView view, boolean loading) {
		view.loading = loading;
	}

	public static int getCurrentPage(WeShopMessageLastListView view) {
		return view.currentPage;
	}

	public static void setCurrentPage(WeShopMessageLastListView view, int page) {
		view.currentPage = page;
	}

	public static void nextPage(WeShopMessageLastListView view) {
		view.currentPage++;
	}

	public static int getPageCount(WeShopMessageLastListView view) {
		return view.pageCount;
	}

	public static LastMessageResult getLastResult(WeShopMessageLastListView view) {
		return view.lastResult;
	}

	public static void setLastResult(WeShopMessageLastListView view, LastMessageResult result) {
		view.lastResult = result;
	}

	public static View getFooterView(WeShopMessageLastListView view) {
		return view.footerView;
	}

	public static ArrayList<ConversationItem> getConversations(WeShopMessageLastListView view) {
		return view.conversations;
	}

	public static LastMessageAdapter getListAdapter(WeShopMessageLastListView view) {
		return view.listAdapter;
	}

	public static void setListAdapter(WeShopMessageLastListView view, LastMessageAdapter adapter) {
		view.listAdapter = adapter;
	}

	public static AdapterConfig getAdapterConfig(WeShopMessageLastListView view) {
		return view.adapterConfig;
	}

	public static ListView getListView(WeShopMessageLastListView view) {
		return view.listView;
	}

	public static DateFormat getInputDateFormat(WeShopMessageLastListView view) {
		return view.inputDateFormat;
	}

	public static DateFormat getOutputDateFormat(WeShopMessageLastListView view) {
		return view.outputDateFormat;
	}
}
