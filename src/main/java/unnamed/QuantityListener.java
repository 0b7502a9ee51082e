/*
 * Recomputes the total price whenever the quantity changes, reading the picker's value rather than
 * the passed quantity. For example, 3 at a unit price of 12.5 shows the currency followed by
 * 37.50.
 */
package unnamed;

import cn.zhui.client75043.view.WeShopDetailPageView;

public final class QuantityListener implements QuantityChangeListener {
	private WeShopDetailPageView view;

	public QuantityListener(final WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onQuantityChanged(final int quantity) {
		WeShopDetailPageView
				.getTotalPriceText(view)
				.setText(
						WeShopDetailPageView.getDetail(view).item.priceInfo.currency
								+ String.format(
										"%.2f",
										WeShopDetailPageView.getCountPicker(view)
												.getValue()
												* WeShopDetailPageView.getUnitPrice(view)));
	}
}
