package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client75043.view.CListGalleryView;

/**
 * Choices map onto the result's actions by index. The index just past them reloads while the
 * result is unfinished. Example: with 3 actions, 0 to 2 dispatch and 3 reloads.
 */
public final class GalleryDialogClickListener implements android.content.DialogInterface.OnClickListener {

	private CListGalleryView gallery;
	private ActionResult result;
	private Context context;
	private CharSequence choices[];

	public GalleryDialogClickListener(CListGalleryView paramCListGalleryView, ActionResult paramActionResult, Context paramContext, CharSequence acharsequence[]) {
		this.gallery = paramCListGalleryView;
		this.result = paramActionResult;
		this.context = paramContext;
		this.choices = acharsequence;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		if (paramInt < result.actions.size()) {
			ActionDispatcher.dispatch(context, (ActionItem) result.actions.get(paramInt), null);
		} else if ((paramInt == result.actions.size()) && (!result.noRetry)) {
			// a refused next page was stepped back by the load task
			if (!CListGalleryView.isReload(gallery))
				CListGalleryView.nextPage(gallery);
			(new Thread(CListGalleryView.getLoadTask(gallery))).start();
		} else {
			CharSequence acharsequence[] = choices;
		}
	}

}
