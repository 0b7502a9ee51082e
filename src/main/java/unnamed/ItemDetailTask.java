/*
 * Loads one item's detail from the server in the background while a loading dialog is shown, then
 * either embeds a detail page into a supplied container or opens a new screen with the result. The
 * constructor shows the dialog at once. doInBackground fetches the JSON and parses it into the
 * result field. onPostExecute then runs on the UI thread and picks a path from the type value: a
 * negative type embeds, 0 starts the screen, and 1 starts it for a result. A failed request or
 * parse leaves the result null and shows the network error; a server-side failure shows the status
 * message.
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
import cn.zhui.client75043.view.WeShopDetailPageView;
import org.json.JSONObject;

public final class ItemDetailTask extends AsyncTask
{
	private Context 		context;
	private ActionItem 		action;
	private int 			ptrType;
	private LoadingDialog 	loadingDialog;
	private Intent 			intent;
	private InnerItem 		innerItem;
	/**
	 * Set only by loadItem; stays null if parsing the id, the request or the response throws.
	 */
	private ItemDetailResponse 	result;
	private RelativeLayout.LayoutParams 	layoutParams;
	private LayoutRelative 	container;
	
	@Override
	protected Object doInBackground(Object[] params) 
	{
		return loadItem();
	}

	@Override
	protected void onPostExecute(Object res) 
	{
		// A null result means loadItem caught an exception.
		if(null==this.result)
		{
			ActionDispatcher.showError(
					(Activity)context, 
					context.getString(R.string.net_error), 
					null
			);
		}
		else
		{
			if(this.result.status.success)
			{
				// The embedding path uses the container and the layout params, so both must be
				// non-null when the type is negative.
				if(0>ptrType)
				{
					WeShopDetailPageView weshopDetailView = new WeShopDetailPageView(context);
					weshopDetailView.setLayoutParams(layoutParams);
					weshopDetailView.init(
							(BaseActivity)context, 
							action, 
							this.result
					);
					
					container.addView(weshopDetailView);
				}
				else
				{
					intent = new Intent(
							context, 
							BaseActivity.class
					);
					
					intent.putExtra(
							"WeShopItemInfo", 
							this.result
					);
					
					intent.putExtra(
							"ActionItem", 
							action
					);
					intent.putExtra(
							"ZID", 
							action.zid
					);
					intent.putExtra(
							"ActionID", 
							action.actionId
					);
					intent.putExtra(
							"SourceID", 
							action.sourceId
					);
					intent.putExtra(
							"ActionParam", 
							action.actionParam
					);
					intent.putExtra(
							"InnerItem", 
							innerItem
					);
					
					// Without keepHistory, the opened screen is flagged so it is not kept in the
					// back stack.
					if(!action.keepHistory)
					{
						intent.setFlags(
								Intent.FLAG_ACTIVITY_NO_HISTORY
						);
					}
					
					// For a type above 1, the intent is built but no screen is started.
					if(0==ptrType)
					{
						context.startActivity(intent);
					}
					else if(1==ptrType)
					{
						((Activity)context).startActivityForResult(
								intent, 
								60234
						);
					}
				}
			}
			else
			{
				ActionDispatcher.showError(
						(Activity)context, 
						this.result.status.message, 
						this.result.status
				);
			}
		}
		
		// The dialog is dismissed on every path, including both error paths.
		loadingDialog.dismiss();
		super.onPostExecute(res);
	}

	public ItemDetailTask(Context context, ActionItem action, int type, 
			InnerItem item, LayoutRelative layoutRelative, RelativeLayout.LayoutParams params)
	{
		super();
		this.context 		= context;
		this.action 		= action;
		this.ptrType 		= type;
		this.innerItem 		= item;
		this.container 		= layoutRelative;
		this.layoutParams 	= params;
		loadingDialog 		= LoadingDialog.create(context);
		loadingDialog.show();
	}
	
	private ItemDetailResponse loadItem()
	{
		try {
			// sourceId must parse as a decimal long; for example "123" gives itemId=123. A
			// non-numeric id throws, is caught below and leaves the result null.
			long id = Long.parseLong(action.sourceId);
			
			String url = AppConfig.getServerUrl(context, "") + 
						 "/weshop/item/WsItemDetails." + 
						 AppConfig.pageExtension + 
						 "?itemId=" + 
						 id + 
						 AppConfig.getCommonParams(context);
			
			JSONObject json = 
					HttpClient.request(	context, 
									url, 
									0, 
									true, 
									false
					);
		
			this.result = new ItemDetailResponse(json);
		} catch(Exception e) {
			e.printStackTrace();
		}
		
		return this.result;
	}
}
