/*
 * Submits the cart as an order and opens the next screen. It first records each non-empty seller
 * comment on the cart view. It then sends the cart, receiver and order identity to the submit
 * endpoint and dismisses the loading dialog. On success it sets result 10009 and opens either the
 * payment screen or an order-success screen. On failure the status message is posted to the main
 * thread.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.WeShopPayActivity;
import cn.zhui.client75043.view.WeShopOrderCartView;

import java.net.URLEncoder;

final class OrderCartSubmitRunnable implements Runnable
{
	/**
	 * The starter's clickListener gives access to the cart view.
	 */
	final OrderCartSubmitStarter submitStarter;
	
	OrderCartSubmitRunnable(OrderCartSubmitStarter submitStarter) {
		this.submitStarter = submitStarter;
	}
	
	public final void run()
    {
        try
        {
            for (int j = 0; j < this.submitStarter.clickListener.view.sellerComments.size(); j++)
            {
                if (!this.submitStarter.clickListener.view.sellerComments.get(j).comment.equals(""))
                {
                	// Each comment is recorded as '&sellerComment_<shopId>=<comment>'; for
                	// example, shop 7 with comment 'ok' gives '&sellerComment_7=ok'. Empty
                	// comments are skipped.
                	WeShopOrderCartView.appendSellerComment(this.submitStarter.clickListener.view, "&sellerComment_" + this.submitStarter.clickListener.view.sellerComments.get(j).shopId + "=" + this.submitStarter.clickListener.view.sellerComments.get(j).comment);
                }
            }

            BaseActivity activity = WeShopOrderCartView.getActivity(this.submitStarter.clickListener.view);
            String cartId = WeShopOrderCartView.getCartId(this.submitStarter.clickListener.view);
            String receiverName = WeShopOrderCartView.getReceiverName(this.submitStarter.clickListener.view);
            String receiverTel = WeShopOrderCartView.getReceiverTel(this.submitStarter.clickListener.view);
            long receiverId = WeShopOrderCartView.getReceiverId(this.submitStarter.clickListener.view);
            String orderIdentity = WeShopOrderCartView.getCart(this.submitStarter.clickListener.view).orderIdentity;
            
            // Receiver name and phone are form-encoded so that spaces and symbols survive in the
            // query; the other values are appended as they are.
            String url = AppConfig.getServerUrl(activity, "") + "/weshop/order/WsOrderCartSubmit." + AppConfig.pageExtension + "?CartID=" + cartId + "&ReceiverName=" + URLEncoder.encode(receiverName) + "&ReceiverTel=" + URLEncoder.encode(receiverTel) + "&ReceiverId=" + receiverId + "&OrderIdentity=" + orderIdentity + AppConfig.getCommonParams(activity);
            SubmitResult submitResult = new SubmitResult(HttpClient.request(activity, url, 0, true, false));
            
            // Dismissed before branching, so the dialog closes on both the success and failure
            // paths; the catch covers exceptions.
            WeShopOrderCartView.getLoadingDialog(this.submitStarter.clickListener.view).dismiss();
            if (submitResult.status.success)
            {
                Intent resultIntent = new Intent();
                // Result 10009 is what the activity that started this screen receives once it
                // finishes.
                WeShopOrderCartView.getActivity(this.submitStarter.clickListener.view).setResult(10009, resultIntent);
                // When needPay is set, the trade ids go to the payment screen; otherwise action
                // 200003 is opened with buyok set. Both use request code 60234.
                if (submitResult.needPay)
                {
                    Intent payIntent = new Intent(WeShopOrderCartView.getActivity(this.submitStarter.clickListener.view), WeShopPayActivity.class);
                    payIntent.putExtra("TIDs", submitResult.tradeIds);
                    WeShopOrderCartView.getActivity(this.submitStarter.clickListener.view).startActivityForResult(payIntent, 60234);
                }
                else
                {
                	Intent intent = new Intent(WeShopOrderCartView.getActivity(this.submitStarter.clickListener.view), BaseActivity.class);
                    ActionItem actionItem = new ActionItem();
                    actionItem.actionId = 200003;
                    intent.putExtra("buyok", true);
                    intent.putExtra("ActionItem", actionItem);
                    WeShopOrderCartView.getActivity(this.submitStarter.clickListener.view).startActivityForResult(intent, 60234);
                }
            }
            else
            {
            	WeShopOrderCartView.getMainHandler(this.submitStarter.clickListener.view).post(new OrderCartSubmitResultRunnable(this, submitResult));
            }
        }
        catch (Exception e)
        {
        	WeShopOrderCartView.getLoadingDialog(this.submitStarter.clickListener.view).dismiss();
            e.printStackTrace();
        }
    }
}
