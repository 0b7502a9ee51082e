/*
 * Gives a newly created options menu to the content view, then asks the view to reload it, passing
 * true only when the view's OrgURL is not empty.
 */
package unnamed;

import android.view.Menu;

import cn.zhui.client75043.view.ContentShowView;

public class ContentMenuUpdater {
	public final ContentShowView view;

	public ContentMenuUpdater(final ContentShowView view) {
		this.view = view;
	}

	public void updateMenu(final Menu menu) {
		view.mMenu = menu;
		view.reloadMenu(!view.OrgURL.equals(""));
	}
}
