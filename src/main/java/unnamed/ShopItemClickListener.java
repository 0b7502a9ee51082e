/*
 * Click handler bound to one grid item; it hands the adapter's activity and the item's action to
 * ActionDispatcher, with null as the third argument.
 */
package unnamed;

import android.view.View;

/**
 * 打开店铺首页格子里的商品。
 */
final class ShopItemClickListener implements View.OnClickListener {
	private ShopHomeAdapter adapter;
	private ShopItem item;

	ShopItemClickListener(ShopHomeAdapter adapter, ShopItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View v) {
		ActionDispatcher.dispatch(adapter.activity, item.action, null);
	}
}
