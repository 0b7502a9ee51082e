/*
 * Handles a tap on a category child: it hides the panel, clears the keyword field and the stored
 * keyword, and stores the child's category id on the shop home view. It then runs search with that
 * id, read back after it was set, and two empty strings.
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.view.WeShopShopHomeView;

final class ChildClickListener implements View.OnClickListener {
	private CategoryExpandableAdapter adapter;
	private CategoryChild child;
	
	ChildClickListener(CategoryExpandableAdapter adapter, CategoryChild child){
		this.adapter = adapter;
		this.child = child;
	}
	
	@Override
	public final void onClick(View v) {
		adapter.panel.hide();
		WeShopShopHomeView.getKeywordView(adapter.panel.view).setText("");
		WeShopShopHomeView.setCategoryId(adapter.panel.view, child.categoryId);
		WeShopShopHomeView.setKeyword(adapter.panel.view, "");
		adapter.panel.view.search(WeShopShopHomeView.getCategoryId(adapter.panel.view), "", "");
	}
}
