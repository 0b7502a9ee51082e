/*
 * Prepares the page's comment input for replying to one comment. It highlights and focuses the
 * input and fills it with an @content: prefix, with the cursor at the prefix's end. It then opens
 * the soft keyboard and stores the target and comment ids on the page.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.zhui.client75043.R;
import cn.zhui.client75043.view.WeShopDetailPageView;

/**
 * 商品详情页面，回复点击监听
 */
final class ReplyClickListener implements View.OnClickListener {
	private CommentListAdapter adapter;
	private CommentItem item;
	private int position;

	ReplyClickListener(CommentListAdapter from, CommentItem item, int pos) {
		super();
		this.adapter = from;
		this.item = item;
		this.position = pos;
	}

	@Override
	public final void onClick(View v) {
		WeShopDetailPageView.getInputView(adapter.page).setBackgroundResource(R.drawable.commentpop);
		WeShopDetailPageView.getInputView(adapter.page).requestFocus();
		WeShopDetailPageView.setReplyPrefix(adapter.page, "@" + item.content + ":");
		WeShopDetailPageView.getInputView(adapter.page).setText(WeShopDetailPageView.getReplyPrefix(adapter.page));
		// The selection index is the prefix length, the content plus the '@' and ':' characters;
		// for example, content "hi" gives "@hi:" and index 4.
		WeShopDetailPageView.getInputView(adapter.page).setSelection(item.content.length() + 2);
		InputMethodManager imm = (InputMethodManager) WeShopDetailPageView.getInputView(adapter.page)
				.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(WeShopDetailPageView.getInputView(adapter.page), 0);
		WeShopDetailPageView.setReplyTargetId(adapter.page, ((CommentItem) adapter.items.get(position)).targetId);
		WeShopDetailPageView.setReplyCommentId(adapter.page, ((CommentItem) adapter.items.get(position)).commentId);
	}
}
