/*
 * Refills the two pages of the holder's flipper with adapter views on the thread that created it,
 * whenever PageUpdateTask posts message what 1. With more than one page, it loads the current page
 * in front and the following one behind, wrapping to page 0 after the last, and moves the layout's
 * current index along. With a single page, it only adds the current page's view.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.zhui.client75043.component.ModulePageLayout;

/**
 * 翻页消息处理器.
 * 
 */
public final class PageUpdateHandler extends Handler {

    /* 目标对象 */
    private ModulePageLayout pageLayout;
    /**
     * Compared as the page count: values above 1 turn on flipping.
     */
    private int index;
    private ViewHolder holder;
    private ModuleStyle style;
    private ItemAdapter adapter;

    /* 视图对象 */
    private View view;

    /**
     * 构造方法
     * 
     * @param pageLayout 目标ModulePageLayout
     * @param index 页面数量
     * @param holder 视图容器
     * @param style 样式
     * @param adapter 数据适配器
     * @param view 视图（不使用）
     */
    public PageUpdateHandler(final ModulePageLayout pageLayout, final int index, final ViewHolder holder, final ModuleStyle style, final ItemAdapter adapter, final View view) {
        this.pageLayout = pageLayout;
        this.index = index;
        this.holder = holder;
        this.style = style;
        this.adapter = adapter;
        /* 传入的视图不复用，固定为null */
        this.view = null;
    }

    @Override
    public void handleMessage(final Message msg) {
        super.handleMessage(msg);

        /* 触发器触发 */
        if (msg.what == 1) {
            if (this.index > 1) {
                /* 翻页动画设置 */
                this.holder.flipper.setAnimation(style.displayType);
                // Both pages are emptied first so each tick holds only the two new views.
                this.holder.flipper.currentPage.removeAllViews();
                this.holder.flipper.nextPage.removeAllViews();

                /* 装载页面到翻页器 */
                if (ModulePageLayout.getCurrentIndex(pageLayout) + 1 >= index) {
                    // This branch handles the last page. With 3 pages and current index 2, 2 + 1
                    // >= 3, so page 2 goes in front, page 0 behind, and the index resets to 0.
                    this.holder.flipper.currentPage.addView(adapter.getView(ModulePageLayout.getCurrentIndex(pageLayout), view, null));
                    this.holder.flipper.nextPage.addView(adapter.getView(0, view, null));
                    ModulePageLayout.setCurrentIndex(pageLayout, 0);
                } else {
                    this.holder.flipper.currentPage.addView(adapter.getView(ModulePageLayout.getCurrentIndex(pageLayout), view, null));
                    this.holder.flipper.nextPage.addView(adapter.getView(ModulePageLayout.getCurrentIndex(pageLayout) + 1, view, null));

                    /* 向后翻页 */
                    ModulePageLayout.advance(pageLayout);
                }
            } else {
                /* 装载页面到翻页器 */
                this.holder.flipper.currentPage.addView(adapter.getView(ModulePageLayout.getCurrentIndex(pageLayout), view, null));
            }
        }
    }
}
