/*
 * Watches the text of a MyRange edit field, holding it to at most five characters and at most the
 * range's maximum. It then reports each integer value to the range's listener.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client75043.component.MyRange;

/**
 * 文字变化监听器.
 * 
 */
public final class RangeTextWatcher implements TextWatcher {

    /**
     * 目标MyRange实例
     */
    private MyRange range;

    /**
     * 构造方法
     * 
     * @param range 目标MyRange实例
     */
    public RangeTextWatcher(final MyRange range) {
        this.range = range;
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        /* 超过5位时截断 */
        if (s.length() > 5) {
            // setText fires this watcher again for the shortened text.
            MyRange.getEditText(range).setText(s.subSequence(0, 5));
        }

        /* 文字在范围外时，调整为范围内；不是整数的文字不调整 */
        try {
            // Only the upper bound is enforced. With max 100, typing 250 replaces the text with
            // "100"; empty or non-numeric text such as "-" is left as it is.
            if (s.length() != 0 && Integer.parseInt(s.subSequence(0, Math.min(5, s.length())).toString()) > MyRange.getMax(range)) {
                MyRange.getEditText(range).setText(MyRange.getMax(range) + "");
            }
        } catch (NumberFormatException e) {
        }

        /* 将指针移到最后 */
        MyRange.getEditText(range).setSelection(MyRange.getEditText(range).getText().length());
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

    }

    @Override
    public void afterTextChanged(final Editable s) {
        /* 通知数值变化 */
        try {
            if (MyRange.getListener(range) != null) {
                // The whole field is parsed, so empty text raises NumberFormatException and no
                // value is sent.
                MyRange.getListener(range).onValueChanged(Integer.parseInt(MyRange.getEditText(range).getText().toString()));
            }
        } catch (NumberFormatException e) {
        }
    }
}
