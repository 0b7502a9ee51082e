/*
 * Handles the add-to-cart button. While the spec panel is hidden, a click only shows it, turns its
 * arrow 180 degrees on API 11 and later, and starts HeightAnimTask. Otherwise it shows the
 * progress dialog and starts CartAddRunnable on a new thread.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;

import cn.zhui.client75043.view.WeShopDetailPageView;

/**
 * 商品详情页面，加入购物车按钮点击的监听，规格面板未显示时先展开面板
 */
public final class ExpandToggleListener implements View.OnClickListener {
    final WeShopDetailPageView page;

    public ExpandToggleListener(final WeShopDetailPageView from) {
        super();
        this.page = from;
    }

    @SuppressLint("NewApi")
	@Override
    public final void onClick(final View v) {
        /*判断规格面板是否未显示*/
        if (WeShopDetailPageView.isSpecPanelHidden(page)) {
        	/*显示规格面板*/
            WeShopDetailPageView.getSpecPanel(page).setVisibility(View.VISIBLE);
            /**当手机版本API level 不小于11时，箭头旋转180度*/
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                WeShopDetailPageView.getSpecArrow(page).setRotation(180);
            }
            new HeightAnimTask(page).execute(Math.abs(WeShopDetailPageView.getSpecPanel(page).getHeight()), 15);
        } else {
            // The dialog is shown before the thread starts because CartAddRunnable dismisses it on
            // both its success and exception paths.
            WeShopDetailPageView.getProgressDialog(page).show();//弹出对话框
            new Thread(new CartAddRunnable(this)).start();
        }
    }
}
