/*
 * On a click, calls the MySendMessage listener's onSend and then hides the soft keyboard using the
 * input view's window token. With no listener, the click does nothing, and the keyboard stays as
 * it is.
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.component.MySendMessage;

/**
 * 触发事件监听器.
 * 
 */
public final class SendMessageClickListener implements View.OnClickListener {

    /**
     * 目标MySendMessage实例
     */
    private MySendMessage message;

    /**
     * 构造方法
     * 
     * @param message 目标MySendMessage实例
     */
    public SendMessageClickListener(final MySendMessage message) {
        this.message = message;
    }

    @Override
    public void onClick(final View v) {
        if (MySendMessage.getListener(message) != null) {
            MySendMessage.getListener(message).onSend();
            MySendMessage.getInputMethodManager(message).hideSoftInputFromWindow(MySendMessage.getInputView(message).getWindowToken(), 0);
        }
    }
}
