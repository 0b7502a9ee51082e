/*
 * Loads a module page in the background and then, in onPostExecute, shows it according to
 * actionType. A value of 0 starts a BaseActivity, 1 starts it for a result, and any negative value
 * builds a ModulePageView into the given container. A failed status or a missing page goes to
 * ActionDispatcher.showError. The loading dialog is shown from the constructor and dismissed at
 * the end of onPostExecute.
 */
package unnamed;

import cn.zhui.client75043.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.component.LayoutRelative;
import cn.zhui.client75043.view.ModulePageView;

public final class PageLoadTask extends AsyncTask
{
	private ActionItem actionItem;
	
	/**
	 * Set by the background fetch and read in onPostExecute. It stays null if the fetch threw or
	 * returned null.
	 */
	private ModulePage pageData;
	
	private RelativeLayout.LayoutParams layoutParams;
	
	private Context context;
	
	private LoadingDialog dialog;
	
	private int actionType;
	
	private InnerItem innerItem;
	
	private Intent intent;
	
	private LayoutRelative container;
	
	private String param;

	@Override
	protected final Object doInBackground(Object[] params)
	{
		return fetchPage();
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		if (pageData != null)
		{
			if (!pageData.status.success)
				ActionDispatcher.showError((Activity)context, pageData.status.message, pageData.status);
			else if (actionType >= 0)
			{
				intent = new Intent(context, BaseActivity.class);
				intent.putExtra("ModulePage", pageData);
				intent.putExtra("ActionItem", actionItem);
				intent.putExtra("ZID", actionItem.zid);
				intent.putExtra("ActionID", actionItem.actionId);
				intent.putExtra("SourceID", actionItem.sourceId);
				intent.putExtra("ActionParam", actionItem.actionParam);
				intent.putExtra("InnerItem", innerItem);
				// Without keepHistory the new activity gets FLAG_ACTIVITY_NO_HISTORY, so it leaves
				// the back stack once the user moves away from it.
				if (!actionItem.keepHistory)
					intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				// An actionType of 1 starts the activity for a result under request code 60234,
				// which comes back to the calling activity's onActivityResult.
				if (actionType == 0)
					context.startActivity(intent);
				else if (actionType == 1)
					((Activity)context).startActivityForResult(intent, 60234);
			}
			else
			{
				// A negative actionType embeds the page in place: the view is sized with the
				// caller's layout params and added to the container.
				ModulePageView modulePageView = new ModulePageView(context);
				modulePageView.setLayoutParams(layoutParams);
				modulePageView.bind((BaseActivity)context, actionItem, pageData);
				container.addView(modulePageView);
			}
		}
		else
			ActionDispatcher.showError((Activity)context, context.getString(R.string.load_failed), null);
			
		// Reached on the success, failed-status and null paths alike, so the dialog opened in the
		// constructor is closed after each of them.
		dialog.dismiss();
		super.onPostExecute(result);
	}

	public PageLoadTask(Context context, ActionItem actionItem, String param, int actionType, InnerItem innerItem, LayoutRelative container, android.widget.RelativeLayout.LayoutParams params)
	{
		this.context = context;
		this.actionItem = actionItem;
		this.actionType = actionType;
		this.innerItem = innerItem;
		this.container = container;
		layoutParams = params;
		this.param = param;
		dialog = LoadingDialog.create(context);
		this.dialog.show();
	}

	private ModulePage fetchPage()
	{
		try
		{
			// The extra param is appended to the item's own actionParam, so "id=5" and "&page=2"
			// give "id=5&page=2".
			pageData = ApiClient.loadModulePage(context, actionItem.target, actionItem.actionParam + param);
		} catch (Exception e)
		{
			// A failure leaves pageData null, which onPostExecute reports as a load failure.
			e.printStackTrace();
		}
		return pageData;
	}
}
