/*
 * Handles taps on the first-spec buttons of the SKU panel. A tap on the checked button clears the
 * first-spec choice and re-enables every second-spec button; a tap on any other button checks it
 * alone and stores its index. The panel is then recomputed from both indexes. With a first spec
 * chosen, second-spec buttons that have no SKU are disabled. With both chosen, it shows stock,
 * caps the count picker, and sets unit price, total and SKU id. With no first spec, it falls back
 * to the item price, a 99999 cap and SKU id -1.
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.R;
import cn.zhui.client75043.component.MyBorderTextView;
import cn.zhui.client75043.view.WeShopDetailPageView;

/**
 * 商品详情页面，SKU选择按钮监听
 */
public final class SkuSelectListener implements View.OnClickListener {
	private WeShopDetailPageView page;

	public SkuSelectListener(WeShopDetailPageView page) {
		super();
		this.page = page;
	}

	@Override
	public final void onClick(View v) {
		MyBorderTextView myBorderTextView = (MyBorderTextView) v;

		if (myBorderTextView.isChecked()) {
			myBorderTextView.setChecked(false);
			WeShopDetailPageView.setFirstSpecIndex(page, -1);
			WeShopDetailPageView.getStockText(page).setText("");
			myBorderTextView.invalidate();

			for (MyBorderTextView selectSkuItem : WeShopDetailPageView
					.getSecondSpecViews(page)) {
				selectSkuItem.setEnabled(true);
			}
		} else {
			for (int i = 0; i < WeShopDetailPageView.getFirstSpecViews(page).length; i++) {
				if (v == WeShopDetailPageView.getFirstSpecViews(page)[i]) {
					WeShopDetailPageView.getFirstSpecViews(page)[i].setChecked(true);
					WeShopDetailPageView.setFirstSpecIndex(page, i);
					WeShopDetailPageView.getFirstSpecViews(page)[i].invalidate();
				} else {
					WeShopDetailPageView.getFirstSpecViews(page)[i].setChecked(false);
					WeShopDetailPageView.getFirstSpecViews(page)[i].invalidate();
				}
			}
		}

		// skus is a flat grid indexed by second * firstSpecs.size() + first; for example, with 3
		// first specs, first 1 and second 2 give 2*3+1 = 7, and a null entry means that pair has
		// no SKU.
		if (WeShopDetailPageView.getFirstSpecIndex(page) != -1) {
			for (int i = 0; i < WeShopDetailPageView.getDetail(page).item.secondSpecs.size(); i++) {
				if (WeShopDetailPageView.getDetail(page).item.skus[i
						* WeShopDetailPageView.getDetail(page).item.firstSpecs.size()
						+ WeShopDetailPageView.getFirstSpecIndex(page)] == null) {
					WeShopDetailPageView.getSecondSpecViews(page)[i].setEnabled(false);
				} else {
					WeShopDetailPageView.getSecondSpecViews(page)[i].setEnabled(true);
				}
			}

			if (WeShopDetailPageView.getSecondSpecIndex(page) != -1) {
				int limitNum = WeShopDetailPageView.getDetail(page).item.skus[WeShopDetailPageView
						.getSecondSpecIndex(page)
						* WeShopDetailPageView.getDetail(page).item.firstSpecs.size()
						+ WeShopDetailPageView.getFirstSpecIndex(page)].stock;
				// Each # in stock_msg is replaced by the stock number, and the picker max follows
				// it, so stock 5 limits the count to 5.
				WeShopDetailPageView.getStockText(page).setText(
						WeShopDetailPageView.getActivity(page)
								.getString(R.string.stock_msg)
								.replace("#", limitNum + ""));
				WeShopDetailPageView.getCountPicker(page).setMax(limitNum);

				WeShopDetailPageView.setUnitPrice(
						page,
						Double.parseDouble((WeShopDetailPageView
								.getDetail(page).item.skus[WeShopDetailPageView
								.getSecondSpecIndex(page)
								* WeShopDetailPageView
										.getDetail(page).item.firstSpecs
										.size()
								+ WeShopDetailPageView
										.getFirstSpecIndex(page)].price)));

				// The total is the unit price times the picker's current value, shown with two
				// decimals after the currency; for example, 19.9 × 3 gives 59.70.
				WeShopDetailPageView.getTotalPriceText(page).setText(
						WeShopDetailPageView.getDetail(page).item.priceInfo.currency
								+ String.format(
										"%.2f",
										WeShopDetailPageView
												.getUnitPrice(page)
												* WeShopDetailPageView.getCountPicker(
														page)
														.getValue()));

				WeShopDetailPageView.setSkuId(
						page,
						WeShopDetailPageView
								.getDetail(page)
								.item
								.skus[WeShopDetailPageView
										.getSecondSpecIndex(page)
										* WeShopDetailPageView
												.getDetail(page).item.firstSpecs
												.size()
										+ WeShopDetailPageView
												.getFirstSpecIndex(page)].id);
			}
		} else {
			WeShopDetailPageView.getCountPicker(page).setMax(99999);
			WeShopDetailPageView.setUnitPrice(page, Double
					.parseDouble(WeShopDetailPageView.getDetail(page).item.priceInfo.price));
			WeShopDetailPageView.getTotalPriceText(page).setText(
					WeShopDetailPageView.getDetail(page).item.priceInfo.currency
							+ String.format("%.2f", WeShopDetailPageView.getUnitPrice(page)
									* WeShopDetailPageView.getCountPicker(page).getValue()));
			WeShopDetailPageView.setSkuId(page, -1L);
		}
	}
}
