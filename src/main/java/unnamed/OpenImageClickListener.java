/*
 * Click handler in the image dialog that opens the full image viewer for the dialog's source id
 * and then closes the dialog.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client75043.ImageViewDialogActivity;
import cn.zhui.client75043.ImageViewerActivity;

//打开大图点击监听
public final class OpenImageClickListener implements View.OnClickListener
{
	private ImageViewDialogActivity activity;
	
	public OpenImageClickListener( ImageViewDialogActivity dialog )
	{
		activity = dialog;
	}
	
	@Override
	public final void onClick( View v )
	{
		Intent intent = new Intent( activity, ImageViewerActivity.class );
		// The receiving activity must read the same "SourceID" key.
		intent.putExtra( "SourceID", ImageViewDialogActivity.getSourceId( activity ) );
		activity.startActivity( intent );
		// Finishing the dialog after starting the viewer keeps it off the back stack, so Back from
		// the viewer skips it.
		activity.finish();
	}
}
