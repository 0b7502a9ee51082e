/*
 * Dialog button handler that opens ImageViewerActivity with the given id as SourceID, like
 * ImageViewerClickListener but holding a plain Context instead of an Activity.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client75043.ImageViewerActivity;

final class ImageViewerContextClickListener
    implements android.content.DialogInterface.OnClickListener
{

    ImageViewerContextClickListener(Context openingContext, String id)
    {
        context = openingContext;
        sourceId = id;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        Intent intent = new Intent(context, ImageViewerActivity.class);
        intent.putExtra("SourceID", sourceId);
        // From an Activity context this start works as is; from a non-Activity context Android
        // needs FLAG_ACTIVITY_NEW_TASK on the intent.
        context.startActivity(intent);
    }

    private Context context;
    private String sourceId;
}
