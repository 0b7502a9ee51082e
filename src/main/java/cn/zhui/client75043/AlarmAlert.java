package cn.zhui.client75043;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;

import unnamed.AlarmFinishListener;
import unnamed.AlarmInfo;
import unnamed.AlarmOpenListener;

/**
 * 新内容的提醒框：打开或关闭；设置了振动时振动。
 */
public class AlarmAlert extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AlarmInfo info = (AlarmInfo) getIntent().getSerializableExtra("AlarmInfo");
		if (CheckNewService.preferences(this).getBoolean("vibrate", true))
			((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(500);
		new AlertDialog.Builder(this).setIcon(R.drawable.icon).setTitle(R.string.appname).setMessage(info.newContent)
				.setPositiveButton(R.string.open, new AlarmOpenListener(this, info))
				.setNegativeButton(R.string.close, new AlarmFinishListener(this)).setCancelable(false).show();
	}
}
