/*
 * Finishes a comment deletion once the row's fade-out ends, reaching the adapter and item through
 * DeleteAnimRunnable, its DeleteTask and the DeleteClickListener. It removes the item from the
 * shared list and refreshes the page's tab adapter. When no comments remain, it swaps the list for
 * the empty layout with the nodata text.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import cn.zhui.client75043.R;
import cn.zhui.client75043.view.WeShopDetailPageView;

/** 
* @ClassName DeleteAnimListener 
* 删除评论，渐变消失的监听
*/  
final class DeleteAnimListener implements Animation.AnimationListener {
	private DeleteAnimRunnable owner;

	DeleteAnimListener(DeleteAnimRunnable from) {
		super();
		this.owner = from;
	}
	
	/**
	 * {@inheritDoc}
	 * 动画开始前
	 */
	@Override
	public final void onAnimationStart(Animation animation) {

	}
	
	/**
	 * {@inheritDoc}
	 * 更新适配器
	 */
	@Override
	public final void onAnimationEnd(Animation animation) {
		// Removes by object rather than by the stored position.
		owner.owner.listener.adapter.items.remove(owner.owner.listener.item);
		WeShopDetailPageView.getTabAdapter(owner.owner.listener.adapter.page).notifyDataSetChanged();
		if (owner.owner.listener.adapter.items.size() <= 0) {
			WeShopDetailPageView.getCommentListLayout(owner.owner.listener.adapter.page).setVisibility(
					View.GONE);
			WeShopDetailPageView.getEmptyLayout(owner.owner.listener.adapter.page).setVisibility(
					View.VISIBLE);
			WeShopDetailPageView.getEmptyText(owner.owner.listener.adapter.page)
					.setText(R.string.nodata);
		}
	}

	/**
	 * {@inheritDoc}
	 * 重复的启动动画
	 */
	@Override
	public final void onAnimationRepeat(Animation animation) {

	}
}
