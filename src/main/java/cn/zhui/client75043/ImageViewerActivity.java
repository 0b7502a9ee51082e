/*
 * Shows one server image in a WebView, chosen by the "SourceID" extra, with load progress in the
 * window title and a control bar below it. onCreate wires the page's web, chrome and touch
 * listeners, wraps the page and the control bar in an ImageViewerController, fills the menu grid,
 * and then loads the image URL through that controller. Listeners receive the activity and reach
 * the page through the public controller field or the static getSourceId.
 */
package cn.zhui.client75043;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.widget.GridView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.CloseImageClickListener;
import unnamed.ImageViewerChromeClient;
import unnamed.ImageViewerController;
import unnamed.ImageViewerFocusTouchListener;
import unnamed.ImageViewerMenuAdapter;
import unnamed.ImageViewerTouchListener;
import unnamed.ImageViewerWebViewClient;
import unnamed.ReloadClickListener;

/**
 * 大图：服务器上图片来源（"SourceID"）的大图页，标题栏里是加载进度；下方的控制栏有编辑菜单（主菜单、原图）、关闭和重新加载。
 */
public class ImageViewerActivity extends Activity {
	/**
	 * Created in onCreate before any listener can fire; listeners that hold the activity use it to
	 * drive the page and the control bar.
	 */
	public ImageViewerController controller;
	private String sourceId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or Android throws; the progress
		// feature is what lets the title bar show loading progress.
		requestWindowFeature(Window.FEATURE_PROGRESS);
		setContentView(R.layout.image_viewer);
		// Read before the URL is built and before any listener can call getSourceId.
		sourceId = getIntent().getStringExtra("SourceID");
		WebView page = (WebView) findViewById(R.id.image_page);
		page.setWebViewClient(new ImageViewerWebViewClient(this));
		page.setWebChromeClient(new ImageViewerChromeClient(this));
		page.setOnTouchListener(new ImageViewerFocusTouchListener(this));
		controller = new ImageViewerController(page, findViewById(R.id.image_controls));
		ArrayList<ActionItem> items = new ArrayList<ActionItem>();
		// Each menu entry carries only an actionId; the adapter receives them in this order.
		for (int type : new int[] { 100, 105 }) {
			ActionItem item = new ActionItem();
			item.actionId = type;
			items.add(item);
		}
		((GridView) findViewById(R.id.image_menu)).setAdapter(new ImageViewerMenuAdapter(this, this, items));
		findViewById(R.id.image_close).setOnClickListener(new CloseImageClickListener(this));
		findViewById(R.id.image_reload).setOnClickListener(new ReloadClickListener(this));
		// One listener instance is shared by all three controls.
		ImageViewerTouchListener touch = new ImageViewerTouchListener(this);
		for (int id : new int[] { R.id.image_menu, R.id.image_close, R.id.image_reload })
			findViewById(id).setOnTouchListener(touch);
		// The page is loaded first, then the control bar is told to stay visible.
		controller.load(ApiClient.getImageViewUrl(this, sourceId));
		controller.keepVisible();
	}

	public static String getSourceId(ImageViewerActivity activity) {
		return activity.sourceId;
	}
}
