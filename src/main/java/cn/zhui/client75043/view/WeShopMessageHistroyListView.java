/*
 * Runs a one-to-one chat screen: the constructor inflates the layout, wires the scroll listener,
 * the send bar, the preview panel and the finish callback, then starts HistoryLoadTask on a new
 * thread for the first page. onHistoryLoaded expects historyResult to have been stored through
 * setHistoryResult, copies its attachments, and posts HistoryRefreshRunnable to the activity
 * handler so the list itself changes on the UI thread. The loading flag and currentPage are
 * volatile so a write on one thread is visible on the others. Most fields are reached by the
 * helper classes only through the static accessors.
 */
package cn.zhui.client75043.view;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.R;
import cn.zhui.client75043.component.MySendMessage;
import unnamed.ActionItem;
import unnamed.ChatMessage;
import unnamed.HistoryDialogDismissListener;
import unnamed.HistoryLoadTask;
import unnamed.HistoryMessageAdapter;
import unnamed.HistoryRefreshRunnable;
import unnamed.HistoryScrollListener;
import unnamed.MessageAttachment;
import unnamed.MessageHistoryResult;
import unnamed.MessageSender;
import unnamed.SendListener;
import unnamed.WeShopMessageHistoryBackListener;
import unnamed.WeShopMessageHistoryClickListener;

/**
 * 与一人的聊天：每页10条，最早的在上，点顶行或滚到顶加载更早的；底部发消息；点附件看预览。
 * 关闭时返回60235，让会话列表重新加载。
 */
public class WeShopMessageHistroyListView extends LinearLayout {
	/**
	 * Public, unlike the other fields, and never assigned in this class, so it is null until other
	 * code sets it.
	 */
	public HistoryMessageAdapter adapter;
	private BaseActivity activity;
	private ActionItem actionItem;
	private ListView listView;
	private MySendMessage inputBar;
	/**
	 * A single task object, also handed out by getLoader, so any later page load can run the same
	 * instance.
	 */
	private final Runnable loader = new HistoryLoadTask(this);
	private final ArrayList<ChatMessage> messages = new ArrayList<ChatMessage>();
	/**
	 * Copy-on-write because onHistoryLoaded appends to it off the UI thread while UI code may
	 * iterate it; a reader never sees a half-finished add.
	 */
	private final List<MessageAttachment> attachments = new CopyOnWriteArrayList<MessageAttachment>();
	/**
	 * A SimpleDateFormat is not thread-safe, so this shared instance should be used from one
	 * thread at a time.
	 */
	private final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private MessageHistoryResult historyResult;
	private volatile boolean loading;
	/**
	 * Starts at 1; nothing here lowers it, and nextPage only adds one.
	 */
	private volatile int currentPage = 1;
	private int pageCount;
	private int recordCount;
	/** 已显示的最早和最新一条消息的时间。 */
	private String lastTime;
	private String firstTime;

	public WeShopMessageHistroyListView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		actionItem = activity.actionItem;
		setOrientation(VERTICAL);
		inflate(activity, R.layout.weshop_message_history, this);
		listView = (ListView) findViewById(R.id.message_history_list);
		listView.setOnScrollListener(new HistoryScrollListener(this));
		inputBar = (MySendMessage) findViewById(R.id.message_input);
		// Final so the anonymous send listener can capture it; every send goes through this one
		// MessageSender bound to the view.
		final MessageSender sender = new MessageSender(this);
		inputBar.setSendListener(new SendListener() {
			public void onSend() {
				sender.send();
			}
		});
		getPreviewPanel(this).setOnClickListener(new WeShopMessageHistoryClickListener(this));
		// Overwrites the activity's single finish callback with one bound to this view.
		activity.finishListener = new WeShopMessageHistoryBackListener(this);
		// The first page is fetched right away in the constructor, off the UI thread.
		new Thread(loader).start();
	}

	/** 后台线程取到一页后：记下附件，交给界面线程放到列表头上。 */
	public static void onHistoryLoaded(WeShopMessageHistroyListView view) {
		// Attachments from each page accumulate here and nothing in this class clears them; a null
		// historyResult throws NullPointerException.
		view.attachments.addAll(view.historyResult.attachments);
		// Only the list update is posted; the attachment copy above runs on the calling thread.
		view.activity.handler.post(new HistoryRefreshRunnable(view));
	}

	public static void showError(WeShopMessageHistroyListView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setTitle(R.string.prompt).setMessage(message)
				.setPositiveButton(R.string.ok, new HistoryDialogDismissListener(view)).show();
	}

	/** 滚到顶时：翻到前一页并标为加载中。 */
	public static void startLoading(WeShopMessageHistroyListView view) {
		// From page 1, one call leaves currentPage at 2 and loading true; pageCount is not
		// checked, so callers must stop at the last page themselves.
		nextPage(view);
		view.loading = true;
	}

	public static void nextPage(WeShopMessageHistroyListView view) {
		view.currentPage++;
	}

	public static BaseActivity getActivity(WeShopMessageHistroyListView view) {
		return view.activity;
	}

	public static ActionItem getActionItem(WeShopMessageHistroyListView view) {
		return view.actionItem;
	}

	public static Handler getUiHandler(WeShopMessageHistroyListView view) {
		return view.activity.handler;
	}

	public static Runnable getLoader(WeShopMessageHistroyListView view) {
		return view.loader;
	}

	public static boolean isLoading(WeShopMessageHistroyListView view) {
		return view.loading;
	}

	public static void setLoading(WeShopMessageHistroyListView view, boolean loading) {
		view.loading = loading;
	}

	public static int getCurrentPage(WeShopMessageHistroyListView view) {
		return view.currentPage;
	}

	public static int getPageCount(WeShopMessageHistroyListView view) {
		return view.pageCount;
	}

	public static void setPageCount(WeShopMessageHistroyListView view, int pageCount) {
		view.pageCount = pageCount;
	}

	public static void setRecordCount(WeShopMessageHistroyListView view, int recordCount) {
		view.recordCount = recordCount;
	}

	public static MessageHistoryResult getHistoryResult(WeShopMessageHistroyListView view) {
		return view.historyResult;
	}

	public static void setHistoryResult(WeShopMessageHistroyListView view, MessageHistoryResult result) {
		view.historyResult = result;
	}

	public static ArrayList<ChatMessage> getMessages(WeShopMessageHistroyListView view) {
		return view.messages;
	}

	public static ListView getListView(WeShopMessageHistroyListView view) {
		return view.listView;
	}

	public static DateFormat getDateFormat(WeShopMessageHistroyListView view) {
		return view.dateFormat;
	}

	public static String getLastTime(WeShopMessageHistroyListView view) {
		return view.lastTime;
	}

	public static void setLastTime(WeShopMessageHistroyListView view, String time) {
		view.lastTime = time;
	}

	public static String getFirstTime(WeShopMessageHistroyListView view) {
		return view.firstTime;
	}

	public static void setFirstTime(WeShopMessageHistroyListView view, String time) {
		view.firstTime = time;
	}

	public static MySendMessage getInputBar(WeShopMessageHistroyListView view) {
		return view.inputBar;
	}

	public static List<MessageAttachment> getAttachments(WeShopMessageHistroyListView view) {
		return view.attachments;
	}

	/**
	 * These preview lookups search the inflated layout on each call; the constructor inflates it
	 * before getPreviewPanel is first used.
	 */
	public static ImageView getPreviewImage(WeShopMessageHistroyListView view) {
		return (ImageView) view.findViewById(R.id.message_preview_image);
	}

	public static TextView getPreviewTitle(WeShopMessageHistroyListView view) {
		return (TextView) view.findViewById(R.id.message_preview_title);
	}

	public static TextView getPreviewDetail(WeShopMessageHistroyListView view) {
		return (TextView) view.findViewById(R.id.message_preview_detail);
	}

	public static View getPreviewPanel(WeShopMessageHistroyListView view) {
		return view.findViewById(R.id.message_preview);
	}

	public static View getPreviewArrow(WeShopMessageHistroyListView view) {
		return view.findViewById(R.id.message_preview_arrow);
	}

	public static View getPreviewCloseButton(WeShopMessageHistroyListView view) {
		return view.findViewById(R.id.message_preview_close);
	}
}
