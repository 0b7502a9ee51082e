package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client75043.ImageViewerActivity;

// 与ImageViewerContextClickListener相同
final class ImageViewerClickListener
    implements android.content.DialogInterface.OnClickListener
{

    /**
     * Opens ImageViewerActivity for SourceID from an Activity.
     */
    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        Intent intent = new Intent(activity, ImageViewerActivity.class);
        intent.putExtra("SourceID", sourceId);
        activity.startActivity(intent);
    }

    ImageViewerClickListener(Activity activity1, String s)
    {
        activity = activity1;
        sourceId = s;
    }

    private Activity activity;
    private String sourceId;
}
