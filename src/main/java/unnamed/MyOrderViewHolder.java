/*
 * Caches one order row's child views and is stored as the row's tag, so a recycled row skips the
 * lookups; the constructor ignores its argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client75043.view.WeShopMyOrderView;

public final class MyOrderViewHolder
{
	TextView titleView;
	ImageView imageView;
	TextView subtitleView;
	TextView priceView;
	TextView countView;
	TextView firstActionView;
	TextView secondActionView;
	TextView detailView;

	MyOrderViewHolder(WeShopMyOrderView myorderview) {
	}
}
