/*
 * On a click, stores the sourceId of the list's sixth SourceItem as the "SourceID" extra of the
 * given intent and starts that intent from the activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.component.LayoutImageView;

import java.util.List;

public final class SourceItem5ClickListener implements View.OnClickListener {

    /**
     * 条目列表
     */
    private List items;

    /**
     * 目标BaseActivity
     */
    private BaseActivity activity;

    /**
     * 跳转的意图
     */
    private Intent intent;

    /**
     * 构造方法
     *
     * @param view 图片链接视图
     * @param intent 跳转目的意图
     * @param items 条目列表
     * @param activity 目标BaseActivity
     */
    public SourceItem5ClickListener(final LayoutImageView view, final Intent intent, final List items, final BaseActivity activity) {
        // The view argument is dropped. The list must hold a SourceItem at index 5 when clicked,
        // or the click throws.
        this.intent = intent;
        this.items = items;
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        /* 获取具体的条目对象，将编号传递后跳转 */
        intent.putExtra("SourceID", ((SourceItem) items.get(5)).sourceId);
        // The same intent object is reused, so each click overwrites its SourceID extra before
        // starting it.
        activity.startActivity(intent);
    }
}
