/*
 * Starts a refresh of its XListView on every click of the view it is attached to.
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.component.XListView;

/**
 * 点击事件监听器.
 * 
 */
public final class XListClickListener implements View.OnClickListener {

    /**
     * 目标XListView实例
     */
    private XListView listView;

    /**
     * 构造方法
     * 
     * @param listView 目标XListView实例
     */
    public XListClickListener(final XListView listView) {
        this.listView = listView;
    }

    @Override
    public void onClick(final View view) {
        listView.refresh();
    }
}
