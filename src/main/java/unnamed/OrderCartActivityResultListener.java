/*
 * Handles the result of the receiver screens opened with request code 60234. A returned address is
 * shown on the cart and stored as the cart's receiver and the current receiver id. When it differs
 * from the receiver that shipping was last computed for, a background thread recalculates the
 * shipping fees.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client75043.R;
import cn.zhui.client75043.view.WeShopOrderCartView;

public final class OrderCartActivityResultListener implements ActivityResultCallback
{
	/**
	 * view and holder are read by OrderCartShippingRunnable and OrderCartShippingResultRunnable
	 * through their parent reference.
	 */
	final WeShopOrderCartView view;
	final OrderCartHolder holder;

	public OrderCartActivityResultListener(WeShopOrderCartView view, OrderCartHolder holder) {
		this.view = view;
		this.holder = holder;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent intent)
	{
        // Only result codes 10002 and 10003 carry a receiver; other results leave the cart
        // unchanged.
        if ((requestCode == 60234) && ((resultCode == 10002) || (resultCode == 10003)))
        {
            ReceiverAddressData data = (ReceiverAddressData)intent.getSerializableExtra("ReceiverInfo");
            if (data != null)
            {
            	WeShopOrderCartView.getReceiverInfoView(this.view).setVisibility(View.VISIBLE);
            	WeShopOrderCartView.getReceiverAddressView(this.view).setVisibility(View.VISIBLE);
            	WeShopOrderCartView.getNoReceiverView(view).setVisibility(View.GONE);

                String receiverLabel = WeShopOrderCartView.getActivity(this.view).getResources().getString(R.string.receiver_label);
                // The mobile number is preferred over the phone number. When both are empty, the
                // info text keeps its previous content.
                if (!data.mobileNumber.equals(""))
                {
                	WeShopOrderCartView.getReceiverInfoView(this.view).setText(receiverLabel + " " + data.receiverName + "  " + data.mobileNumber);
                }
                else
                {
                    if (!data.phoneNumber.equals(""))
                    {
                    	WeShopOrderCartView.getReceiverInfoView(this.view).setText(receiverLabel + " " + data.receiverName + "  " + data.phoneNumber);
                    }
                }
                WeShopOrderCartView.getReceiverAddressView(this.view).setText(data.address);
                WeShopOrderCartView.setReceiverId(this.view, data.id);
                // The submit button checks this receiver before an order can be sent.
                WeShopOrderCartView.getCart(this.view).receiver = data;
                // Shipping is only recalculated when the chosen receiver changed
                if (WeShopOrderCartView.getShippingReceiverId(this.view) != data.id)
                {
                	// Recorded before the thread starts, so choosing the same receiver again does
                	// not start a second request.
                	WeShopOrderCartView.setShippingReceiverId(this.view, data.id);
                    new Thread(new OrderCartShippingRunnable(this, data)).start();
                }
            }
        }
	}
}
