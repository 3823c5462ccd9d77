/*
 * Reads the default display's metrics through the window service. Each getter fills a fresh
 * DisplayMetrics, so every call reads the display anew rather than a stored value.
 */
package com.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Size of the default display in pixels.
 */
public class LayoutUtils {

	private static DisplayMetrics getMetrics(Context context) {
		DisplayMetrics metrics = new DisplayMetrics();
		((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
		return metrics;
	}

	public static int getWindowHeight(Context context) {
		return getMetrics(context).heightPixels;
	}

	public static int getWindowWidth(Context context) {
		return getMetrics(context).widthPixels;
	}
}
