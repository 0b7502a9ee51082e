/*
 * Shows a PageInfo's module cells through an ItemAdapter inside a PageFlipper, with pageSize cells
 * per page. When pageSize is not positive, all modules go on one page. If the adapter reports more
 * than one entry, entry 0 is shown at once and a Timer fires PageUpdateTask every 5 seconds; with
 * exactly one entry, message 1 goes to the PageUpdateHandler instead. The handler and task share
 * the activity, width, display mode and current index through the static accessors.
 */
package cn.zhui.client75043.component;

import android.os.Handler;
import android.widget.LinearLayout;

import java.util.Timer;

import cn.zhui.client75043.BaseActivity;
import unnamed.ItemAdapter;
import unnamed.PageFlipper;
import unnamed.PageInfo;
import unnamed.PageUpdateHandler;
import unnamed.PageUpdateTask;
import unnamed.ViewHolder;

/**
 * 模块单元的网格；单元多于一屏时每5秒翻到下一屏。
 */
public class ModulePageLayout extends LinearLayout {
	/** 收PageUpdateTask的翻页消息。 */
	public Handler handler;
	private BaseActivity activity;
	private int contentWidth;
	private int displayMode;
	private int currentIndex;
	private boolean toggled;
	private Timer timer;

	public ModulePageLayout(BaseActivity activity, PageInfo info) {
		super(activity);
		setOrientation(VERTICAL);
		this.activity = activity;
		contentWidth = activity.screenWidth;
		displayMode = info.style.displayType;
		// Example: pageSize 0 with 7 modules gives 7 per page; Math.max keeps the value at 1 when
		// the module list is empty.
		int perPage = info.pageSize > 0 ? info.pageSize : Math.max(1, info.modules.size());
		ItemAdapter adapter = new ItemAdapter(this, info, perPage);
		ViewHolder holder = new ViewHolder(new PageFlipper(activity));
		addView(holder.flipper);
		handler = new PageUpdateHandler(this, adapter.getCount(), holder, info.style, adapter, null);
		if (adapter.getCount() > 1) {
			holder.flipper.currentPage.addView(adapter.getView(0, null, null));
			timer = new Timer();
			timer.schedule(new PageUpdateTask(this), 5000, 5000);
		} else if (adapter.getCount() == 1) {
			handler.sendEmptyMessage(1);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Only the multi-entry case creates a timer. Cancelling it on detach stops page updates
		// for a layout that has left the window.
		if (timer != null)
			timer.cancel();
	}

	public static BaseActivity getActivity(ModulePageLayout layout) {
		return layout.activity;
	}

	public static int getContentWidth(ModulePageLayout layout) {
		return layout.contentWidth;
	}

	public static int getDisplayMode(ModulePageLayout layout) {
		return layout.displayMode;
	}

	public static int getCurrentIndex(ModulePageLayout layout) {
		return layout.currentIndex;
	}

	public static void setCurrentIndex(ModulePageLayout layout, int index) {
		layout.currentIndex = index;
	}

	public static void advance(ModulePageLayout layout) {
		layout.currentIndex++;
	}

	public static boolean isToggled(ModulePageLayout layout) {
		return layout.toggled;
	}
}
