/*
 * Keeps the view's choice list in step with checkboxes. Each MediaItem key owns one StringPair
 * whose second value is a comma-terminated list of selected ChoiceTag values, such as "a,b,".
 */
package unnamed;

import android.widget.CompoundButton;

import cn.zhui.client75043.view.ActionView;

/**
 * 选项改变监听器
 *
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    private ActionView view;
    private MediaItem item;

    public CheckedChangeListener(ActionView view, MediaItem item) {
        this.view = view;
        this.item = item;
    }

    private boolean hasKey() {
        for (StringPair pair : ActionView.getChoices(view))
            if (pair.first.equals(item.key))
                return true;
        return false;
    }

    @Override
    public final void onCheckedChanged(CompoundButton checkedButton, boolean selected) {
        ChoiceTag tag = (ChoiceTag) checkedButton.getTag();

        if (selected) {
            // A key with no pair yet gets a new one holding just this value plus a trailing comma.
            if (ActionView.getChoices(view) == null || !hasKey()) {
                ActionView.getChoices(view).add(new StringPair(view, item.key, tag.value + ","));
            } else {
                for (int i = 0; i < ActionView.getChoices(view).size(); i++) {
                    if (ActionView.getChoices(view).get(i).first.equals(item.key)
                            && ("," + ActionView.getChoices(view).get(i).second).indexOf("," + tag.value + ",") < 0) {
                        ActionView.getChoices(view).get(i).second += tag.value + ",";
                    }
                }
            }
        } else {
            for (int i = 0; i < ActionView.getChoices(view).size(); i++) {
                if (ActionView.getChoices(view).get(i).first.equals(item.key) &&
                        ("," + ActionView.getChoices(view).get(i).second).indexOf("," + tag.value + ",") >= 0) {
                    // Example: stored "a,b," with value "a" becomes ",a,b,", then ",b," after the
                    // replace, then "b," once the leading comma is dropped.
                    ActionView.getChoices(view).get(i).second = ("," + ActionView.getChoices(view).get(i).second)
                            .replace("," + tag.value + ",", ",").substring(1);
                }
            }
        }
    }
}
