/*
 * Opens ImageViewDialogActivity for an image tapped inside an ActionView and passes the media
 * item's sourceId as the SourceID extra. The tapped View argument is ignored; the item given at
 * construction decides what is shown.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client75043.ImageViewDialogActivity;
import cn.zhui.client75043.view.ActionView;

/**
 * view内图片点击监听器
 * 点击后打开ImageViewDialogActivity
 *
 */
public final class ImageViewClickListener implements View.OnClickListener {
    private ActionView view;
    private MediaItem item;

    public ImageViewClickListener(ActionView v, MediaItem m) {
        this.view = v;
        this.item = m;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(ActionView.getActivity(this.view), ImageViewDialogActivity.class);
        intent.putExtra("SourceID", this.item.sourceId);
        ActionView.getActivity(this.view).startActivity(intent);
    }
}
