package unnamed;

import cn.zhui.client75043.view.WeShopMessageHistroyListView;

public class HistoryLoader {
    
    public final WeShopMessageHistroyListView listView;
    
    public HistoryLoader(final WeShopMessageHistroyListView listView) {
        this.listView = listView;
    }

    public void load() {
        // 创建子线程
        new Thread(new SendMessageRunnable(this)).start();
    }
}
