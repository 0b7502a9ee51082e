/*
 * Shows a pressed state on an image-text button by colouring its "mText" label on touch down and
 * restoring the normal colour on touch up.
 */
package unnamed;

import cn.zhui.client75043.R;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client75043.component.ImgTxtButton;

public final class ImgTxtButtonTouchTintListener implements View.OnTouchListener {

    public ImgTxtButtonTouchTintListener(final ImgTxtButton button) {}

    @Override
    public boolean onTouch(final View view, final MotionEvent event) {
        /* 按钮按下的效果 */
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            ((TextView) view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(R.color.button_text_pressed));
        } else if(event.getAction() == MotionEvent.ACTION_UP) {
            ((TextView) view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(R.color.button_text));
        }
        // The event is not consumed, so later touch handling such as click detection still
        // receives it.
        return false;
    }
}
