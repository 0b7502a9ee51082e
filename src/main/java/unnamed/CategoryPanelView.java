/*
 * Category side panel for the shop home view: an expandable list of CategoryItem groups under a
 * tinted header, shown and hidden through two animations. The animating and collapsed flags are
 * set by the animation listeners and gate show() and hide(), so neither starts during a transition
 * and each acts only from the opposite state. Taps on groups do nothing until setCategories
 * installs the group click listener.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.R;
import cn.zhui.client75043.view.WeShopShopHomeView;

import java.util.ArrayList;

@SuppressWarnings("unchecked")
public final class CategoryPanelView extends RelativeLayout {
	/**
	 * Held true by the expand animation's listener from start to end; while it is set, both show()
	 * and hide() do nothing.
	 */
	boolean animating = false;
	boolean collapsed = false;
	final WeShopShopHomeView view;
	
	CategoryExpandableAdapter adapter;
	ExpandableListView list;
	LinearLayout collapseArea;
	
	private Animation collapseAnimation;
	private Animation expandAnimation;	

	public CategoryPanelView(final WeShopShopHomeView view, Context context) {
		super(context);
		this.view = view;
		inflate(context, R.layout.weshop_shophome_categorypanel, this);
		list = (ExpandableListView)findViewById(R.id.listCategories);
		
		TextView header = new TextView(context);
		header.setBackgroundColor(context.getResources().getColor(R.color.titlebar_background));
		header.setPadding(20, 15, 5, 5);
		header.setTextSize(20);
		header.setTextColor(Resources.getSystem().getColor(android.R.color.white));
		header.setText(context.getResources().getString(R.string.categories));
		list.addHeaderView(header);
		
		collapseArea = (LinearLayout)findViewById(R.id.layoutCollapse);
		
		collapseAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_collapse);
		expandAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_expand);
		// Only the expand animation's duration is fixed here, matching the 400 ms delay that
		// CategoryAnimationListener posts when it starts.
		expandAnimation.setDuration(400);
		expandAnimation.setAnimationListener(new CategoryAnimationListener(this));
		collapseAnimation.setAnimationListener(new CategoryCollapseAnimationListener(this));
		
		collapseArea.setOnClickListener(new CollapseAreaClickListener(this));
		header.setOnClickListener(new CategoryHeaderClickListener(this));
	}
	
	public final void setCategories(BaseActivity activity, ArrayList categoryList) {
		adapter = new CategoryExpandableAdapter(this, activity, categoryList);
		list.setAdapter(adapter);
		// Groups with children start expanded; groups without children are leaves that search on
		// tap.
		for (int i = 0; i < categoryList.size(); i++) {
			if (((CategoryItem)categoryList.get(i)).children.size() != 0)
				list.expandGroup(i);
		}
		list.setOnGroupClickListener(new CategoryGroupClickListener(this, categoryList));
	}
	
	public final void show() {
		if (!collapsed && !animating) {
			list.setVisibility(View.VISIBLE);
			list.startAnimation(expandAnimation);
		}
	}

	/**
	 * Acts only after an expand has finished and set collapsed.
	 */
	public final void hide() {
		if (collapsed && !animating) {
			collapseArea.setVisibility(View.GONE);
			list.setVisibility(View.GONE);
			list.startAnimation(collapseAnimation);
		}
	}
}
