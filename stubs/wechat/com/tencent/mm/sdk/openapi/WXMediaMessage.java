// Stand-in for the WeChat SDK: a message with a title, a description and a thumbnail.
package com.tencent.mm.sdk.openapi;

public final class WXMediaMessage {
	public WXWebpageObject mediaObject;
	public String title;
	public String description;
	public byte[] thumbData;

	/**
	 * Takes only a web page object, where the SDK's constructor takes any IMediaObject.
	 */
	public WXMediaMessage(WXWebpageObject mediaObject) {
		this.mediaObject = mediaObject;
	}
}
