/*
 * Requests shipping fees for the cart and the chosen receiver's city on a worker thread. It posts
 * the parsed result to the main handler for OrderCartShippingResultRunnable to apply.
 */
package unnamed;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.view.WeShopOrderCartView;

final class OrderCartShippingRunnable implements Runnable
{
	final OrderCartActivityResultListener parent;
	private ReceiverAddressData address;
	
	OrderCartShippingRunnable(OrderCartActivityResultListener listener, ReceiverAddressData address) {
		this.parent = listener;
		this.address = address;
	}
	
	public final void run()
    {
        try
        {
            BaseActivity activity = WeShopOrderCartView.getActivity(this.parent.view);
            String cartId = WeShopOrderCartView.getCartId(this.parent.view);
            int destination = this.address.cityId;
            // Set by the result listener before this thread started, so it matches the address
            // passed in.
            long receiverId = WeShopOrderCartView.getReceiverId(this.parent.view);
            String url = AppConfig.getServerUrl(activity, "") + "/weshop/order/WsOrderCartYunfeiCalculator." + AppConfig.pageExtension + "?&cartId=" + cartId + "&cityId=" + destination + "&receiverId=" + receiverId + AppConfig.getCommonParams(activity);
            ShippingResult shippingResult = new ShippingResult(HttpClient.request(activity, url, 0, true, false));
            WeShopOrderCartView.getMainHandler(this.parent.view).post(new OrderCartShippingResultRunnable(this, shippingResult));
        }
        catch (Exception e)
        {
            // On failure the error is only printed; nothing is posted, and the cart keeps its
            // previous shipping values.
            e.printStackTrace();
        }
    }
}
