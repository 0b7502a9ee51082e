/*
 * On a click, picks one action from a module item and dispatches it through ActionDispatcher for
 * the layout's activity. The whole item is attached, wrapped in an InnerItem, only when the item
 * offers more than one action.
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.component.ModulePageLayout;

public final class PlayChoiceClickListener implements View.OnClickListener {

    /**
     * 列表项
     */
    private ModuleData item;

    /**
     * 目标ModulePageLayout
     */
    private ModulePageLayout pageLayout;

    /**
     * 构造方法
     *
     * @param pageLayout 目标ModulePageLayout
     * @param item 列表项
     */
    public PlayChoiceClickListener(final ModulePageLayout pageLayout, final ModuleData item) {
        this.pageLayout = pageLayout;
        this.item = item;
    }

    @Override
    @SuppressWarnings({
            "unchecked", "rawtypes"
    })
    public void onClick(final View v) {        
    	
        // A null or empty action list makes the click do nothing.
        if (item.items != null && item.items.size() > 0) {
            // The first entry flagged isDefault wins, else the first entry. For entries [A, B
            // default, C], B is dispatched with the item attached.
            ActionItem actionItem = item.items.get(0);
            for (int i = 0; i < item.items.size(); i++) {
                if (item.items.get(i).isDefault) {
                    actionItem = item.items.get(i);
                    break;
                }
            }
            if(item.items.size() > 1){
                /* 多个条目时附带模块数据执行 */
                InnerItem innerItem = new InnerItem(true,null,item);
                ActionDispatcher.dispatch(ModulePageLayout.getActivity(pageLayout), actionItem,innerItem);
                return;
            }else if(item.items.size() == 1){
                // A lone null entry is skipped.
                if (actionItem != null) {
                    ActionDispatcher.dispatch(ModulePageLayout.getActivity(pageLayout), actionItem,null);
                }
                return;
            }
        }
    }
}
