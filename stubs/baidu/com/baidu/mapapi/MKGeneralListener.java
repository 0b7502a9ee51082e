// Stand-in for the Baidu map SDK's listener of network and key (permission) errors.
package com.baidu.mapapi;

public interface MKGeneralListener {
	void onGetNetworkState(int error);

	void onGetPermissionState(int error);
}
