/*
 * Turns accelerometer events into shake callbacks by comparing the length of the acceleration
 * vector with standard gravity. It keeps no history, so every single qualifying reading fires
 * onShake, and it only hears events once registered with a SensorManager.
 */
package com.zensatia.callerid;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Calls its OnShakeListener when an accelerometer reading shows the phone moving with more than
 * SHAKE_THRESHOLD m/s^2 beyond gravity.
 */
public class ShakeEventListener implements SensorEventListener {

	static final float SHAKE_THRESHOLD = 8f;

	private OnShakeListener mShakeListener;

	public interface OnShakeListener {
		void onShake();
	}

	public void setOnShakeListener(OnShakeListener listener) {
		mShakeListener = listener;
	}

	@Override
	public void onSensorChanged(SensorEvent se) {
		float x = se.values[0];
		float y = se.values[1];
		float z = se.values[2];
		// For example, values (30, 0, 9.8) give a magnitude near 31.6; subtracting 9.81 leaves
		// about 21.8, above the threshold of 8. Taking abs means a near-free-fall reading,
		// magnitude about 0, also fires.
		double force = Math.sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH;
		if (Math.abs(force) > SHAKE_THRESHOLD && mShakeListener != null) {
			mShakeListener.onShake();
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
