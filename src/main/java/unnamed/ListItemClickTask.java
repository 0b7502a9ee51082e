/*
 * Starts an UpdateCheckTask on a new thread for each click, so repeated clicks run several checks
 * at once.
 */
package unnamed;

import android.view.View;

/**
 * 选项菜单的"检查更新"。
 */
final class ListItemClickTask implements View.OnClickListener {
	final OptionListAdapter adapter;

	ListItemClickTask(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View v) {
		new Thread(new UpdateCheckTask(this)).start();
	}
}
