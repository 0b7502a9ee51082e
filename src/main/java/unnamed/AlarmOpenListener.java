/*
 * Dialog button listener that opens the main activity for an alarm and then closes the AlarmAlert.
 * The alarm activity serves as the Context for the intent. The six fields of AlarmInfo are copied
 * into a Bundle under fixed keys, and main must read them back under the same names.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client75043.AlarmAlert;
import cn.zhui.client75043.main;

public final class AlarmOpenListener implements DialogInterface.OnClickListener {

	private AlarmAlert alarm;
	private AlarmInfo alarmInfo;

	/**
	 * 构造方法。
	 * 
	 * @param alarm：AlarmAlert对象。
	 * @param alarmInfo：AlarmInfo对象。
	 */
	public AlarmOpenListener(AlarmAlert alarm, AlarmInfo alarmInfo) {
		this.alarm = alarm;
		this.alarmInfo = alarmInfo;
	}


	/* (non-Javadoc)
	 * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent mainIntent = new Intent(alarm, main.class);
		mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		
		Bundle mainBundle = new Bundle();
		mainBundle.putInt("SCID", alarmInfo.scid);
		mainBundle.putInt("SoftID", alarmInfo.softId);
		mainBundle.putLong("NewLastID", alarmInfo.newLastId);
		mainBundle.putString("NewContent", alarmInfo.newContent);
		mainBundle.putInt("ZhuiType", alarmInfo.zhuiType);
		mainBundle.putInt("ZhuiID", alarmInfo.zhuiId);
		mainIntent.putExtras(mainBundle);
		
		alarm.startActivity(mainIntent);
		
		// finish() comes after startActivity, so the alarm screen closes only once main has been
		// requested.
		alarm.finish();
	}

}
