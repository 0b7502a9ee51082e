/*
 * Loads the first page of a list for an action item on a background thread and then presents it.
 * The constructor shows a loading dialog. doInBackground calls ApiClient.loadList for page 1 with
 * cache flag false and stores the result in a field that onPostExecute reads. A successful,
 * non-empty result either starts an activity carrying the list, or, for a negative launchMode,
 * adds a view chosen by viewType to the given layout. Other outcomes show an error through
 * ActionDispatcher, and the loading dialog is dismissed at the end.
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
import cn.zhui.client75043.view.CListFullView;
import cn.zhui.client75043.view.CListGMapView;
import cn.zhui.client75043.view.CListGalleryView;
import cn.zhui.client75043.view.CListGridImgTxtView;
import cn.zhui.client75043.view.CListGridView;
import cn.zhui.client75043.view.CListMapView;
import cn.zhui.client75043.view.CListView;
import cn.zhui.client75043.view.CShakeView;

public final class ListOpenTask extends AsyncTask<Object, Object, Object> {

	/**
	 * Set by loadListInfo on the worker thread and read by onPostExecute. It stays null when
	 * loading throws, which leads to the load_failed error.
	 */
	private ListInfo listInfo;
	private Intent intent;
	private Context context;
	private ActionItem actionItem;
	/**
	 * A negative value embeds a view in layout; 0 starts the activity with startActivity, and 1
	 * starts it with startActivityForResult.
	 */
	private int launchMode;
	private InnerItem innerItem;
	private LayoutRelative layout;
	private RelativeLayout.LayoutParams layoutParams;
	private String extra;
	private LoadingDialog loadingDialog;

	@Override
	protected final Object doInBackground(Object[] paramArrayOfObject) {
		return loadListInfo();
	}

	@Override
	protected final void onPostExecute(Object paramObject) {
		ListInfo localListInfo = (ListInfo) paramObject;
		// The field is checked here; it holds the same value as the parameter, since
		// doInBackground returns it.
		if (listInfo != null) {
			// A successful status with no gallery or row items is handled like a failure and shows
			// the status message.
			if ((listInfo.status.success) && ((listInfo.galleryItems.size() > 0) || (listInfo.rowItems.size() > 0))) {
				if (launchMode >= 0) {
					// View type 10 opens CListGMapView only when map_enabled is "1" and
					// price_format is "2"; every other case opens BaseActivity.
					if ((context.getString(R.string.map_enabled).equals("1")) && (actionItem.viewType == 10) && ((context.getString(R.string.price_format)).equals("2"))) {
						intent = new Intent(context, CListGMapView.class);
					} else {
						intent = new Intent(context, BaseActivity.class);
					}
					intent.putExtra("ListInfo", listInfo);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);

					// Without keepHistory the activity is flagged NO_HISTORY, so it leaves the
					// back stack once the user navigates away from it.
					if (!actionItem.keepHistory)
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

					if (launchMode == 0) {
						context.startActivity(intent);
					} else if (launchMode == 1) {
						((Activity) context).startActivityForResult(intent, 60234);
					}
				} else {
					// Each case applies the shared layoutParams, passes the activity, action item
					// and list to a, and adds the view to layout. Types 5, 6 and any unlisted type
					// all get a plain CListView.
					switch (actionItem.viewType) {
					case 1: {
						CListGridView localCListGridView = new CListGridView(context);
						localCListGridView.setLayoutParams(layoutParams);
						localCListGridView.a((BaseActivity) context, actionItem, listInfo);
						layout.addView(localCListGridView);
						break;
					}
					case 2: {
						CListGalleryView localCListGalleryView = new CListGalleryView(context);
						localCListGalleryView.setLayoutParams(layoutParams);
						localCListGalleryView.a((BaseActivity) context, actionItem, listInfo);
						layout.addView(localCListGalleryView);
						break;
					}
					case 3: {
						CListGridImgTxtView localCListGridImgTxtView = new CListGridImgTxtView(context);
						localCListGridImgTxtView.setLayoutParams(layoutParams);
						localCListGridImgTxtView.a((BaseActivity) context, actionItem, listInfo);
						layout.addView(localCListGridImgTxtView);
						break;
					}
					case 4: {
						CListFullView localCListFullView = new CListFullView(context);
						localCListFullView.setLayoutParams(layoutParams);
						localCListFullView.a((BaseActivity) context, actionItem, listInfo);
						layout.addView(localCListFullView);
						break;
					}
					case 5: {
						CListView localCListView2 = new CListView(context);
						localCListView2.setLayoutParams(layoutParams);
						localCListView2.a((BaseActivity) context, actionItem, listInfo);
						layout.addView(localCListView2);
						break;
					}
					case 6: {
						CListView localCListView1 = new CListView(context);
						localCListView1.setLayoutParams(layoutParams);
						localCListView1.a((BaseActivity) context, actionItem, listInfo);
						layout.addView(localCListView1);
						break;
					}
					case 10: {
						// Type 10 falls back in steps. CListGMapView is started as an activity
						// when both flags match, CListMapView is embedded when only map_enabled is
						// "1", and otherwise a CListView is used.
						if ((context.getString(R.string.map_enabled)).equals("1")) {
							if ((context.getString(R.string.price_format)).equals("2")) {
								Intent mapIntent = new Intent(context, CListGMapView.class);
								mapIntent.putExtra("ListInfo", listInfo);
								mapIntent.putExtra("ActionItem", actionItem);
								mapIntent.putExtra("ZID", actionItem.zid);
								mapIntent.putExtra("ActionID", actionItem.actionId);
								mapIntent.putExtra("SourceID", actionItem.sourceId);
								mapIntent.putExtra("ActionParam", actionItem.actionParam);
								mapIntent.putExtra("InnerItem", innerItem);
								context.startActivity(mapIntent);
								break;
							}
							CListMapView localCListMapView = new CListMapView(context);
							localCListMapView.setLayoutParams(layoutParams);
							localCListMapView.a((BaseActivity) context, listInfo);
							layout.addView(localCListMapView);
							break;
						}
						CListView localCListView3 = new CListView(context);
						localCListView3.setLayoutParams(layoutParams);
						localCListView3.a((BaseActivity) context, actionItem, listInfo);
						layout.addView(localCListView3);
						break;
					}
					// These types build a CShakeView from the action item alone; the loaded list
					// is not passed to it.
					case 11:
					case 12:
					case 18:
					case 19: {
						CShakeView localCShakeView = new CShakeView(context);
						localCShakeView.setLayoutParams(layoutParams);
						localCShakeView.a((BaseActivity) context, actionItem);
						layout.addView(localCShakeView);
						break;
					}
					default: {
						CListView localCListView4 = new CListView(context);
						localCListView4.setLayoutParams(layoutParams);
						localCListView4.a((BaseActivity) context, actionItem, listInfo);
						layout.addView(localCListView4);
						break;
					}
					}
				}
			} else {
				ActionDispatcher.showError((Activity) context, listInfo.status.message, listInfo.status);
			}
		} else {
			// Reached when loadList threw, so there is no status message and the generic
			// load_failed string is shown.
			ActionDispatcher.showError((Activity) context, context.getString(R.string.load_failed), null);
		}
		loadingDialog.dismiss();
		super.onPostExecute(localListInfo);
	}

	public ListOpenTask(Context paramContext, ActionItem paramActionItem, String paramString, int paramInt, InnerItem paramInnerItem,
			LayoutRelative paramLayoutRelative, RelativeLayout.LayoutParams paramLayoutParams) {
		this.context = paramContext;
		this.actionItem = paramActionItem;
		this.launchMode = paramInt;
		this.innerItem = paramInnerItem;
		this.layout = paramLayoutRelative;
		this.layoutParams = paramLayoutParams;
		this.extra = paramString;
		// The loading dialog appears as soon as the task is constructed, before execute is called.
		this.loadingDialog = LoadingDialog.create(paramContext);
		this.loadingDialog.show();
	}

	private ListInfo loadListInfo() {
		try {
			// Always requests page 1 with cache flag false. An exception is printed and leaves
			// listInfo null.
			this.listInfo = ApiClient.loadList(context, actionItem, extra, 1, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return listInfo;
	}
}
