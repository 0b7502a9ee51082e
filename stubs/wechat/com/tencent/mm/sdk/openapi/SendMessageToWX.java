// Stand-in for the WeChat SDK: sending a message to a chat (scene 0) or the timeline (scene 1).
package com.tencent.mm.sdk.openapi;

public final class SendMessageToWX {

	public static class Req extends BaseReq {
		public WXMediaMessage message;
		public int scene;
	}
}
