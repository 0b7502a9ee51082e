/*
 * Click handler that gathers share details from the updater's parsed post and sends them as extras
 * to ShareActivity. The extras are the view's ActionItem, a title formatted from a string resource
 * with the author's name, the image address and the joined text.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client75043.R;
import cn.zhui.client75043.ShareActivity;
import cn.zhui.client75043.view.WeiboDetailPageView;

import java.util.ArrayList;

/**
 * Opens ShareActivity for the current post. It expects detail.weibo, its user and its segments to
 * be non-null when clicked.
 */
final class WeiboShareClickListener implements View.OnClickListener {
	private DetailPageUpdater owner;
	WeiboShareClickListener(DetailPageUpdater owner){
		this.owner = owner;
	}
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(owner.activity, ShareActivity.class);
		intent.putExtra("ActionItem", WeiboDetailPageView.getActionItem(owner.view));
		// share_title_text needs one string format slot, which the author's name fills.
		intent.putExtra("Title", String.format(WeiboDetailPageView.getActivity(owner.view).getString(R.string.share_title_text), owner.detail.weibo.user.name));
		// An empty string is sent when the post has no image.
		intent.putExtra("ImageURL", owner.detail.weibo.image != null ? owner.detail.weibo.image.url : "");
		StringBuffer sb = new StringBuffer();
		// Segment texts are joined with no separator. Segments "Hi" and "there" give "Hithere".
		for(TextSegment ts : (ArrayList<TextSegment>) owner.detail.weibo.segments){
			sb.append(ts.text);
		}
		intent.putExtra("Description", sb.toString());
		// The activity comes from the view here, while owner.activity serves only as the Intent's
		// context.
		WeiboDetailPageView.getActivity(owner.view).startActivity(intent);
		
	}
}
