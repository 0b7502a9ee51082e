/*
 * Keeps one socket open to the push host and port named in string resources. It sends a single
 * BIND line with main.pushToken, then reads UTF-8 text lines until the stream ends. Each line is
 * parsed as a JSON AlarmInfo and handed to CheckNewService.alarm, unless
 * CheckNewService.isQuietHour reports the current hour as quiet. The reader thread and onDestroy
 * share the socket field, and closing it from onDestroy makes the blocked read fail.
 */
package cn.zhui.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.Socket;
import java.util.Calendar;

import cn.zhui.client75043.CheckNewService;
import cn.zhui.client75043.R;
import cn.zhui.client75043.main;
import unnamed.AlarmInfo;

/**
 * 推送：与推送服务器保持连接，用本机的推送令牌登记，每收到一条新内容就按同样的规则弹出提醒。
 */
public class TuisongService extends Service {
	private Socket socket;
	private Thread reader;

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// The null check keeps repeated start commands from opening a second connection while a
		// reader thread is still alive.
		if (reader == null) {
			reader = new Thread() {
				public void run() {
					listen();
				}
			};
			reader.start();
		}
		return START_STICKY;
	}

	private void listen() {
		try {
			// A port string that is not a number throws here, and the thread then ends without
			// connecting.
			socket = new Socket(getString(R.string.push_host), Integer.parseInt(getString(R.string.push_port)));
			Writer out = new OutputStreamWriter(socket.getOutputStream(), "UTF-8");
			out.write("BIND " + main.pushToken + "\n");
			out.flush();
			BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
			String line;
			// A line that is not a JSON object throws, which ends the whole loop rather than
			// skipping that one line. Lines received in a quiet hour are dropped, not queued.
			while ((line = in.readLine()) != null)
				if (!CheckNewService.isQuietHour(this, Calendar.getInstance().get(Calendar.HOUR_OF_DAY)))
					CheckNewService.alarm(this, new AlarmInfo(new JSONObject(line)));
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The field is cleared on every exit, whether by end of stream or by an error, so the
			// next onStartCommand starts a fresh thread and connection.
			reader = null;
		}
	}

	@Override
	public void onDestroy() {
		try {
			if (socket != null)
				socket.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
