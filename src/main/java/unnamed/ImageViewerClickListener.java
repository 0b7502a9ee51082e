/*
 * Dialog button handler that opens ImageViewerActivity for one image source, passing the id it was
 * built with as the SourceID extra. It is started from the Activity given at construction.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client75043.ImageViewerActivity;

// 与ImageViewerContextClickListener相同
final class ImageViewerClickListener
    implements android.content.DialogInterface.OnClickListener
{

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        Intent intent = new Intent(activity, ImageViewerActivity.class);
        // SourceID is the only extra sent; the id is put exactly as given, null included.
        intent.putExtra("SourceID", sourceId);
        activity.startActivity(intent);
    }

    ImageViewerClickListener(Activity openingActivity, String id)
    {
        activity = openingActivity;
        sourceId = id;
    }

    private Activity activity;
    private String sourceId;
}
