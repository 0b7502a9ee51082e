/*
 * Writes the current form input into a Bundle when the view saves its state, with each entry keyed
 * by the field's item key.
 */
package unnamed;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;

import cn.zhui.client75043.view.ActionView;

/**
 * 保存状态回调函数
 * View 保存时的回调函数
 *
 */
public final class FormValuesCollector implements SaveStateCallback {
    private ActionView view;

    public FormValuesCollector(ActionView v) {
        this.view = v;
    }

    @Override
    public final void saveToBundle(Bundle bundle) {
        for (FormField field : ActionView.getFields(view)) {
            // EditText fields store their text and Spinners their selected position; other widget
            // types are skipped. When two fields share a key, the later field's value wins.
            if (field.view instanceof EditText) {
                bundle.putString(field.item.key, ((EditText) field.view).getText().toString());
            } else if (field.view instanceof Spinner) {
                bundle.putInt(field.item.key, ((Spinner) field.view).getSelectedItemPosition());
            }
        }
    }
}
