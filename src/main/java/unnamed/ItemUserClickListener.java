/*
 * When an avatar is tapped, opens the commenter's page by dispatching action 200009 with &hpUid
 * set to the comment's user id; ids of zero or below do nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.view.WeShopDetailPageView;

/** 
* @ClassName ItemUserClickListener 
* 点击头像，打开该用户的页面
*/  
final class ItemUserClickListener implements View.OnClickListener {
	
	private CommentListAdapter adapter;
	private CommentItem item;

	ItemUserClickListener(CommentListAdapter from,CommentItem item) {
		super();
		this.adapter = from;
		this.item =item;
	}

	@Override
	public final void onClick(View v) {
		if (item.userId > 0) {
			ActionItem actionItem = new ActionItem();
			actionItem.actionId = 200009;
			actionItem.actionParam = "&hpUid=" + item.userId;
			ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(adapter.page), actionItem,
					null);
		}
	}
}
