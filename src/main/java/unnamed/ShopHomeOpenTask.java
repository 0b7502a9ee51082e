/*
 * Loads a shop's home page in the background and opens it, either as a new BaseActivity or as a
 * WeShopShopHomeView added to the given container. The constructor shows a loading dialog at once.
 * loadHome fills the result field off the UI thread, and onPostExecute reads that field rather
 * than its argument and always dismisses the dialog. The type decides the destination.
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
import cn.zhui.client75043.view.WeShopShopHomeView;

public final class ShopHomeOpenTask extends AsyncTask
{
    private ShopHomeResult result;
    private Intent intent;
    private Context context;
    private ActionItem item;
    private InnerItem innerItem;
    /**
     * A negative type builds the view into the container, 0 starts the activity, 1 starts it for a
     * result, and a type above 1 builds the intent but starts nothing.
     */
    private int type;
    private LoadingDialog dialog;
    private RelativeLayout.LayoutParams layoutParams;
    private LayoutRelative container;
        
    @Override
    protected final Object doInBackground(Object[] args)
    {
    	return loadHome();
    }
    
    @Override
    protected final void onPostExecute(Object res)
    {
    	// A null result means the request threw before a result was built, and the user is told
    	// there is no network.
    	if (this.result != null)
        {
        	if (this.result.status.success)
        	{
        		if (type >= 0)
        		{
	        		intent = new Intent(context, BaseActivity.class);                       		
	        		intent.putExtra("ShopHomeIndex", this.result);
	        		intent.putExtra("ActionItem", item);
	        		intent.putExtra("ZID", item.zid);
	        		intent.putExtra("ActionID", item.actionId);
	        		intent.putExtra("SourceID", item.sourceId);
	        		intent.putExtra("ActionParam", item.actionParam);
	        		intent.putExtra("InnerItem", innerItem);
	        		// Without keepHistory the activity is started with no history, so it leaves
	        		// the back stack once the user navigates away.
	        		if (!item.keepHistory)
	        			intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
	        		if (type == 0)
	        			context.startActivity(intent);
	        		else if (type == 1)
	        			((Activity)context).startActivityForResult(intent, 60234);
        		}
        		else
        		{
	        		WeShopShopHomeView shopHomeView = new WeShopShopHomeView(context);
					shopHomeView.setLayoutParams(layoutParams);
				    // init needs the context to be a BaseActivity.
				    shopHomeView.init((BaseActivity)context, item, this.result);
					container.addView(shopHomeView);
        		}
		    }
		    else
		    	ActionDispatcher.showError((Activity)context, this.result.status.message, this.result.status);
        }
        else
        	ActionDispatcher.showError((Activity)context, context.getString(R.string.no_network), null);
    	dialog.dismiss();
    	super.onPostExecute(res);
    }
    
    public ShopHomeOpenTask(Context context, ActionItem item, int type, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
	{
        this.context = context;
        this.item = item;
        this.type = type;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        dialog = LoadingDialog.create(context);
        dialog.show();
    }
	
    private ShopHomeResult loadHome()
	{
        try
        {
	        String action = item.actionParam;
	    	String url = AppConfig.getServerUrl(context, "") + "/weshop/shop/wsindex." + AppConfig.pageExtension + "?" + action + AppConfig.getCommonParams(context);
            result = new ShopHomeResult(HttpClient.request(context, url, 0, true, false));
        }
        catch (Exception e)
        {
        	e.printStackTrace();
        	// The dialog is also dismissed here, and onPostExecute dismisses it again.
        	dialog.dismiss();
        }
		return result;
	}
}
