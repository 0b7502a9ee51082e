/*
 * Loads the first page of comments for an action in the background. It then either opens an
 * activity carrying that page or adds a comment list view to a given container. The loading dialog
 * is shown as soon as the task is constructed and dismissed after whichever branch onPostExecute
 * takes. loadComments stores the page in the result field, and onPostExecute reads that field
 * alongside its argument.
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
import cn.zhui.client75043.view.WeShopCommentListView;

public final class CommentLoadTask extends AsyncTask {
	private Context context;

	private ActionItem action;

	private int mode;

	private InnerItem innerItem;

	private LayoutRelative container;

	private RelativeLayout.LayoutParams layoutParams;

	private CommentPage result;

	private Intent intent;

	private LoadingDialog dialog;

	/**
	 * 实例化评论列表异步加载任务
	 * @param context
	 *            上下文环境
	 * @param action
	 *            动作
	 * @param mode
	 *            加载模式，0：新Activty，1：新Activity并等待返回结果，-1：添加视图
	 * @param innerItem
	 *            内部索引
	 * @param container
	 *            父容器
	 * @param layoutParams
	 *            布局参数
	 */
	public CommentLoadTask(final Context context, final ActionItem action,
			final int mode, final InnerItem innerItem, final LayoutRelative container,
			final RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.action = action;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		// The dialog is visible from construction onward, before execute is even called, until
		// onPostExecute dismisses it.
		this.dialog = LoadingDialog.create(context);
		this.dialog.show();
	}

	@Override
	protected final Object doInBackground(final Object[] params) {
		return this.loadComments();
	}

	@Override
	protected final void onPostExecute(final Object value) {
		final CommentPage res = (CommentPage) value;
		if (res != null) {
			if (res.status.success) {
				// Modes 0 and 1 share this intent setup. Any other non-negative mode builds the
				// intent but starts nothing.
				if (this.mode >= 0) {
					this.intent = new Intent(this.context, BaseActivity.class);
					this.intent.putExtra("Comment", this.result);
					this.intent.putExtra("ActionItem", this.action);
					this.intent.putExtra("ZID", this.action.zid);
					this.intent.putExtra("ActionID", this.action.actionId);
					this.intent.putExtra("SourceID", this.action.sourceId);
					this.intent.putExtra("ActionParam", this.action.actionParam);
					this.intent.putExtra("InnerItem", this.innerItem);
					// Without keepHistory, the opened activity is not kept in the back stack once
					// the user leaves it.
					if (!this.action.keepHistory) {
						this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					if (this.mode == 0) {
						this.context.startActivity(this.intent);
					} else if (this.mode == 1) {
						((Activity) context).startActivityForResult(this.intent, 60234);
					}
				}
				else
				{
					// This is the negative-mode path. The list is built in place with the given
					// layout params, and the context must be a BaseActivity for the cast in init.
					final WeShopCommentListView view = new WeShopCommentListView(context);
					view.setLayoutParams(this.layoutParams);
					view.init((BaseActivity) context, this.action, this.result);
					this.container.addView(view);
				}
			} else {
				ActionDispatcher.showError((Activity) context, this.result.status.message,
						this.result.status);
			}
		} else {
			// A null page means loadComments caught an exception or the client returned null, so a
			// generic load-failed string is shown instead of a server message.
			ActionDispatcher.showError((Activity) context,
					context.getString(R.string.load_failed), null);
		}
		this.dialog.dismiss();
		super.onPostExecute(value);
	}

	private CommentPage loadComments() {
		try {
			// Action id 222 selects the by-type fetch, and every other id uses the plain fetch.
			// Both ask for page 1 with 20 comments.
			if (this.action.actionId == 222) {
				this.result = ApiClient.fetchCommentsByType(context, this.action.actionParam,
						1, 20);
			} else {
				this.result = ApiClient.fetchComments(context, this.action.actionParam,
						1, 20);
			}
		} catch (Exception e) {
			// The exception is only printed, so the task still completes and returns whatever
			// result holds.
			e.printStackTrace();
		}
		return this.result;
	}
}
