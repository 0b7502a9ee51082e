/*
 * Opens the share activity for the current item. It passes the item title, a fixed description
 * text and the page's share action.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client75043.ShareActivity;
import cn.zhui.client75043.view.WeShopDetailPageView;

public final class ShareClickListener implements View.OnClickListener {
	private WeShopDetailPageView view;

	public ShareClickListener(final WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(final View v) {
		final Intent intent = new Intent(
				WeShopDetailPageView.getActivity(view), ShareActivity.class);
		intent.putExtra("Title", WeShopDetailPageView.getDetail(view).item.title);
		// The first picture is sent as ImageURL only when the list is non-empty. With no pictures
		// the extra is absent, and the pictures list itself must not be null.
		if (WeShopDetailPageView.getDetail(view).item.pictures.size() > 0) {
			intent.putExtra("ImageURL",
					WeShopDetailPageView.getDetail(view).item.pictures
							.get(0));
		}
		intent.putExtra("Description", "description");
		intent.putExtra("ActionItem", WeShopDetailPageView.getShareAction(this.view));
		WeShopDetailPageView.getActivity(this.view)
				.startActivity(intent);
	}
}
