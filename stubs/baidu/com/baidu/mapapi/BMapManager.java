// Stand-in for the Baidu map SDK's manager: it keeps the listener of network and key errors. The
// stand-in map needs no network and no key, so it reports no error.
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
	private MKGeneralListener listener;

	public BMapManager(Context context) {
	}

	public boolean init(MKGeneralListener listener) {
		this.listener = listener;
		return true;
	}
}
