/*
 * Backs a two-level expandable list of categories: each group is a CategoryItem whose children
 * list holds CategoryChild entries, and every count, lookup and binding reads straight from the
 * groups list given to the constructor. Group rows show a title and an arrow that appears only
 * when the group has children. Child rows show a title and pass their child to a
 * ChildClickListener, which reaches back through the panel field. Rows are recycled by keeping a
 * holder in each view's tag.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.R;

import java.util.ArrayList;

final class CategoryExpandableAdapter extends BaseExpandableListAdapter {
	private ArrayList groups;
	private LayoutInflater inflater;
	private BaseActivity activity;

	/**
	 * Read by ChildClickListener to hide the panel and to reach its shop home view.
	 */
	final CategoryPanelView panel;

	public final Object getChild(int groupPosition, int childPosition) {
		return ((CategoryItem) groups.get(groupPosition)).children
				.get(childPosition);
	}

	/**
	 * Ids are plain positions, and hasStableIds returns false, so the same id can name a different
	 * child after the list changes.
	 */
	public final long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	public final View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ChildHolder childHolder;
        // A new row is inflated and its holder is stored in the tag; a recycled row gets its
        // holder back from the tag, which skips the view lookup.
        if (convertView == null) {
            childHolder = new ChildHolder(panel);
            convertView = inflater.inflate(R.layout.we_shop_catetory_expandable_child_item, null);
            childHolder.titleView = ((TextView)convertView.findViewById(R.id.we_shop_category_expandable_child_title));
            convertView.setTag(childHolder);
        }
        else
        {
            childHolder = (ChildHolder)convertView.getTag();
        }
        CategoryChild child = (CategoryChild) ((CategoryItem)groups.get(groupPosition)).children.get(childPosition);
        // A null or empty title shows no text, as on a new row.
        if(child.title != null && !child.title.equals("")){
        	childHolder.titleView.setText(child.title);
        } else {
        	childHolder.titleView.setText("");
        }
        // A fresh listener is set on every bind, so a tap on a recycled row goes to the child it
        // shows now, not the one it showed before.
        convertView.setOnClickListener(new ChildClickListener(this, child));
		return convertView;
	}

	public final int getChildrenCount(int groupPosition) {
		return ((CategoryItem)groups.get(groupPosition)).children.size();
	}

	public final Object getGroup(int groupPosition) {
		return (CategoryItem)groups.get(groupPosition);
	}

	public final int getGroupCount() {
		return groups.size();
	}

	public final long getGroupId(int groupPosition) {
		return groupPosition;
	}
	
	public CategoryExpandableAdapter(CategoryPanelView panel, BaseActivity activity, ArrayList categories){
		this.panel = panel;
		groups = new ArrayList();
		this.activity = activity;
		// The caller's list itself is held, not copied, so items added to it later show up in the
		// counts and views.
		this.groups = categories;
		inflater = LayoutInflater.from(activity);
	}

	public final View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		GroupHolder groupHolder;
        if (convertView == null) {
            groupHolder = new GroupHolder(panel);
            convertView = inflater.inflate(R.layout.we_shop_category_expandable_group_item, null);
            groupHolder.titleView = ((TextView)convertView.findViewById(R.id.we_shop_category_expandable_child_title));
            groupHolder.arrowView = ((ImageView)convertView.findViewById(R.id.we_shop_category_expandable_group_arrow_view));
            convertView.setTag(groupHolder);
        }
        else
        {
            groupHolder = (GroupHolder)convertView.getTag();
        }
        CategoryItem item = (CategoryItem)groups.get(groupPosition);
        // INVISIBLE hides the arrow for a group with no children but keeps its space in the
        // layout.
        if (item.children.size() == 0) {
        	groupHolder.arrowView.setVisibility(View.INVISIBLE);
        } else {
        	groupHolder.arrowView.setVisibility(View.VISIBLE);
        }
        if(item.title != null && !item.title.equals("")){
        	groupHolder.titleView.setText(item.title);
        }
		return convertView;
	}

	public final boolean hasStableIds() {
		return false;
	}

	public final boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
