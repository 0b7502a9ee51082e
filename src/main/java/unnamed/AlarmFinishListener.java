/*
 * Dialog button listener that closes the AlarmAlert activity by calling finish() on it; the dialog
 * and the button index are ignored, so every button it is attached to behaves the same.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client75043.AlarmAlert;

public final class AlarmFinishListener implements DialogInterface.OnClickListener {
	
	private AlarmAlert alarm;

	/**
	 * 构造方法。
	 * 
	 * @param alarm：AlarmAlert对象。
	 */
	public AlarmFinishListener(AlarmAlert alarm) {
		this.alarm = alarm;
	}
	
	
	/* (non-Javadoc)
	 * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		alarm.finish();
	}
}
