/*
 * Fires on a java.util.Timer thread and posts a what 1 message to the page layout's handler. The
 * page flip itself therefore runs on that handler's thread, where PageUpdateHandler acts on it.
 */
package unnamed;

import android.os.Message;

import cn.zhui.client75043.component.ModulePageLayout;

import java.util.TimerTask;

/**
 * 触发任务.
 * 
 */
public final class PageUpdateTask extends TimerTask {

    /**
     * 目标ModulePageLayout
     */
    private ModulePageLayout pageLayout;

    /**
     * 构造方法
     * 
     * @param pageLayout 目标ModulePageLayout
     */
    public PageUpdateTask(final ModulePageLayout pageLayout) {
        this.pageLayout = pageLayout;
    }

    @Override
    public void run() {
        /* 定时发出消息 */
        Message msg = new Message();
        msg.what = 1;
        pageLayout.handler.sendMessage(msg);
    }
}
