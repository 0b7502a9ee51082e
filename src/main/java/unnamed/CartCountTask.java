/*
 * Fetches the shopping-cart item count in the background and shows it when done. loadCartCount
 * builds the request URL from the server URL, a fixed path, the page extension and the common
 * params, and keeps the parsed CartCountResponse in cartResponse. onPostExecute then stores the
 * count in MyApplication.cartCount and either updates countView or refreshes the adapter. Failures
 * are reported through ActionDispatcher.showError, so context must be an Activity.
 */
package unnamed;

import cn.zhui.client75043.R;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client75043.MyApplication;

/**
 * 异步加载购物车商品数量任务类。
 */
public final class CartCountTask extends AsyncTask {
	
	private Context context;                                   //Context对象。
	private TextView countView;                                //显示购物车数量的TextView。
	private CartAdapter adapter;                               //CartAdapter对象。
	private CartCountResponse cartResponse;                    //购物车响应对象。

	
	/**
	 * 构造方法。
	 * 
	 * @param context：Context。
	 * @param countView：显示购物车数量的TextView。
	 * @param adapter：CartAdapter。
	 */
	public CartCountTask(Context context, TextView countView, CartAdapter adapter) {
		this.context = context;
		this.countView = countView;
		this.adapter =adapter;
	}
	
	
	@Override
	protected final Object doInBackground(Object[] params) {
		return loadCartCount();
	}
	@Override
	protected final void onPostExecute(Object result) {
		CartCountResponse cartCountResponse = (CartCountResponse)result;
		if (cartCountResponse != null) {
	    	
	    	if (cartCountResponse.status.success) {
	    		MyApplication.cartCount = cartResponse.count;
	    		// countView is only changed when no adapter was given; with an adapter the list is
	    		// refreshed instead. For example, a count of 3 shows "3", while a count of 0 hides
	    		// the view.
	    		if (countView != null && adapter == null) {
	    			if (cartResponse.count > 0) {
	    	    		countView.setVisibility(View.VISIBLE);
	    	    		countView.setText(cartResponse.count + "");
	    	    	}else {
	    	    		countView.setVisibility(View.GONE);
	    	    	}
				}
	    		
	    		if(adapter != null){
	    			adapter.notifyDataSetChanged();
	    		}
	    	}else {
	    		ActionDispatcher.showError(((Activity)context), cartCountResponse.status.message,
						cartCountResponse.status);
			}			
		}else {
			// A null result, from a failed request or parse, shows the generic load_failed text
			// with no status.
			ActionDispatcher.showError(((Activity)context), context.getString(R.string.load_failed), null);
		}
		super.onPostExecute(cartCountResponse);
	}
	
	
	/**
	 * 加载购物车数量。
	 * 
	 * @return 返回CartCountResponse对象，包含购物车数量，如果发生异常，则返回当前已有的结果（可能为null）。
	 */
	private CartCountResponse loadCartCount() {
		try {
			String profileURL = AppConfig.getServerUrl(context, "");
			
			StringBuilder sbContent = new StringBuilder();
			sbContent.append(profileURL);
			sbContent.append("/weshop/order/WsShopCartListSimple.");
			sbContent.append(AppConfig.pageExtension);
			sbContent.append("?");
			sbContent.append(AppConfig.getCommonParams(context));

			// Any exception here is only printed; cartResponse keeps its earlier value, which is
			// null on a first run.
			cartResponse = new CartCountResponse(HttpClient.request(context, sbContent.toString(), 0, true, false));
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return cartResponse;
	}
}
