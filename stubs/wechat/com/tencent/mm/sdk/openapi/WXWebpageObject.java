// Stand-in for the WeChat SDK: a link to a web page.
package com.tencent.mm.sdk.openapi;

public final class WXWebpageObject {
	public String webpageUrl;
}
