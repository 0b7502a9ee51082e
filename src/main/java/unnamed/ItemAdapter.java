/*
 * Splits a page's modules into screens of perPage cells and builds each screen as a vertical stack
 * of rows. getCount rounds up, so 7 modules with perPage 3 give 3 screens, and getItem returns the
 * sublist for one screen, with the last one shorter. Each cell's click listener depends on whether
 * there are several screens or several columns.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import java.util.List;

import cn.zhui.client75043.component.ModulePageLayout;

/**
 * 模块页的分屏：每屏是一个按列排好的单元网格。
 */
public final class ItemAdapter extends BaseAdapter {
	private ModulePageLayout pageLayout;
	private PageInfo info;
	private int perPage;

	public ItemAdapter(ModulePageLayout pageLayout, PageInfo info, int perPage) {
		this.pageLayout = pageLayout;
		this.info = info;
		this.perPage = perPage;
	}

	public int getCount() {
		return (info.modules.size() + perPage - 1) / perPage;
	}

	public Object getItem(int position) {
		return info.modules.subList(position * perPage, Math.min(info.modules.size(), (position + 1) * perPage));
	}

	public long getItemId(int position) {
		return position;
	}

	/** 第position屏；列表样式每行一个单元，网格样式每行columns个。 */
	public View getView(int position, View convertView, ViewGroup parent) {
		ModuleStyle style = info.style;
		// Columns apply only when displayType is above 1 and columns is positive; otherwise each
		// row holds one cell.
		int columns = style.displayType > 1 && style.columns > 0 ? style.columns : 1;
		LinearLayout page = new LinearLayout(pageLayout.getContext());
		page.setOrientation(LinearLayout.VERTICAL);
		LinearLayout row = null;
		List cells = (List) getItem(position);
		for (int i = 0; i < cells.size(); i++) {
			// A new row starts at every multiple of columns. With columns 3, cells 0 to 2 fill the
			// first row and cells 3 to 4 the second.
			if (i % columns == 0) {
				row = new LinearLayout(pageLayout.getContext());
				page.addView(row);
			}
			ModuleData module = (ModuleData) cells.get(i);
			// A cell shows as selected when its module's first item is selected; an empty module
			// is not selected.
			ModuleItemView itemView = new ModuleItemView(pageLayout, pageLayout.getContext(), style,
					module.items.size() > 0 && module.items.get(0).selected);
			itemView.textView.setText(module.title);
			// Several screens take precedence over several columns when choosing the listener.
			if (getCount() > 1)
				itemView.setOnClickListener(new PagedPlayChoiceClickListener(pageLayout, module));
			else if (columns > 1)
				itemView.setOnClickListener(new GridPlayChoiceClickListener(pageLayout, module));
			else
				itemView.setOnClickListener(new PlayChoiceClickListener(pageLayout, module));
			row.addView(itemView);
		}
		return page;
	}
}
