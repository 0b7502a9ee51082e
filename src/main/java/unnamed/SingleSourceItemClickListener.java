/*
 * Click handler that starts a stored Intent after tagging it with the sourceId of the list's first
 * entry, so the list must hold at least one SourceItem when it is clicked.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.component.LayoutImageView;

import java.util.List;

public final class SingleSourceItemClickListener implements View.OnClickListener {
    private List items;
    private BaseActivity activity;
    private Intent intent;

    public SingleSourceItemClickListener(final LayoutImageView view, final Intent intent, final List items, final BaseActivity activity) {
        this.intent = intent;
        this.items = items;
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        /* 获取具体的条目对象，将编号传递后跳转 */
        intent.putExtra("SourceID", ((SourceItem) items.get(0)).sourceId);
        // The same Intent object serves every click, and putExtra replaces the previous SourceID
        // before each start.
        activity.startActivity(intent);
    }
}
