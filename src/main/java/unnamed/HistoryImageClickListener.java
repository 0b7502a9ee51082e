/*
 * When a message's attachment thumbnail is tapped, finds the attachment whose id equals the
 * message's attachmentId in the owner view's list. It fills the preview panel's image, title and
 * detail, slides the panel down from above the screen, and wires the close button. The animation
 * and close listeners get this object and reach the owner view and activity through its adapter
 * field.
 */
package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import cn.zhui.client75043.view.WeShopMessageHistroyListView;

import java.util.Iterator;

final class HistoryImageClickListener
	implements View.OnClickListener
{
	/**
	 * Package-visible so that HistoryImageAnimationListener and HistoryImageCloseClickListener can
	 * reach the owner view and the activity.
	 */
	final HistoryMessageAdapter adapter;
	private ChatMessage message;

	HistoryImageClickListener(HistoryMessageAdapter adapter, ChatMessage message)
	{
		this.adapter = adapter;
		this.message = message;
	}

	public final void onClick(View paramView)
	{
		// A null attachment list, or no attachment with a matching id, leaves the tap with no
		// effect.
		if (WeShopMessageHistroyListView.getAttachments(adapter.owner) != null)
		{
			Iterator iterator = WeShopMessageHistroyListView.getAttachments(adapter.owner).iterator();
			while (iterator.hasNext())
			{
				MessageAttachment attachment = (MessageAttachment)iterator.next();
				if (attachment.id != message.attachmentId)
					continue;
				// The preview is square, three fifths of the screen width; on a 1080 px screen
				// that is 3 * 1080 / 5 = 648 px. The multiply comes before the integer division.
				int previewSize = 3 * adapter.activity.screenWidth / 5;
				WeShopMessageHistroyListView.getPreviewImage(adapter.owner).getLayoutParams().width = previewSize;
				WeShopMessageHistroyListView.getPreviewImage(adapter.owner).getLayoutParams().height = previewSize;
				WeShopMessageHistroyListView.getPreviewImage(adapter.owner).setScaleType(ImageView.ScaleType.FIT_XY);
				adapter.activity.imageLoader.loadImage(adapter.activity, ApiClient.getImageUrl(adapter.activity, attachment.imageUrl, previewSize, previewSize), WeShopMessageHistroyListView.getPreviewImage(adapter.owner), adapter.activity.defaultImage, previewSize, previewSize, null, 0);
				WeShopMessageHistroyListView.getPreviewTitle(adapter.owner).setText(attachment.title);
				WeShopMessageHistroyListView.getPreviewDetail(adapter.owner).setText(attachment.detail.getDisplayText());
				WeShopMessageHistroyListView.getPreviewPanel(adapter.owner).setVisibility(View.VISIBLE);
				// The panel starts one screen height above its laid-out place and moves to it in
				// 500 ms.
				TranslateAnimation animation = new TranslateAnimation(0.0F, 0.0F, -adapter.activity.screenHeight, 0.0F);
				animation.setAnimationListener(new HistoryImageAnimationListener(this));
				animation.setDuration(500L);
				WeShopMessageHistroyListView.getPreviewPanel(adapter.owner).startAnimation(animation);
				WeShopMessageHistroyListView.getPreviewCloseButton(adapter.owner).setOnClickListener(new HistoryImageCloseClickListener(this));
				// The loop stops after the first matching attachment.
				return;
			}
		}
	}
}
