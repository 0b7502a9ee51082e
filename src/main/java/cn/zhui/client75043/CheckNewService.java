package cn.zhui.client75043;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;

import java.util.Calendar;

import unnamed.AlarmInfo;
import unnamed.ApiClient;

/**
 * 后台按设置的间隔向服务器查询新内容（免打扰时段除外），有新内容时弹出提醒。
 */
public class CheckNewService extends Service {
	private final Handler handler = new Handler();
	private final Runnable poll = new Runnable() {
		public void run() {
			new Thread() {
				public void run() {
					try {
						if (!isQuietHour(CheckNewService.this, Calendar.getInstance().get(Calendar.HOUR_OF_DAY)))
							alarm(CheckNewService.this, ApiClient.checkNew(CheckNewService.this,
									preferences(CheckNewService.this).getLong("NewLastID", 0)));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}.start();
			handler.postDelayed(this, Long.parseLong(preferences(CheckNewService.this).getString("interval", "30")) * 60000);
		}
	};

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		handler.removeCallbacks(poll);
		handler.post(poll);
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		handler.removeCallbacks(poll);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	static SharedPreferences preferences(Context context) {
		return context.getSharedPreferences("cn.zhui.client75043_preferences", MODE_PRIVATE);
	}

	/** 免打扰时段为[starttime, endtime)，可跨午夜；两者相同时没有免打扰。 */
	public static boolean isQuietHour(Context context, int hour) {
		int start = Integer.parseInt(preferences(context).getString("starttime", "22"));
		int end = Integer.parseInt(preferences(context).getString("endtime", "7"));
		return start <= end ? hour >= start && hour < end : hour >= start || hour < end;
	}

	/** 比上次提醒新的内容：记下它，弹出提醒。 */
	public static void alarm(Context context, AlarmInfo info) {
		if (info.newLastId <= preferences(context).getLong("NewLastID", 0))
			return;
		preferences(context).edit().putLong("NewLastID", info.newLastId).commit();
		Intent intent = new Intent(context, AlarmAlert.class);
		intent.putExtra("AlarmInfo", info);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
