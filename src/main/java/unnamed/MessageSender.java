/*
 * Holds a message history list view. Each call to send starts a new thread running
 * SendMessageRunnable with this sender.
 */
package unnamed;

import cn.zhui.client75043.view.WeShopMessageHistroyListView;

public class MessageSender {
    
    public final WeShopMessageHistroyListView listView;
    
    public MessageSender(final WeShopMessageHistroyListView listView) {
        this.listView = listView;
    }

    public void send() {
        // 创建子线程
        new Thread(new SendMessageRunnable(this)).start();
    }
}
