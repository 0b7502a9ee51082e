package unnamed;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.view.WeShopOrderCartView;

/**
 * Requests shipping fees for the cart and the chosen city.
 */
final class OrderCartShippingRunnable implements Runnable
{
	final OrderCartActivityResultListener parent;
	private ReceiverAddressData address;
	
	OrderCartShippingRunnable(OrderCartActivityResultListener paramOrderCartActivityResultListener, ReceiverAddressData paramReceiverAddressData) {
		this.parent = paramOrderCartActivityResultListener;
		this.address = paramReceiverAddressData;
	}
	
	public final void run()
    {
        try
        {
            BaseActivity activity1 = WeShopOrderCartView.getActivity(this.parent.view);
            String cartId = WeShopOrderCartView.getCartId(this.parent.view);
            // Fees are looked up by the address's city id.
            int destination = this.address.cityId;
            // Reads the receiver id stored on the view, which the listener sets before starting
            // this thread.
            long l = WeShopOrderCartView.getReceiverId(this.parent.view);
            // receiverId here holds the full request URL.
            String receiverId = AppConfig.getServerUrl(activity1, "") + "/weshop/order/WsOrderCartYunfeiCalculator." + AppConfig.pageExtension + "?&cartId=" + cartId + "&cityId=" + destination + "&receiverId=" + l + AppConfig.getCommonParams(activity1);
            ShippingResult shippingResult = new ShippingResult(HttpClient.request(activity1, receiverId, 0, true, false));
            WeShopOrderCartView.getMainHandler(this.parent.view).post(new OrderCartShippingResultRunnable(this, shippingResult));
        }
        catch (Exception localException)
        {
            // Failures are only logged. The rows and the total keep their previous values.
            localException.printStackTrace();
        }
    }
}
