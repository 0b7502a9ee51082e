package unnamed;

import android.view.View;

import cn.zhui.client75043.view.WeShopShopHomeView;

/**
 * Picking a category clears any keyword search and loads products for that category alone.
 */
final class ChildClickListener implements View.OnClickListener {
	private CategoryExpandableAdapter adapter;
	private CategoryChild child;
	
	ChildClickListener(CategoryExpandableAdapter adp, CategoryChild c){
		this.adapter = adp;
		this.child = c;
	}
	
	@Override
	public final void onClick(View v) {
		// The panel is hidden first, then the keyword field and the stored keyword are cleared, so
		// the load below runs with an empty keyword.
		adapter.holderFactory.hide();
		WeShopShopHomeView.getKeywordView(adapter.holderFactory.view).setText("");
		WeShopShopHomeView.setCategoryId(adapter.holderFactory.view, child.categoryId);
		WeShopShopHomeView.setKeyword(adapter.holderFactory.view, "");
		adapter.holderFactory.view.search(WeShopShopHomeView.getCategoryId(adapter.holderFactory.view), "", "");
	}
}
