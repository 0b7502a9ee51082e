/*
 * Fetches a form in the background and then, on the UI thread, either opens it in a new activity
 * or embeds it in a given container. The constructor shows a loading dialog at once.
 * doInBackground calls the API and stores the answer in a field. onPostExecute reads that field,
 * routes by launch mode, reports failures through the dispatcher and finally dismisses the dialog.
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
import cn.zhui.client75043.view.ActionView;

public final class ActionLoadTask
	extends AsyncTask<Object, Object, ApiFormResult>
{
	private Context context;
	private ActionItem actionItem;
	/**
	 * Launch mode: 0 starts the activity, 1 starts it for a result, and any negative value embeds
	 * an ActionView into the container instead.
	 */
	private int mode;
	private InnerItem innerItem;
	private LayoutRelative container;
	private int shareType;
	private String actionParam;
	private LoadingDialog progressDialog;
	private ApiFormResult result;
	private Intent intent;
	private RelativeLayout.LayoutParams layoutParams;
	
	@Override
	protected final ApiFormResult doInBackground(Object[] params)
	{			
		return requestResult();
	}

	@Override
	protected final void onPostExecute(ApiFormResult result)
	{			
		// Reads the field set by requestResult rather than the argument; after a normal run both
		// hold the same object, because requestResult returns that field.
		if (this.result != null)
		{
			if (this.result.status.success)
			{
				if (mode >= 0)
				{
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("ApiFormShowList", this.result);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);
					intent.putExtra("ShareType", shareType);
					// Unless the item asks to keep history, the new activity is left off the back
					// stack once the user leaves it.
					if (!actionItem.keepHistory)
					{
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					if (mode == 0)
					{
						context.startActivity(intent);
					}
					else if (mode == 1)
					{
						((Activity)context).startActivityForResult(intent, 60234);
					}
				}
				else
				{
					ActionView view = new ActionView(context);
					view.setLayoutParams(layoutParams);
					// Embedding casts the context, so in this mode the context must be a
					// BaseActivity.
					view.bindForm((BaseActivity)context, actionItem, this.result, 0);
					container.addView(view);				
				}				
			}
			else
			{
				ActionDispatcher.showError((Activity)context, this.result.status.message, this.result.status);
			}
		}
		else
		{
			ActionDispatcher.showError((Activity)context, context.getString(R.string.load_failed), null);
		}
		
		// Reached on every path, including a failed status and a null result.
		progressDialog.dismiss();
		super.onPostExecute(result);
	}

	public ActionLoadTask(Context context,
	ActionItem item,
	String param,
	int share,
	int launchMode,
	InnerItem inner,
	LayoutRelative layout,
	RelativeLayout.LayoutParams params)
	{
		this.context = context;
		actionItem = item;
		mode = launchMode;
		innerItem = inner;
		container = layout;
		layoutParams = params;
		shareType = share;
		actionParam = param;
		// The dialog appears as soon as the task is built, before execute is called.
		progressDialog = LoadingDialog.create(context);
		progressDialog.show();
	}

	private ApiFormResult requestResult()
	{
		try
		{
			// The extra parameter is appended directly to the item's own action parameter. A
			// thrown exception leaves the result null, and onPostExecute then reports the
			// load_failed message.
			result = ApiClient.requestForm(context, actionItem.zid, actionItem.actionId, actionItem.sourceId, actionItem.actionParam + actionParam, actionItem, false);
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
		}
		
		return result;
	}
}
