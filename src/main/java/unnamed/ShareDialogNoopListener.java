/*
 * Dialog button handler that does nothing on click, so the button only closes the dialog; the
 * activity argument is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client75043.ShareActivity;

public final class ShareDialogNoopListener implements DialogInterface.OnClickListener
{
	public ShareDialogNoopListener(ShareActivity activity){
		
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {		
	}
}
