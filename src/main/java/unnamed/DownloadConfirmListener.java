package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * 确认下载：把文件地址交给系统打开。
 */
final class DownloadConfirmListener implements DialogInterface.OnClickListener {
	private DownloadStartListener owner;
	private String url;

	DownloadConfirmListener(DownloadStartListener owner, String url) {
		this.owner = owner;
		this.url = url;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		owner.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
