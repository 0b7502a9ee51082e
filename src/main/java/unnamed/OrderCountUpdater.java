/*
 * Shows the order counts from one OrderCountResponse on the user info view. OrderCountLoader posts
 * it to the view's handler after a successful request, so it runs on the UI thread. It first hides
 * the loading view, then handles five counts the same way: waiting pay, waiting send, waiting
 * receive, waiting comment and refund. A count above zero shows its badge with that number, so 3
 * shows "3"; zero or a negative count hides the badge, so an old number does not remain.
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.view.WeShopUserInfoView;

final class OrderCountUpdater implements Runnable {
	private OrderCountLoader loader;
	private OrderCountResponse result;
	
	OrderCountUpdater(OrderCountLoader loader, OrderCountResponse result){
		this.loader = loader;
		this.result = result;
	}
	@Override
	public final void run() {
		WeShopUserInfoView.getLoadingView(loader.view).setVisibility(View.GONE);
		if(result.waitPayCount > 0){
			WeShopUserInfoView.getWaitPayCountView(loader.view).setVisibility(View.VISIBLE);
			// Concatenating with "" turns the int into text; an int passed alone to setText would
			// be read as a string resource id.
			WeShopUserInfoView.getWaitPayCountView(loader.view).setText("" + result.waitPayCount);
		}else{
			WeShopUserInfoView.getWaitPayCountView(loader.view).setVisibility(View.GONE);
		}
		if(result.waitSendCount > 0){
			WeShopUserInfoView.getWaitSendCountView(loader.view).setVisibility(View.VISIBLE);
			WeShopUserInfoView.getWaitSendCountView(loader.view).setText("" + result.waitSendCount);
		}else{
			WeShopUserInfoView.getWaitSendCountView(loader.view).setVisibility(View.GONE);
		}
		if(result.waitReceiveCount > 0){
			WeShopUserInfoView.getWaitReceiveCountView(loader.view).setVisibility(View.VISIBLE);
			WeShopUserInfoView.getWaitReceiveCountView(loader.view).setText("" + result.waitReceiveCount);
		}else{
			WeShopUserInfoView.getWaitReceiveCountView(loader.view).setVisibility(View.GONE);
		}
		if(result.waitCommentCount > 0){
			WeShopUserInfoView.getWaitCommentCountView(loader.view).setVisibility(View.VISIBLE);
			WeShopUserInfoView.getWaitCommentCountView(loader.view).setText("" + result.waitCommentCount);
		}else{
			WeShopUserInfoView.getWaitCommentCountView(loader.view).setVisibility(View.GONE);
		}
		if(result.refundCount > 0){
			WeShopUserInfoView.getRefundCountView(loader.view).setVisibility(View.VISIBLE);
			WeShopUserInfoView.getRefundCountView(loader.view).setText("" + result.refundCount);
		}else{
			WeShopUserInfoView.getRefundCountView(loader.view).setVisibility(View.GONE);
		}
	}
}
