/*
 * Keeps a single static wake lock. acquire first releases any lock still held, then takes a new
 * one that turns the screen on and keeps it lit briefly after release.
 */
package com.utils;

import android.content.Context;
import android.os.PowerManager;

/**
 * Holds one wake lock that turns the screen on for an incoming call.
 */
public abstract class WakeLocker {

	private static PowerManager.WakeLock wakeLock;

	@SuppressWarnings("deprecation")
	public static void acquire(Context context) {
		release();
		PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
		wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP
				| PowerManager.ON_AFTER_RELEASE, "callscreen:WakeLock");
		wakeLock.acquire();
	}

	/** Does nothing when no lock is held. */
	public static void release() {
		if (wakeLock != null && wakeLock.isHeld()) {
			wakeLock.release();
		}
		wakeLock = null;
	}
}
