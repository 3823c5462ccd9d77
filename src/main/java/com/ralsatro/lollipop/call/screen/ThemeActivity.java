/*
 * Keeps parallel colour tables indexed by theme number, plus a helper that tints bitmaps. All four
 * arrays must keep the same length, so that one index picks a matching background, button,
 * active-button and number-text colour.
 */
package com.ralsatro.lollipop.call.screen;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

/**
 * The banner themes' colours, as colour strings, with index 0 the default theme, and the
 * recolouring of the banner's button images.
 */
public class ThemeActivity {

	public static String[] backgroundColorList = { "#FF263238", "#FFFFFFFF", "#FF1A237E" };
	public static String[] buttonColorList = { "#FFFFFFFF", "#FF37474F", "#FFFFEB3B" };
	public static String[] buttonColorListActive = { "#FF69F0AE", "#FF00C853", "#FFFF9800" };
	public static String[] numberTextColorList = { "#FFFFFFFF", "#FF000000", "#FFFFFFFF" };

	/**
	 * Returns a copy of the bitmap with every pixel painted in the colour, keeping each pixel's
	 * alpha, so the image's shape shows in that colour.
	 */
	public static Bitmap getBitmapWithPattern(Bitmap bitmap, int color) {
		Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Paint paint = new Paint();
		// With SRC_IN the filter colour is kept only where the bitmap has alpha. Transparent
		// pixels stay transparent, and fully opaque ones take exactly the colour.
		paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
		new Canvas(result).drawBitmap(bitmap, 0, 0, paint);
		return result;
	}
}
