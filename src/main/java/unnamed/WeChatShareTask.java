/*
 * Shares a web page to WeChat in the background. It builds a webpage message with title and
 * description and, if a thumbnail URL is given, downloads it, scales it to 100 by 100 and attaches
 * its bytes. It then sends the request through the app's shared WeChat API. An exception before
 * sendReq skips the send and is only logged.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import cn.zhui.client75043.MyApplication;

import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import java.io.InputStream;
import java.net.URL;

public final class WeChatShareTask extends AsyncTask {

    private String thumbUrl;
    private String linkUrl;
    private String title;
    private String description;
    private boolean sendToTimeline;

    /**
     * The order is thumb, link, description, then name, so the description comes before the title;
     * callers must not swap them.
     */
    public WeChatShareTask(String thumb, String link, String desc, String name, boolean toTimeline){
        thumbUrl = thumb;
        linkUrl = link;
        description = desc;
        title = name;
        sendToTimeline = toTimeline;
    }

    @Override
    protected final Object doInBackground(Object... params) {

        try{
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = linkUrl;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = title;
            msg.description = description;
            Bitmap thumbnail = null;
            // With a null or empty thumbnail URL the message is sent without thumbData.
            if(thumbUrl != null && !thumbUrl.equals("")){
                InputStream in = new URL(thumbUrl).openStream();
                // decodeStream returns null for data it cannot decode; createScaledBitmap then
                // throws, and the whole share is skipped.
                thumbnail =  BitmapFactory.decodeStream(in);
                in.close();
                // Scaled to exactly 100 by 100, whatever the aspect ratio of the source.
                Bitmap thumbBmp = Bitmap.createScaledBitmap(thumbnail, 100, 100, true);
                thumbnail.recycle();
                msg.thumbData = DensityUtil.bitmapToByteArray(thumbBmp, true);
            }
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The current time makes the transaction string differ between shares.
            req.transaction = "webpage" + System.currentTimeMillis();
            req.message = msg;
            // Scene 1 posts to the timeline and scene 0 to a chat, chosen by the constructor flag.
            req.scene = this.sendToTimeline ? 1 : 0;
            MyApplication.wxApi.sendReq(req);

        }catch(Exception e){
            e.printStackTrace();
        }

        // The value is always a Boolean false, so it does not report whether the share was sent.
        return false;
    }
}
