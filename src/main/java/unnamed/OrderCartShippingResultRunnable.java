/*
 * Applies a shipping-fee result to the cart on the main thread. Each shop group's first row takes
 * a shipping title and value from the fee whose shop id matches, and the list is refreshed. The
 * total is then rebuilt as the goods amount plus every fee with a positive code. An unsuccessful
 * status shows its message instead.
 */
package unnamed;

import cn.zhui.client75043.R;
import cn.zhui.client75043.view.WeShopOrderCartView;

import java.util.ArrayList;

final class OrderCartShippingResultRunnable implements Runnable
{
	/**
	 * parent.parent is the activity result listener, which holds the cart view and the list
	 * holder.
	 */
	private OrderCartShippingRunnable parent;
	private ShippingResult result;
	
	OrderCartShippingResultRunnable(OrderCartShippingRunnable orderCartShippingRunnable, ShippingResult shippingResult)
    {
        this.parent = orderCartShippingRunnable;
        this.result = shippingResult;
    }
	
	public final void run()
    {
        if (this.result.status.success)
        {
            for (int j = 0; j < this.parent.parent.view.shopGroups.size(); j++)
            {
                CartRow row = (CartRow)((ArrayList)this.parent.parent.view.shopGroups.get(j)).get(0);
                for (int k = 0; k < this.result.items.size(); k++)
                {
                	if (row.shopId == ((ShippingItem)this.result.items.get(k)).shopId) {
                        // Codes -1 and 0 show the shipping string as label and the fee message as
                        // value. Code 1 shows the message as label and the formatted amount as
                        // value. Any other code leaves the row as it was.
                        switch (((ShippingItem)this.result.items.get(k)).fee.code)
                        {
                        case -1:
                        case 0:
                            row.shippingTitle = WeShopOrderCartView.getActivity(this.parent.parent.view).getResources().getString(R.string.shipping);
                            row.shippingValue = ((ShippingItem)this.result.items.get(k)).fee.message;
                            break;
                        case 1:
                            row.shippingTitle = ((ShippingItem)this.result.items.get(k)).fee.message;
                            row.shippingValue = ((ShippingItem)this.result.items.get(k)).fee.amount.format();
                        }
                	}
                }
            }
            this.parent.parent.holder.notifyDataSetChanged();
        	// The total is reset to the goods amount first, so recomputing shipping for a new
        	// receiver does not add fees twice.
        	WeShopOrderCartView.setTotalPrice(this.parent.parent.view, WeShopOrderCartView.getGoodsAmount(this.parent.parent.view));
        	
            for (int i = 0; i < this.result.items.size(); i++)
            {
                ShippingFee fee = ((ShippingItem)this.result.items.get(i)).fee;
                if (fee.code > 0 && fee.amount != null && fee.amount.value != null && !fee.amount.value.equals("")) {
                	// A non-numeric value makes parseDouble throw NumberFormatException. Example:
                	// goods of 100 with fees '8' and '12.5' give a displayed total of 120.50.
                	double shippingFee = Double.parseDouble(fee.amount.value);
                	WeShopOrderCartView.addToTotalPrice(this.parent.parent.view, shippingFee);
                }
            }
            WeShopOrderCartView.getTotalPriceView(this.parent.parent.view).setText(WeShopOrderCartView.getPricePrefix(this.parent.parent.view) + String.format("%.2f", Double.valueOf(WeShopOrderCartView.getTotalPrice(this.parent.parent.view))));
        }
        else
        {
        	WeShopOrderCartView.showMessage(this.parent.parent.view, WeShopOrderCartView.getActivity(this.parent.parent.view), this.result.status.message);
        }
    }
}
