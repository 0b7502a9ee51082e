package unnamed;

import android.view.View;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.view.WeShopUserInfoView;

/**
 * Requests the order counts in the background. A success is posted to the view's handler; a failure
 * hides the loading view and shows the message.
 */
public final class OrderCountLoader implements Runnable {
	final WeShopUserInfoView view;
	
	public OrderCountLoader(WeShopUserInfoView view){
		this.view = view;
	}
	@Override
	public final void run() {
		try{
			BaseActivity act = WeShopUserInfoView.getActivity(view);
			// The URL is the server base, then "/weshop/order/wsordernumber.", then the extension,
			// then "?" and the common parameters.
			final String url = AppConfig.getServerUrl(act, "") + "/weshop/order/wsordernumber." + AppConfig.pageExtension + "?" + AppConfig.getCommonParams(act);
			
			OrderCountResponse response = new OrderCountResponse(HttpClient.request(act, url, 0, true, false));
			
			if(response.status.success){
				WeShopUserInfoView.getHandler(view).post(new OrderCountUpdater(this, response));
			}else{
				WeShopUserInfoView.getHandler(view).post(new Runnable() {
					public void run() {
						WeShopUserInfoView.getLoadingView(view).setVisibility(View.GONE);
					}
				});
				WeShopUserInfoView.showMessage(view, WeShopUserInfoView.getActivity(view), response.status.message);
			}
		}catch(Exception e){
			// Network and parse errors are only logged. Nothing is shown to the user.
			e.printStackTrace();
		}
	}
}
