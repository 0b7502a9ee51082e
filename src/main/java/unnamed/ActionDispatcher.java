/*
 * Routes a server-defined ActionItem to the task or activity that opens it, testing type, actionId
 * and showType in a fixed order so that the first matching branch wins. The loading tasks receive
 * mode, inner item, container and layout params unchanged and use them to pick between a new
 * screen, a screen opened for result 60234, and embedding into the container. showError builds the
 * shared prompt dialog, and its optional button feeds an action back into this router.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.RelativeLayout;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.HtmlModeActivity;
import cn.zhui.client75043.PhoneGap;
import cn.zhui.client75043.MediaPlayerActivity;
import cn.zhui.client75043.R;
import cn.zhui.client75043.WeShopArgueActivity;
import cn.zhui.client75043.component.LayoutRelative;

/**
 * 动作路由：按动作的类型交给各自的打开任务；以及错误提示框。
 */
public final class ActionDispatcher {

	/**
	 * 打开一个动作（新开BaseActivity）。
	 */
	public static void dispatch(Context context, ActionItem item, InnerItem inner) {
		dispatch(context, item, inner, 0, null, null);
	}

	/**
	 * 打开一个动作：mode 0 新开BaseActivity，1 为结果（60234）而开，小于0嵌入container。
	 */
	public static void dispatch(Context context, ActionItem item, InnerItem inner, int mode, LayoutRelative container,
			RelativeLayout.LayoutParams params) {
		// Logging happens before routing, so an item that no branch matches still leaves a trace
		// in the debug log.
		ApiClient.log("dispatch type=" + item.type + " actionId=" + item.actionId);
		// Order decides the outcome: the type checks for 1, 20, 30, 11, 12, 13 and 240 run before
		// any actionId check, so an item with type 20 and actionId 250 opens as a module page, not
		// the cart. Type 11 uses a target starting with "http" as it is and prefixes anything else
		// with the server URL. The branches for type 240, actionIds 231, 210 and 214, and mode-1
		// chats cast context to Activity, so they throw ClassCastException for any other Context.
		// An item that matches nothing is ignored silently.
		if (item.type == 1)
			new ActionLoadTask(context, item, "", 0, mode, inner, container, params).execute();
		else if (item.type == 20)
			new PageLoadTask(context, item, "", mode, inner, container, params).execute();
		else if (item.type == 30)
			context.startActivity(new Intent(context, BaseActivity.class).putExtra("UserCentre", true).putExtra("ActionItem", item));
		else if (item.type == 11)
			context.startActivity(new Intent(context, BaseActivity.class).putExtra("ActionItem", item)
					.putExtra("InnerUrl", item.target.startsWith("http") ? item.target : AppConfig.getServerUrl(context, "") + item.target));
		else if (item.type == 12)
			context.startActivity(new Intent(context, HtmlModeActivity.class).putExtra("ActionItem", item));
		else if (item.type == 13)
			context.startActivity(new Intent(context, PhoneGap.class).putExtra("url", item.target));
		else if (item.type == 240)
			new ActionSubmitTask((Activity) context, item, "").execute();
		else if (item.actionId == 250)
			new ShopCartTask(context, item, mode, inner, container, params).execute();
		else if (item.actionId == 230)
			new OrderSubmitTask(context, item, mode, inner, container, params).execute();
		else if (item.actionId == 233)
			new PayTask(context, item).execute();
		else if (item.actionId == 234)
			new LogisticInfoTask(context, item, mode, inner, container, params).execute();
		else if (item.actionId == 231 || item.actionId == 210)
			((Activity) context).startActivityForResult(new Intent(context, BaseActivity.class).putExtra("ActionItem", item)
					.putExtra("InnerItem", inner), 60234);
		else if (item.actionId == 200009)
			new HomePageLoadTask(context, item, mode, inner, container, params).execute();
		else if (item.actionId == 200001)
			new ItemDetailTask(context, item, mode, inner, container, params).execute();
		else if (item.actionId == 200010)
			new ShopHomeOpenTask(context, item, mode, inner, container, params).execute();
		else if (item.type == 10 || item.showType == 3 || item.showType == 301)
			new ContentLoadTask(context, item, "", mode, inner, container, params).execute();
		else if (item.showType == 2)
			context.startActivity(new Intent(context, BaseActivity.class).putExtra("Commodity", true).putExtra("ActionItem", item));
		else if (item.actionId == 214)
			((Activity) context).startActivityForResult(new Intent(context, WeShopArgueActivity.class).putExtra("ActionItem", item)
					.putExtra("OrderInfo", new OrderInfo(item.title, item.actionParam)), 60234);
		else if (item.actionId == 200003 || item.actionId == 222)
			new CommentLoadTask(context, item, mode, inner, container, params).execute();
		else if (item.actionId == 200006 || item.actionId == 200007) {
			// 200006 与一人的聊天，200007 会话列表
			Intent intent = new Intent(context, BaseActivity.class).putExtra("ActionItem", item)
					.putExtra(item.actionId == 200006 ? "MessageHistory" : "MessageLast", true);
			// Only mode 1 opens chats for result 60234. Mode 0 and the negative embed modes both
			// start a plain activity here, so container and params are ignored.
			if (mode == 1)
				((Activity) context).startActivityForResult(intent, 60234);
			else
				context.startActivity(intent);
		}
		else if (item.actionId == 200011)
			context.startActivity(new Intent(context, BaseActivity.class).putExtra("ActionItem", item));
		else if (item.type == 50)
			context.startActivity(new Intent(context, MediaPlayerActivity.class).putExtra("url",
					ApiClient.getImageUrl(context, item.target, 0, 0)));
		else if (item.actionId == 232)
			new FavListLoadTask(context, item, mode, inner, container, params).execute();
		else if (item.type == 2)
			new ListOpenTask(context, item, "", mode, inner, container, params).execute();
	}

	/**
	 * 提示框；result带动作时第一个动作作为按钮。
	 */
	public static void showError(Activity activity, String message, ActionResult result) {
		// The close button is always present, and the message is shown exactly as the caller
		// passes it.
		AlertDialog.Builder builder = new AlertDialog.Builder(activity).setIcon(R.drawable.alert_icon).setTitle(R.string.prompt)
				.setMessage(message).setNegativeButton(R.string.dialog_close, null);
		// Only the first action becomes the positive button. A null result or an empty action list
		// leaves only the close button.
		if (result != null && result.actions.size() > 0) {
			// These final copies let the anonymous click listener capture the activity and the
			// chosen action.
			final Activity context = activity;
			final ActionItem action = result.actions.get(0);
			builder.setPositiveButton(action.title, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// Uses the short dispatch, so the action opens as a new screen in mode 0 with
					// no inner item.
					dispatch(context, action, null);
				}
			});
		}
		builder.show();
	}
}
