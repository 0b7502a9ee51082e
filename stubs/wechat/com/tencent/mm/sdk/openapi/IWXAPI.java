// Stand-in for the WeChat SDK: the app's handle on the WeChat app of the device.
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {
	boolean isWXAppInstalled();

	boolean sendReq(BaseReq req);
}
