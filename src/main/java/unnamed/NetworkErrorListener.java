/*
 * Receives the map SDK's network and permission callbacks. It logs each error code and shows a
 * long network-error toast using the application context.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client75043.MyApplication;
import cn.zhui.client75043.R;

import com.baidu.mapapi.MKGeneralListener;

public final class NetworkErrorListener implements MKGeneralListener {
	public final void onGetNetworkState(int error) {
		ApiClient.log("MyGeneralListener", "onGetNetworkState error is "
				+ error);
		Toast.makeText(MyApplication.instance.getApplicationContext(),
				MyApplication.instance.getString(R.string.network_error), Toast.LENGTH_LONG).show();
	}

	public final void onGetPermissionState(int error) {
		ApiClient.log("MyGeneralListener", "onGetPermissionState error is "
				+ error);
		// Only permission code 300 shows the toast and clears mapKeyValid on the application;
		// every other code is only logged.
		if (error == 300) {
			Toast.makeText(MyApplication.instance.getApplicationContext(),
					MyApplication.instance.getString(R.string.network_error), Toast.LENGTH_LONG).show();
			MyApplication.instance.mapKeyValid = false;
		}
	}
}
