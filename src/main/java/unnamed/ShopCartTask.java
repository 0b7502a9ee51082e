/*
 * Loads the shopping-cart list in the background and then either opens a BaseActivity carrying it
 * as "ShopCartListInfo" or embeds a WeShopCartView in a given container. A LoadingDialog is shown
 * as soon as the task is constructed and is dismissed at the end of onPostExecute on every branch.
 * loadShopCart keeps the response in the result field and also returns it, so the intent extra and
 * the onPostExecute argument are the same object. Errors go through ActionDispatcher.showError,
 * which needs context to be an Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.R;
import cn.zhui.client75043.component.LayoutRelative;
import cn.zhui.client75043.view.WeShopCartView;

/**
 * 异步加载购物车内容任务类，
 */
public final class ShopCartTask extends AsyncTask {
	
	private LoadingDialog progressDialog;
	
	private Context context;
	private Intent intent;			     //Activity跳转意图。

	private ActionItem actionItem;		 //ActionItem对象。
	/**
	 * mode picks the display. 0 starts the activity, 1 starts it for a result with request code
	 * 60234, and any other positive value builds the intent but starts nothing. A negative value
	 * embeds the view instead.
	 */
	private int mode;					 //模式。
	private InnerItem innerItem; 		 //软件内连子项。

	private ShopCartListResponse result;                      //购物车列表响应对象。
	private LayoutRelative container;                         //显示CartView的容器。
	private RelativeLayout.LayoutParams layoutParams;						//LayoutParams。

	
	/**
	 * 构造方法。
	 * 
	 * @param context：Context。
	 * @param action：ActionItem对象。
	 * @param mode：模式。
	 * @param innerItem：软件内连子项。
	 * @param container：显示容器。
	 * @param layoutParams：LayoutParams。　
	 */
	public ShopCartTask(Context context, ActionItem action, int mode, InnerItem innerItem,
			LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = action;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		
		progressDialog = LoadingDialog.create(context);
		progressDialog.show();
	}
	
	
	/**
	 * 异步任务加载购物车列表。
	 * 
	 */
	@Override
	protected final Object doInBackground(Object[] params) {
		return loadShopCart();
	}
	/* (non-Javadoc)
	 * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
	 */
	@Override
	protected final void onPostExecute(Object result) {
		ShopCartListResponse shopCartResponse = (ShopCartListResponse)result;
		
		if (shopCartResponse != null) {
			if (shopCartResponse.status.success) {
				//显示内连页面。
				if (mode >= 0) {
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("ShopCartListInfo", this.result);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);
					
					// Unless the action asks to keep history, the new activity gets
					// FLAG_ACTIVITY_NO_HISTORY and is not kept in the back stack; setFlags
					// replaces any earlier flags.
					if (!actionItem.keepHistory) {
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					
					if (mode == 0) {
						context.startActivity(intent);
					}
					else if (mode == 1) {
						((Activity)context).startActivityForResult(intent, 60234);
					}
				}
				//显示内嵌View。
				else {
					// Embedded mode needs the container and layoutParams given to the constructor,
					// and a context that is a BaseActivity for bindData.
					WeShopCartView cartView = new WeShopCartView(context);
					cartView.setLayoutParams(layoutParams);
					cartView.bindData((BaseActivity)context, this.result);
					container.addView(cartView);
				}
			}else {
				ActionDispatcher.showError(((Activity)context), shopCartResponse.status.message,
						shopCartResponse.status);
			}
	    }else {
			ActionDispatcher.showError(((Activity)context), context.getString(R.string.load_failed), null);
		}

		progressDialog.dismiss();
		
		super.onPostExecute(shopCartResponse);
	}
	
	
	/**
	 * 加载购物车列表。
	 * 
	 * @return 返回ShopCartListResponse对象，如果发生异常，则返回当前已有的结果（可能为null）。
	 */
	private ShopCartListResponse loadShopCart() {
		try {
			// The cart is fetched with only the context. An exception is printed and leaves result
			// as it was, null on a first run, which onPostExecute reports as load_failed.
			result = ApiClient.getShopCartList(context);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		
		return result;
	}
}
