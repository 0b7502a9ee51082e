/*
 * Loads a home page from the server in the background while a loading dialog is shown. The page is
 * then either opened in a new BaseActivity or embedded as a personal-center view, depending on
 * openMode. The constructor shows the dialog, and doInBackground calls loadHomePage, which stores
 * the page in the homePage field. onPostExecute reads that field on the main thread, shows an
 * error instead for a null page or an unsuccessful status, and finally dismisses the dialog.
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
import cn.zhui.client75043.view.WeShopPersonalCenterView;

public final class HomePageLoadTask extends AsyncTask
{
	private Intent intent;
	private HomePage homePage;
	private Context context;
	private ActionItem actionItem;
	/**
	 * A value of 0 calls startActivity and 1 calls startActivityForResult with request code 60234.
	 * Any other non-negative value builds the intent without starting it. A negative value embeds
	 * the page in the container instead.
	 */
	private int openMode;
	private InnerItem innerItem;
	/**
	 * Read only when openMode is negative; the embedded view is added here, sized by layoutParams.
	 */
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private LoadingDialog loadingDialog;

	protected final Object doInBackground(Object[] params)
    {
        return this.loadHomePage();
    }
	
	/**
	 * Runs on the main thread. The context is cast to Activity for mode 1 and the error paths, and
	 * to BaseActivity for embedding, so it must be one of those in these cases.
	 */
	protected final void onPostExecute(Object result)
    {
		HomePage homePage = (HomePage)result;
		if (this.homePage != null) {
	        if (this.homePage.status.success) {
	            if (this.openMode >= 0) {
	            	this.intent = new Intent(this.context, BaseActivity.class);
	            	this.intent.putExtra("HomePage", this.homePage);
	            	this.intent.putExtra("ActionItem", this.actionItem);
	            	this.intent.putExtra("ZID", this.actionItem.zid);
	            	this.intent.putExtra("ActionID", this.actionItem.actionId);
	            	this.intent.putExtra("SourceID", this.actionItem.sourceId);
	            	this.intent.putExtra("ActionParam", this.actionItem.actionParam);
	            	this.intent.putExtra("InnerItem", this.innerItem);
	                
	            	// Without keepHistory, the started activity is not kept on the back stack once
	            	// the user leaves it.
	            	if (!this.actionItem.keepHistory) {
	            		this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
	                }
	            	
	                if (this.openMode == 0) {
	                	this.context.startActivity(this.intent);
	                }
	                else if (this.openMode == 1) {
	                	((Activity)this.context).startActivityForResult(this.intent, 60234);
	                }
	            }
	            else {
                	WeShopPersonalCenterView personalCenterView = new WeShopPersonalCenterView(this.context);
                	personalCenterView.setLayoutParams(this.layoutParams);
                	personalCenterView.bindData((BaseActivity)this.context, this.actionItem, this.homePage);
                	this.container.addView(personalCenterView);
	            }
	        } else {
	        	ActionDispatcher.showError((Activity)this.context, this.homePage.status.message, this.homePage.status);
	        } 
		}
		else {
			// Reached when the request threw before the field was assigned, so there is no page.
			// The generic load_failed string is shown with no status.
			ActionDispatcher.showError((Activity)this.context, this.context.getString(R.string.load_failed), null);
		}
		
        loadingDialog.dismiss();
        super.onPostExecute(homePage);
    }
	
	/**
	 * The dialog appears as soon as the task is constructed, before execute is called.
	 */
	public HomePageLoadTask(Context context, ActionItem actionItem, int openMode, InnerItem innerItem, LayoutRelative relative, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
		this.openMode = openMode;
		this.innerItem = innerItem;
		this.container = relative;
		this.layoutParams = layoutParams;
		
		this.loadingDialog = LoadingDialog.create(context);
    	this.loadingDialog.show();
	}
	
	private HomePage loadHomePage() {
        try
        {
        	// Requests page 1 with 20 entries. The field is assigned only if the call returns
        	// normally.
        	homePage = ApiClient.getHomePage(this.context, actionItem.actionParam, 1, 20);
            return homePage;
        }
        catch (Exception e)
        {
        	e.printStackTrace();
        	loadingDialog.dismiss();
            return homePage;
        }
    }
}
