/*
 * Updates the detail page on the UI handler after a comment has been posted. It empties and
 * unfocuses the input and hides the soft keyboard. It then places the new comment first in the
 * shop's comment list. With no list yet, it creates one, makes the tab list visible and binds a
 * new adapter to it. Finally it selects the first tab.
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.R;
import cn.zhui.client75043.view.WeShopDetailPageView;

import java.util.ArrayList;

final class CommentPostedRunnable implements Runnable {
	private SubmitRunnable holder;
	private PostResult result;

	CommentPostedRunnable(final SubmitRunnable holder, final PostResult result) {
		this.holder = holder;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopDetailPageView.getInputView(holder.owner.view).setText("");
		WeShopDetailPageView.getInputMethodManager(holder.owner.view)
				.hideSoftInputFromWindow(
						WeShopDetailPageView.getInputView(holder.owner.view)
								.getWindowToken(), 0);
		WeShopDetailPageView.getInputView(holder.owner.view)
				.setBackgroundResource(R.drawable.comment_input);
		WeShopDetailPageView.getInputView(holder.owner.view).clearFocus();
		// A list of one or two comments simply grows. A longer list first loses its entry at index
		// 2, so its size stays the same.
		if (WeShopDetailPageView.getDetail(holder.owner.view).shop.list != null
				&& WeShopDetailPageView.getDetail(holder.owner.view).shop.list
						.size() > 0) {
			if (WeShopDetailPageView.getDetail(holder.owner.view).shop.list
					.size() > 0
					&& WeShopDetailPageView.getDetail(holder.owner.view).shop.list
							.size() <= 2) {
				WeShopDetailPageView.getDetail(holder.owner.view).shop.list
						.add(0, result.comment);
				WeShopDetailPageView.getTabAdapter(holder.owner.view)
						.notifyDataSetChanged();
			} else {
				// For example, with three comments, remove(2) leaves two and add(0, ...) restores
				// three with the new comment in front.
				WeShopDetailPageView.getDetail(holder.owner.view).shop.list.remove(2);
				WeShopDetailPageView.getDetail(holder.owner.view).shop.list.add(0,
						result.comment);
				WeShopDetailPageView.getTabAdapter(holder.owner.view)
						.notifyDataSetChanged();
			}
		} else {
			// A missing or empty list is replaced by a new one. A fresh adapter is bound to it so
			// the tab list shows this new list object.
			WeShopDetailPageView.getDetail(holder.owner.view).shop.list = new ArrayList<CommentItem>();
			WeShopDetailPageView.getTabList(holder.owner.view).setVisibility(
					View.VISIBLE);
			WeShopDetailPageView.getDetail(holder.owner.view).shop.list
					.add(result.comment);
			WeShopDetailPageView.setTabAdapter(holder.owner.view, new CommentListAdapter(
					holder.owner.view,
					WeShopDetailPageView.getDetail(holder.owner.view).shop.list));
			WeShopDetailPageView.getTabList(holder.owner.view).setAdapter(
					WeShopDetailPageView.getTabAdapter(holder.owner.view));
		}
		holder.owner.view.setTab(0);
	}
}
