// Stand-in for the host's shake detector (not served): the accelerometer through SensorManager.
// A shake starts when the acceleration beyond gravity passes a threshold and ends after a quiet
// moment; it is finished when it lasted the shake time, else too short.
package com.weltetia.common.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class Shake implements SensorEventListener {

	private static final float THRESHOLD = 8f;
	private static final long QUIET_MILLIS = 300;

	private final SensorManager sensorManager;
	private ShakeEventListener listener;
	private long shakeTime = 1000;
	private long shakeStart;
	private long lastShake;

	public Shake(Context context) {
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
	}

	public void setShakeTime(int millis) {
		shakeTime = millis;
	}

	public void registerService(ShakeEventListener listener) {
		this.listener = listener;
		sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_GAME);
	}

	public void unRegisterService() {
		sensorManager.unregisterListener(this);
		listener = null;
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		if (listener == null) {
			return;
		}
		float x = event.values[0];
		float y = event.values[1];
		float z = event.values[2];
		float force = Math.abs((float) Math.sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH);
		long now = event.timestamp / 1000000;
		if (force > THRESHOLD) {
			if (shakeStart == 0) {
				shakeStart = now;
				listener.onStartShake();
			}
			lastShake = now;
		} else if (shakeStart != 0 && now - lastShake > QUIET_MILLIS) {
			long duration = lastShake - shakeStart;
			shakeStart = 0;
			if (duration >= shakeTime) {
				listener.onFinishShake();
			} else {
				listener.onShakeTooShort();
			}
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
