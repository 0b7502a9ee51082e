/*
 * On a touch, toggles the activity's menu. It then makes the sliding menu untouchable if the page
 * layout reports itself toggled, and touchable otherwise.
 */
package unnamed;

import android.view.MotionEvent;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.component.ModulePageLayout;

/**
 * 触点事件监听器.
 * 
 */
public final class TouchableToggleListener implements TouchCallback {

    /**
     * 目标ModulePageLayout
     */
    private ModulePageLayout pageLayout;

    /**
     * 目标BaseActivity
     */
    private BaseActivity activity;

    /**
     * 构造方法
     * 
     * @param pageLayout 目标ModulePageLayout
     * @param activity 目标BaseActivity
     */
    public TouchableToggleListener(final ModulePageLayout pageLayout, final BaseActivity activity) {
        this.pageLayout = pageLayout;
        this.activity = activity;
    }

    @Override
    public void onTouch(final MotionEvent ev) {
        activity.toggleMenu();

        // The toggled state is read after toggleMenu, so the touchable flag follows the state at
        // that moment.
        if (ModulePageLayout.isToggled(pageLayout)) {
            activity.slidingMenu.setTouchable(false);
        } else {
            activity.slidingMenu.setTouchable(true);
        }
    }
}
