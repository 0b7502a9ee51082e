// Stand-in for the WeChat SDK: instead of the WeChat app, the device has a stand-in that keeps what
// it is sent. It counts as installed unless a test's own call says otherwise.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class WXAPIFactory {
	/** Whether the WeChat app is on the device; only a test changes it. */
	public static boolean installed = true;
	/** The requests the WeChat app was sent, oldest first. */
	public static final List<BaseReq> sent = new ArrayList<BaseReq>();

	/**
	 * Unlike the SDK's factory, which also takes an app id, this ignores the context and only
	 * records requests in sent.
	 */
	public static IWXAPI createWXAPI(Context context) {
		return new IWXAPI() {
			public boolean isWXAppInstalled() {
				return installed;
			}

			public boolean sendReq(BaseReq req) {
				synchronized (sent) {
					sent.add(req);
				}
				return installed;
			}
		};
	}
}
