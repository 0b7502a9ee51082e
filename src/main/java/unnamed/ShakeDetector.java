/*
 * Listens to the accelerometer for the shake view. start must run before register or unregister,
 * since it fetches the manager and sensor they use. Each strong enough reading starts one load,
 * unless a load is already running.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import cn.zhui.client75043.view.CShakeView;

/**
 * 摇一摇：加速度超过2.5倍重力时算摇了一次，不在加载中就在新线程里加载摇到的结果。
 */
public final class ShakeDetector implements SensorEventListener {
	private CShakeView view;
	private SensorManager manager;
	private Sensor sensor;

	public ShakeDetector(CShakeView view) {
		this.view = view;
	}

	/** 开始感应。 */
	public void start() {
		manager = (SensorManager) view.getContext().getSystemService(Context.SENSOR_SERVICE);
		sensor = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		register();
	}

	public void register() {
		manager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
	}

	public void unregister() {
		manager.unregisterListener(this);
	}

	public void onSensorChanged(SensorEvent event) {
		float x = event.values[0], y = event.values[1], z = event.values[2];
		// The vector length includes gravity, so a phone held still reads about 9.8. A shake must
		// exceed 2.5 × 9.80665 ≈ 24.5 m/s².
		if (Math.sqrt(x * x + y * y + z * z) > 2.5f * SensorManager.GRAVITY_EARTH && !CShakeView.isLoading(view)) {
			// The loading flag is set before the thread starts, so readings that arrive during the
			// load don't start a second one.
			CShakeView.setLoading(view, true);
			new Thread(new ShakeLoadRunnable(view)).start();
		}
	}

	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
