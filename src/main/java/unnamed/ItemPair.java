/*
 * One shop home row of two items side by side; second may be null.
 */
package unnamed;

import cn.zhui.client75043.view.WeShopShopHomeView;

public final class ItemPair {
	public ShopItem first;
	public ShopItem second;

	public ItemPair(WeShopShopHomeView view){
	}
}
