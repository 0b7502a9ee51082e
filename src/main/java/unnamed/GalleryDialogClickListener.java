/*
 * Handles a choice in the dialog shown for an unsuccessful gallery load result. Indexes below the
 * number of result actions dispatch that action. The index just past them is the retry entry,
 * which works only when the result does not set noRetry.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client75043.view.CListGalleryView;

public final class GalleryDialogClickListener implements android.content.DialogInterface.OnClickListener {

	private CListGalleryView gallery;
	private ActionResult result;
	private Context context;
	private CharSequence choices[];

	public GalleryDialogClickListener(CListGalleryView gallery, ActionResult result, Context context, CharSequence acharsequence[]) {
		this.gallery = gallery;
		this.result = result;
		this.context = context;
		this.choices = acharsequence;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Example: with two actions, which 0 and 1 dispatch an action, and which 2 retries unless
		// noRetry is set.
		if (which < result.actions.size()) {
			ActionDispatcher.dispatch(context, (ActionItem) result.actions.get(which), null);
		} else if ((which == result.actions.size()) && (!result.noRetry)) {
			// a refused next page was stepped back by the load task
			if (!CListGalleryView.isReload(gallery))
				CListGalleryView.nextPage(gallery);
			(new Thread(CListGalleryView.getLoadTask(gallery))).start();
		} else {
			CharSequence acharsequence[] = choices;
		}
	}

}
