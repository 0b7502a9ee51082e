/*
 * Switches the label of an image-text button between the pressed and the normal text colour as the
 * button gains or loses focus.
 */
package unnamed;

import cn.zhui.client75043.R;

import android.view.View;
import android.widget.TextView;

import cn.zhui.client75043.component.ImgTxtButton;

public final class ImgTxtButtonFocusListener implements View.OnFocusChangeListener {

    public ImgTxtButtonFocusListener(final ImgTxtButton button) {}

    @Override
    public void onFocusChange(final View view, final boolean hasFocus) {
        // The view must hold a TextView tagged "mText". The constructor's button argument is not
        // kept.
        if(hasFocus) {
            ((TextView) view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(R.color.button_text_pressed));
        } else {
            ((TextView) view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(R.color.button_text));
        }
    }
}
