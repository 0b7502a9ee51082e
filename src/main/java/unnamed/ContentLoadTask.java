/*
 * Loads a page description in the background, then either opens it in a new activity or embeds a
 * matching page view in a given container. The constructor shows a loading dialog at once, and
 * onPostExecute dismisses it on every path. doInBackground picks an ApiClient loader by the action
 * item's showType. onPostExecute shows an error for a null result or failed status; otherwise
 * openMode decides between starting an activity, starting one for a result, or embedding a view.
 * Context is cast to Activity on several paths, and to BaseActivity when embedding.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.R;
import cn.zhui.client75043.component.LayoutRelative;
import cn.zhui.client75043.view.CommodityDetailPageView;
import cn.zhui.client75043.view.ContentShowView;
import cn.zhui.client75043.view.PersonDetailPageView;
import cn.zhui.client75043.view.WeiboDetailPageView;

public final class ContentLoadTask extends AsyncTask {
   private Context context;
   /**
    * 0 starts the activity, 1 starts it for a result, and a negative value embeds a view; any
    * other positive value builds the intent but launches nothing.
    */
   private int openMode;
   private ActionItem actionItem;
   /**
    * Written by the background load and read in onPostExecute; it stays null if loading throws
    * before a result is assigned.
    */
   private PageInfo result;
   private Intent intent;
   private LayoutRelative container;
   private RelativeLayout.LayoutParams layoutParams;
   private InnerItem innerItem;
   private String url;
   private LoadingDialog loadingDialog;

   public ContentLoadTask(Context context, ActionItem actionItem, String url, int openMode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
      this.context = context;
      this.actionItem = actionItem;
      this.openMode = openMode;
      this.innerItem = innerItem;
      this.container = container;
      this.layoutParams = layoutParams;
      this.url = url;
      loadingDialog = LoadingDialog.create(context);
      loadingDialog.show();
   }

   /**
    * Every case appends url to the action's actionParam. Types 2, 3 and 301 pass a width of 200,
    * an empty source id and 0 in place of the stored setting, while every other type measures the
    * screen.
    */
   private PageInfo loadContent() {
      try {
         switch (actionItem.showType) {
            case 2:
               this.result = ApiClient.loadHtmlPage(this.context, this.actionItem.zid, this.actionItem.actionId, "", this.actionItem.actionParam + this.url, 1, 0, "", "", 200, this.actionItem, true);
               break;
            case 3:
            case 301:
               this.result = ApiClient.loadDetailPage(this.context, this.actionItem.zid, this.actionItem.actionId, "", this.actionItem.actionParam + this.url, 1, 0, "", "", 200, this.actionItem, true);
               break;
            default:
               // This cast requires an Activity context; with any other context it throws, the
               // catch below logs it and a null result is reported as a load failure.
               DisplayMetrics metrics = new DisplayMetrics();
               ((Activity)this.context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
               // content width leaves a 40px margin, falling back to 280 when unknown
               int width = metrics.widthPixels - 40;
               // Only an exact zero falls back: a widthPixels of 1080 gives 1040, while a
               // widthPixels of 40 gives 0 and so 280.
               if(width == 0) {
                  width = 280;
               }

               // Reads the stored NoOptimize value from the htmlshow preferences, 0 when it was
               // never saved, and passes it to the loader.
               int noOptimize = this.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE).getInt("NoOptimize", 0);
               this.result = ApiClient.loadHtmlPage(this.context, this.actionItem.zid, this.actionItem.actionId, this.actionItem.sourceId, this.actionItem.actionParam + this.url, 1, noOptimize, "", "", width, this.actionItem, false);
               break;
         }
      } catch (Exception e) {
         // Any exception is only logged; result keeps its null value, so onPostExecute shows the
         // generic load-failed message.
         e.printStackTrace();
      }

      return this.result;
   }

   @Override
   protected final Object doInBackground(Object[] params) {
      return loadContent();
   }

   @Override
   protected final void onPostExecute(Object resultObject) {
      // This is the same object loadContent stored in result; the branches below read the field.
      PageInfo pageInfo = (PageInfo)resultObject;
      if(this.result != null) {
         if(this.result.status.success) {
            if(openMode >= 0) {
               this.intent = new Intent(this.context, BaseActivity.class);
               intent.putExtra("HtmlPageInfo", this.result);
               intent.putExtra("ActionItem", this.actionItem);
               this.intent.putExtra("ZID", this.actionItem.zid);
               this.intent.putExtra("ActionID", this.actionItem.actionId);
               this.intent.putExtra("SourceID", this.actionItem.sourceId);
               this.intent.putExtra("ActionParam", this.actionItem.actionParam);
               this.intent.putExtra("InnerItem", this.innerItem);
               // Without keepHistory, the new activity is not kept on the back stack once the user
               // leaves it.
               if(!this.actionItem.keepHistory) {
                  // FLAG_ACTIVITY_NO_HISTORY
                  this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
               }

               if(this.openMode == 0) {
                  this.context.startActivity(this.intent);
               } else if(this.openMode == 1) {
                  ((Activity)this.context).startActivityForResult(this.intent, 60234);
               }
            } else {
               // a negative open mode embeds the page view in the container instead of opening an activity
               switch (actionItem.showType) {
                  // Type 0 and every unlisted type get a ContentShowView; types 2, 3 and 301 get
                  // their own detail views. Each view is given the layout parameters, initialised
                  // with the activity, action and result, and then added to the container.
                  case 0:
                     ContentShowView contentView = new ContentShowView(context);
                     contentView.setLayoutParams(this.layoutParams);
                     contentView.init((BaseActivity)context, actionItem, this.result);
                     container.addView(contentView);
                     break;
                  case 2:
                     CommodityDetailPageView commodityView = new CommodityDetailPageView(context);
                     commodityView.setLayoutParams(this.layoutParams);
                     commodityView.init((BaseActivity)context, actionItem, this.result);
                     container.addView(commodityView);
                     break;
                  case 3:
                     WeiboDetailPageView weiboView = new WeiboDetailPageView(context);
                     weiboView.setLayoutParams(this.layoutParams);
                     weiboView.init((BaseActivity)context, actionItem, this.result);
                     container.addView(weiboView);
                     break;
                  case 301:
                     PersonDetailPageView personView = new PersonDetailPageView(context);
                     personView.setLayoutParams(this.layoutParams);
                     personView.init((BaseActivity)context, actionItem, this.result);
                     container.addView(personView);
                     break;
                  default:
                     ContentShowView defaultView = new ContentShowView(context);
                     defaultView.setLayoutParams(this.layoutParams);
                     defaultView.init((BaseActivity)context, actionItem, this.result);
                     container.addView(defaultView);
               }
            }
         } else {
            // A failure reported by the server shows its status message together with the status
            // object.
            ActionDispatcher.showError((Activity)context, this.result.status.message, this.result.status);
         }
      } else {
         // A null result means the load threw or the loader returned nothing, so a generic message
         // is shown with no status.
         ActionDispatcher.showError((Activity)context, context.getString(R.string.load_failed), null);
      }

      // This runs after every branch, the error ones included, so the dialog shown by the
      // constructor is always closed.
      loadingDialog.dismiss();
      super.onPostExecute(pageInfo);
   }
}
