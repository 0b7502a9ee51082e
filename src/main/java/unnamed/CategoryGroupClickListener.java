/*
 * Handles taps on category groups. A group with no children acts as a leaf and starts a search by
 * its id; groups with children only swap their plus or minus indicator.
 */
package unnamed;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import cn.zhui.client75043.R;
import cn.zhui.client75043.view.WeShopShopHomeView;

import java.util.ArrayList;

final class CategoryGroupClickListener implements ExpandableListView.OnGroupClickListener {
	private CategoryPanelView panel;
	private ArrayList groups;
	
	CategoryGroupClickListener(CategoryPanelView panel, ArrayList groups) {
		this.panel = panel;
		this.groups = groups;
	}

	public final boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		CategoryItem group = (CategoryItem)this.groups.get(groupPosition);
		// A leaf clears the keyword box and the stored keyword, so the search runs on the category
		// alone, with an empty tag and empty keywords.
		if (group.children.size() == 0) {
			WeShopShopHomeView.getKeywordView(this.panel.view).setText("");
			panel.hide();
			WeShopShopHomeView.setCategoryId(this.panel.view, group.id);
			WeShopShopHomeView.setKeyword(this.panel.view, "");
			this.panel.view.search(WeShopShopHomeView.getCategoryId(this.panel.view), "", "");
		}
		// The state is read before the list toggles the group, so an expanded group gets plus
		// because it is about to collapse.
		if (panel.list.isGroupExpanded(groupPosition))
			((ImageView)v.findViewById(R.id.indicatorGroup)).setImageResource(R.drawable.plus);
		else
			((ImageView)v.findViewById(R.id.indicatorGroup)).setImageResource(R.drawable.minus);
		return false;
	}
}
