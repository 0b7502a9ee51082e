/*
 * Shows a ListInfo as a plain text list and opens a row's first action when the row is tapped.
 * Each row shows the entry's title on one line and its summary on the next.
 */
package cn.zhui.client75043.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.R;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.GalleryRow;
import unnamed.ListInfo;

/**
 * 普通列表：每行标题和摘要，点一行打开它的第一个动作。
 */
public class CListView extends ListView {

	public CListView(Context context) {
		super(context);
	}

	/**
	 * Sets the header, then builds the row strings in list order. Adapter position i therefore
	 * matches info.rowItems index i, which the click handler relies on.
	 */
	public void a(final BaseActivity activity, ActionItem action, final ListInfo info) {
		activity.setHeader(info.title, null);
		String[] lines = new String[info.rowItems.size()];
		for (int i = 0; i < lines.length; i++)
			lines[i] = info.rowItems.get(i).title + "\n" + info.rowItems.get(i).summary;
		setAdapter(new ArrayAdapter<String>(activity, R.layout.sp, lines));
		setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				GalleryRow row = info.rowItems.get(position);
				// A row without actions ignores the tap, and only the first action of a row is
				// ever dispatched.
				if (row.actions.size() > 0)
					ActionDispatcher.dispatch(activity, row.actions.get(0), null);
			}
		});
	}
}
