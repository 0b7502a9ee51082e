/*
 * Click handler that deletes the app's private files whose names carry a cache prefix, then shows
 * a toast.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client75043.R;

/**
 * 选项菜单的"清除缓存"：删掉下载的图片文件。
 */
final class ClearCacheClickListener implements View.OnClickListener {
	private OptionListAdapter adapter;

	ClearCacheClickListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View v) {
		// Only files with this prefix are deleted; all other private files stay.
		for (String name : adapter.activity.fileList())
			if (name.startsWith("ZHUI_ICONCACHE_"))
				adapter.activity.deleteFile(name);
		// The toast shows even when no file matched.
		Toast.makeText(adapter.activity, R.string.cache_cleared, Toast.LENGTH_SHORT).show();
	}
}
