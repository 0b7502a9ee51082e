/*
 * Shows a shake-to-load screen and displays the loaded result in one of four card layouts, picked
 * by the action's view type. a creates a shake detector and a starter thread object, both given
 * this view, and registers action and destroy callbacks on the activity. The view holds the shared
 * state: the loading flag, the result list, the current item, the UI handler and the show
 * runnable. Helper classes reach that state through the static accessors, so a must run before any
 * accessor is used. The loading flag is volatile because the loading thread writes it while other
 * threads read it.
 */
package cn.zhui.client75043.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.R;
import unnamed.ActionItem;
import unnamed.GalleryItem;
import unnamed.ListInfo;
import unnamed.ShakeActionCallback;
import unnamed.ShakeDestroyCallback;
import unnamed.ShakeDetector;
import unnamed.ShakeErrorDialogRunnable;
import unnamed.ShakeUpdateRunnable;
import unnamed.ShakeViewStarter;

/**
 * 摇一摇：摇动手机加载一个结果，按动作的viewType显示为商品（11）、名片（12）、横幅（18）或图片（19），
 * 点它执行它的动作；没摇到时提示再摇。
 */
public class CShakeView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem shakeAction;
	/**
	 * A third of the screen width, e.g. 240 on a 720-pixel-wide screen. Helpers read it through
	 * getImageSize.
	 */
	private int imageSize;
	/**
	 * Written from the loading thread in onLoadFailed and read through isLoading, so it is
	 * volatile to keep writes visible across threads.
	 */
	private volatile boolean loading;
	private ListInfo result;
	private GalleryItem item;
	/**
	 * Created with the view, so its posts run on the thread that built the view. onLoadFailed uses
	 * it to get from the loading thread back to that thread.
	 */
	private Handler uiHandler = new Handler();
	private Runnable showRunnable;
	private ShakeDetector shakeDetector;

	public CShakeView(Context context) {
		super(context);
	}

	public void a(BaseActivity activity, ActionItem action) {
		this.activity = activity;
		shakeAction = action;
		imageSize = activity.screenWidth / 3;
		inflate(activity, R.layout.shake, this);
		int[] cards = { R.id.shake_commodity, R.id.shake_card, R.id.shake_banner, R.id.shake_picture };
		// Maps the view type to an index into cards. 11 gives 0 (commodity), 12 gives 1 (card), 18
		// gives 2 (banner), and any other value, 19 included, falls through to 3 (picture).
		int shown = action.viewType == 11 ? 0 : action.viewType == 12 ? 1 : action.viewType == 18 ? 2 : 3;
		// Exactly one card stays visible. The others are set to GONE so they take no layout space.
		for (int i = 0; i < cards.length; i++)
			findViewById(cards[i]).setVisibility(i == shown ? VISIBLE : GONE);
		showRunnable = new ShakeUpdateRunnable(this);
		shakeDetector = new ShakeDetector(this);
		// Assigning these fields replaces any callbacks the activity held before, so the
		// activity's action and destroy events now reach this view.
		activity.actionCallback = new ShakeActionCallback(this);
		activity.destroyCallback = new ShakeDestroyCallback(this);
		// Starting comes last, so every field the helpers read is already set.
		new ShakeViewStarter(this).start();
	}

	/** 加载线程里调用：在界面线程提示没摇到，可以再摇。 */
	public void onLoadFailed() {
		// Cleared on the calling thread before the dialog is posted. The dialog itself has to be
		// shown on the UI thread, hence the post through uiHandler.
		loading = false;
		uiHandler.post(new ShakeErrorDialogRunnable(this));
	}

	public static BaseActivity getActivity(CShakeView view) {
		return view.activity;
	}

	public static ActionItem getShakeAction(CShakeView view) {
		return view.shakeAction;
	}

	public static int getImageSize(CShakeView view) {
		return view.imageSize;
	}

	public static boolean isLoading(CShakeView view) {
		return view.loading;
	}

	public static void setLoading(CShakeView view, boolean loading) {
		view.loading = loading;
	}

	public static ListInfo getResult(CShakeView view) {
		return view.result;
	}

	public static void setResult(CShakeView view, ListInfo result) {
		view.result = result;
	}

	public static GalleryItem getItem(CShakeView view) {
		return view.item;
	}

	public static void setItem(CShakeView view, GalleryItem item) {
		view.item = item;
	}

	/**
	 * The same viewType that chose the visible card in a.
	 */
	public static int getItemType(CShakeView view) {
		return view.shakeAction.viewType;
	}

	public static Handler getUiHandler(CShakeView view) {
		return view.uiHandler;
	}

	public static Runnable getShowRunnable(CShakeView view) {
		return view.showRunnable;
	}

	public static ShakeDetector getShakeDetector(CShakeView view) {
		return view.shakeDetector;
	}

	/**
	 * The layout finders look the view up on every call instead of caching it. They return null if
	 * called before a has inflated the layout.
	 */
	public static View getResultLayout(CShakeView view) {
		return view.findViewById(R.id.shake_result);
	}

	public static View getCommodityLayout(CShakeView view) {
		return view.findViewById(R.id.shake_commodity);
	}

	public static ImageView getCommodityImage(CShakeView view) {
		return (ImageView) view.findViewById(R.id.shake_commodity_image);
	}

	public static TextView getCommodityName(CShakeView view) {
		return (TextView) view.findViewById(R.id.shake_commodity_name);
	}

	public static TextView getCommodityValue(CShakeView view) {
		return (TextView) view.findViewById(R.id.shake_commodity_value);
	}

	public static View getCardLayout(CShakeView view) {
		return view.findViewById(R.id.shake_card);
	}

	public static ImageView getCardAvatar(CShakeView view) {
		return (ImageView) view.findViewById(R.id.shake_card_avatar);
	}

	public static TextView getCardAuthor(CShakeView view) {
		return (TextView) view.findViewById(R.id.shake_card_author);
	}

	public static TextView getCardContent(CShakeView view) {
		return (TextView) view.findViewById(R.id.shake_card_content);
	}

	public static ImageView getCardImage(CShakeView view) {
		return (ImageView) view.findViewById(R.id.shake_card_image);
	}

	public static View getBannerLayout(CShakeView view) {
		return view.findViewById(R.id.shake_banner);
	}

	public static ImageView getBannerImage(CShakeView view) {
		return (ImageView) view.findViewById(R.id.shake_banner_image);
	}

	public static TextView getBannerTitle(CShakeView view) {
		return (TextView) view.findViewById(R.id.shake_banner_title);
	}

	public static ImageView getBannerFlag(CShakeView view) {
		return (ImageView) view.findViewById(R.id.shake_banner_flag);
	}

	public static TextView getBannerSubtitle(CShakeView view) {
		return (TextView) view.findViewById(R.id.shake_banner_subtitle);
	}

	public static TextView getBannerDescription(CShakeView view) {
		return (TextView) view.findViewById(R.id.shake_banner_description);
	}

	public static View getPictureLayout(CShakeView view) {
		return view.findViewById(R.id.shake_picture);
	}

	public static ImageView getPictureImage(CShakeView view) {
		return (ImageView) view.findViewById(R.id.shake_picture_image);
	}
}
