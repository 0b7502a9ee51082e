/*
 * Opens the picture screen on BaseActivity for one weibo entry's image, passing the picture list
 * and an action item as intent extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import cn.zhui.client75043.BaseActivity;

/**
 * 在图片页显示微博（或被转发的原微博）的图片。
 */
final class ExtraImageClickListener implements View.OnClickListener {
	private DetailPageUpdater owner;
	private WeiboEntry entry;

	ExtraImageClickListener(DetailPageUpdater owner, WeiboEntry entry) {
		this.owner = owner;
		this.entry = entry;
	}

	@Override
	public final void onClick(View v) {
		// The list always holds exactly one URL, the entry's own image.
		ArrayList<String> pictures = new ArrayList<String>();
		pictures.add(entry.image.url);
		ActionItem action = new ActionItem();
		// Only the action id is set on this action item.
		action.actionId = 200002;
		owner.activity.startActivity(new Intent(owner.activity, BaseActivity.class).putExtra("Pictures", pictures)
				.putExtra("ActionItem", action));
	}
}
