package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client75043.ImageViewerActivity;

/**
 * Same as ImageViewerClickListener, but it starts the viewer from any Context.
 */
final class ImageViewerContextClickListener
    implements android.content.DialogInterface.OnClickListener
{

    ImageViewerContextClickListener(Context context1, String s)
    {
        context = context1;
        sourceId = s;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        Intent intent = new Intent(context, ImageViewerActivity.class);
        intent.putExtra("SourceID", sourceId);
        context.startActivity(intent);
    }

    private Context context;
    private String sourceId;
}
