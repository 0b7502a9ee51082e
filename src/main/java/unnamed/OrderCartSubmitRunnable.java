package unnamed;

import android.content.Intent;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.WeShopPayActivity;
import cn.zhui.client75043.view.WeShopOrderCartView;

import java.net.URLEncoder;

/**
 * Sends the cart submission and routes to payment or to the follow-up screen.
 */
final class OrderCartSubmitRunnable implements Runnable
{
	final OrderCartSubmitStarter submitStarter;
	
	OrderCartSubmitRunnable(OrderCartSubmitStarter paramOrderCartSubmitStarter) {
		this.submitStarter = paramOrderCartSubmitStarter;
	}
	
	public final void run()
    {
        try
        {
            for (int j = 0; j < this.submitStarter.clickListener.view.sellerComments.size(); j++)
            {
                // Empty comments are skipped. A comment "fast" for shop 12 becomes
                // "&sellerComment_12=fast".
                if (!((SellerComment)this.submitStarter.clickListener.view.sellerComments.get(j)).comment.equals(""))
                {
                	WeShopOrderCartView.appendSellerComment(this.submitStarter.clickListener.view, "&sellerComment_" + ((SellerComment)this.submitStarter.clickListener.view.sellerComments.get(Integer.valueOf(j))).shopId + "=" + ((SellerComment)this.submitStarter.clickListener.view.sellerComments.get(Integer.valueOf(j))).comment);
                }
            }

            BaseActivity activity1 = WeShopOrderCartView.getActivity(this.submitStarter.clickListener.view);
            String cartId = WeShopOrderCartView.getCartId(this.submitStarter.clickListener.view);
            String receiverName = WeShopOrderCartView.getReceiverName(this.submitStarter.clickListener.view);
            String receiverTel = WeShopOrderCartView.getReceiverTel(this.submitStarter.clickListener.view);
            long receiverId = WeShopOrderCartView.getReceiverId(this.submitStarter.clickListener.view);
            String orderIdentity = WeShopOrderCartView.getCart(this.submitStarter.clickListener.view).orderIdentity;
            
            // The query is built by string concatenation, so the cart id, the receiver id and the
            // order identity are sent exactly as they are.
            String url = AppConfig.getServerUrl(activity1, "") + "/weshop/order/WsOrderCartSubmit." + AppConfig.pageExtension + "?CartID=" + cartId + "&ReceiverName=" + URLEncoder.encode(receiverName) + "&ReceiverTel=" + URLEncoder.encode(receiverTel) + "&ReceiverId=" + receiverId + "&OrderIdentity=" + orderIdentity + AppConfig.getCommonParams(activity1);
            SubmitResult submitResult = new SubmitResult(HttpClient.request(activity1, url, 0, true, false));
            
            // Dismissed before the status is checked, so the dialog closes on both success and
            // failure.
            WeShopOrderCartView.getLoadingDialog(this.submitStarter.clickListener.view).dismiss();
            if (submitResult.status.success)
            {
                Intent i = new Intent();
                // The result code is set before the next screen opens, so the cart's caller
                // receives 10009 whichever branch follows.
                WeShopOrderCartView.getActivity(this.submitStarter.clickListener.view).setResult(10009, i);
                if (submitResult.needPay)
                {
                    Intent localIntent1 = new Intent(WeShopOrderCartView.getActivity(this.submitStarter.clickListener.view), WeShopPayActivity.class);
                    // The trade ids from the server are the only input the pay screen gets from
                    // here.
                    localIntent1.putExtra("TIDs", submitResult.tradeIds);
                    WeShopOrderCartView.getActivity(this.submitStarter.clickListener.view).startActivityForResult(localIntent1, 60234);
                }
                else
                {
                	Intent localIntent2 = new Intent(WeShopOrderCartView.getActivity(this.submitStarter.clickListener.view), BaseActivity.class);
                    ActionItem localActionItem = new ActionItem();
                    // Without payment, a generic activity is opened with this action type and the
                    // buyok flag.
                    localActionItem.actionId = 200003;
                    localIntent2.putExtra("buyok", true);
                    localIntent2.putExtra("ActionItem", localActionItem);
                    // Both branches use request code 60234, the same code
                    // OrderCartActivityResultListener checks.
                    WeShopOrderCartView.getActivity(this.submitStarter.clickListener.view).startActivityForResult(localIntent2, 60234);
                }
            }
            else
            {
            	// Failures reach the user through the main handler. An exception, by contrast,
            	// only closes the dialog and is logged.
            	WeShopOrderCartView.getMainHandler(this.submitStarter.clickListener.view).post(new OrderCartSubmitResultRunnable(this, submitResult));
            }
        }
        catch (Exception exception1)
        {
        	WeShopOrderCartView.getLoadingDialog(this.submitStarter.clickListener.view).dismiss();
            exception1.printStackTrace();
        }
    }
}
