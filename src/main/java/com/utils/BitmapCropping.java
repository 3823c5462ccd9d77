/*
 * Crops an image into a circle of the given width. The image is scaled to width by width, and an
 * anti-aliased circle is drawn onto a new transparent ARGB canvas. The scaled image is then drawn
 * with SRC_IN, so only the pixels inside the circle stay opaque and the corners stay clear.
 */
package com.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

public class BitmapCropping {

    static public  Bitmap getCroppedBitmap(Bitmap bitmap, int width) {
        Bitmap sbmp = null, output = Bitmap.createBitmap( width, width,
                Bitmap.Config.ARGB_8888);
        sbmp = Bitmap.createScaledBitmap(bitmap, width, width,
                true);
        Rect rect = new Rect(0, 0,  width, width);
        Canvas canvas = new Canvas(output);



        Paint paint = new Paint();
        // prepare canvas for transfer
        paint.setAntiAlias(true);

        // Integer division sets the centre and radius; for example, width 101 gives centre (50,
        // 50) and radius 50.
        canvas.drawCircle(( width) / 2, ( width) / 2,
                Math.max( width / 2,  width / 2), paint);

        // keep only the part of the bitmap that lies inside the circle
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(sbmp, rect, rect, paint);

        return output;
    }
}
