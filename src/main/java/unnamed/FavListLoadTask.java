/*
 * Loads the first 20 entries of a favourites list from the server on a background thread, with a
 * loading dialog shown from construction until the result is handled. The request URL is built
 * from the action item's parameter. On success, modes 0 and 1 open BaseActivity with the list and
 * action details as extras, and a negative mode adds a CListView to the given container. A failed
 * status or a failed request shows an error instead.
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
import cn.zhui.client75043.view.CListView;

public final class FavListLoadTask extends AsyncTask
{
	private LoadingDialog loadingDialog;
	private Context context;
	private ListInfo listInfo;
	private ActionItem actionItem;
	private int openMode;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private Intent intent;

	public FavListLoadTask(Context paramContext, ActionItem paramActionItem, int paramInt, InnerItem paramInnerItem, LayoutRelative paramLayoutRelative, RelativeLayout.LayoutParams paramLayoutParams)
	{
		this.context = paramContext;
		this.actionItem = paramActionItem;
		this.openMode = paramInt;
		this.innerItem = paramInnerItem;
		this.container = paramLayoutRelative;
		this.layoutParams = paramLayoutParams;
		this.loadingDialog = LoadingDialog.create(paramContext);
		this.loadingDialog.show();
	}

	protected final Object doInBackground(Object[] paramArrayOfObject)
	{
		return loadList();
	}

	/**
	 * Returns the parsed list, or the null field when the request or parse throws, so
	 * onPostExecute can tell a failure from a server status.
	 */
	private ListInfo loadList()
	{
		try
		{
			Context localContext = this.context;
			String str1 = this.actionItem.actionParam;
			// With actionParam "FilterType=0" the URL becomes the server URL +
			// "/weshop/item/WsItemFavList." + page extension +
			// "?FilterType=0&CurrentPage=1&PageSize=20", and the common parameters are appended
			// after that.
			StringBuilder localStringBuilder = new StringBuilder(String.valueOf(AppConfig.getServerUrl(localContext, ""))).append("/weshop/item/WsItemFavList.").append(AppConfig.pageExtension).append("?").append(str1).append("&CurrentPage=1&PageSize=20");
			String str2 = localStringBuilder.append(AppConfig.getCommonParams(localContext)).toString();
			ListInfo localListInfo = new ListInfo(HttpClient.request(localContext, str2, 0, true, false));
			// The result is kept in the field because onPostExecute reads the field, not its
			// parameter.
			this.listInfo = localListInfo;
			return this.listInfo;
		}
		catch (Exception localException)
		{
			localException.printStackTrace();
			this.loadingDialog.dismiss();
		}
		return this.listInfo;
	}

	protected final void onPostExecute(Object paramObject)
	{
		ListInfo localListInfo = (ListInfo)paramObject;
		// A null field means the request threw, so the generic load_failed string is shown rather
		// than a server message.
		if (this.listInfo != null)
		{
			if (this.listInfo.status.success)
			{
				// Only modes 0 and 1 start an activity; another non-negative mode builds the
				// intent and starts nothing. Negative modes need a BaseActivity context and a
				// non-null container and layout params.
				if (this.openMode >= 0)
				{
					this.intent = new Intent(this.context, BaseActivity.class);
					this.intent.putExtra("ListInfo", this.listInfo);
					this.intent.putExtra("ActionItem", this.actionItem);
					this.intent.putExtra("ZID", this.actionItem.zid);
					this.intent.putExtra("ActionID", this.actionItem.actionId);
					this.intent.putExtra("SourceID", this.actionItem.sourceId);
					this.intent.putExtra("ActionParam", this.actionItem.actionParam);
					this.intent.putExtra("InnerItem", this.innerItem);
					// setFlags replaces every flag on the intent, so NO_HISTORY is the only one
					// set when the item should not stay in history.
					if (!this.actionItem.keepHistory)
						this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					if (this.openMode == 0)
						this.context.startActivity(this.intent);
					else if (this.openMode == 1)
						((Activity)this.context).startActivityForResult(this.intent, 60234);
				}
				else
				{
					CListView localCListView = new CListView(this.context);
					localCListView.setLayoutParams(this.layoutParams);
					localCListView.a((BaseActivity)this.context, this.actionItem, this.listInfo);
					this.container.addView(localCListView);
				}
			}
			else
			{
				ActionDispatcher.showError((Activity)this.context, this.listInfo.status.message, this.listInfo.status);
			}
		}
		else
		{
			ActionDispatcher.showError((Activity)this.context, this.context.getString(R.string.load_failed), null);
		}
		// The dialog is dismissed on every path through this method.
		this.loadingDialog.dismiss();
		super.onPostExecute(localListInfo);
	}
}
