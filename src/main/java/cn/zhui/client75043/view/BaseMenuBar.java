/*
 * A sliding menu panel holding a three-column grid. toggleMenu slides the panel in from one full
 * width to its left, or back out, over 300 ms. The first time the panel opens with no adapter on
 * the grid, the menu items are fetched on a background thread and the adapter is set on the UI
 * thread through post. toggleMenu reads menuShown and animating but never writes them; they change
 * only through the static setters. setup must run first, because the loader and the static getters
 * read the stored activity.
 */
package cn.zhui.client75043.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.zhui.client75043.BaseActivity;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.ImageDownloader;
import unnamed.MenuAdapter;
import unnamed.MenuHideAnimationListener;
import unnamed.MenuShowAnimationListener;
import unnamed.RefreshCallback;

/**
 * 从左边滑出的菜单栏：首页、刷新等和服务器的菜单动作，第一次打开时从服务器取。
 */
public class BaseMenuBar extends LinearLayout {
	/** 为false时菜单不响应滑动。 */
	private boolean touchable = true;
	/**
	 * Chooses between the slide-in and the slide-out animation in toggleMenu.
	 */
	private boolean menuShown;
	/**
	 * While this is true, toggleMenu returns at once, so a tap during a slide starts no second
	 * animation.
	 */
	private boolean animating;
	private BaseActivity activity;
	private GridView grid;

	public BaseMenuBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		grid = new GridView(context);
		grid.setNumColumns(3);
		addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setup(BaseActivity activity) {
		this.activity = activity;
	}

	public void setTouchable(boolean touchable) {
		this.touchable = touchable;
	}

	public void toggleMenu() {
		if (animating)
			return;
		Animation animation;
		if (!menuShown) {
			// Only a null adapter triggers a fetch. After a failed fetch the adapter stays null,
			// so the next opening tries again.
			if (grid.getAdapter() == null)
				loadMenu();
			setVisibility(View.VISIBLE);
			// X goes from -1 to 0 times the bar's own width, so the bar starts fully off to the
			// left and slides right into place.
			animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0, 0, 0, 0, 0);
			animation.setAnimationListener(new MenuShowAnimationListener(this));
		} else {
			animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1, 0, 0, 0, 0);
			animation.setAnimationListener(new MenuHideAnimationListener(this));
		}
		animation.setDuration(300);
		startAnimation(animation);
	}

	private void loadMenu() {
		new Thread() {
			public void run() {
				try {
					final ArrayList<ActionItem> items = ApiClient.loadMenu(activity);
					post(new Runnable() {
						public void run() {
							grid.setAdapter(new MenuAdapter(BaseMenuBar.this, activity, items, ""));
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}

	public static void setMenuShown(BaseMenuBar bar, boolean shown) {
		bar.menuShown = shown;
		// Hiding sets GONE so the bar takes no layout space. Showing leaves visibility alone,
		// because toggleMenu already set VISIBLE before the slide.
		if (!shown)
			bar.setVisibility(View.GONE);
	}

	public static void setAnimating(BaseMenuBar bar, boolean animating) {
		bar.animating = animating;
	}

	public static ImageDownloader getImageLoader(BaseMenuBar bar) {
		return bar.activity.imageLoader;
	}

	/** 刷新当前界面的回调。 */
	public static RefreshCallback getRefreshListener(BaseMenuBar bar) {
		return bar.activity.refreshCallback;
	}
}
