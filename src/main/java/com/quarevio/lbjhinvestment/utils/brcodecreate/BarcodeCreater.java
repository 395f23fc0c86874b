/*
 * Builds CODE-128 bar code bitmaps with ZXing. EncodingHandler.toBitmap turns the bit matrix into
 * pixels, and when displayCode is set the encoded text is drawn under the bars on a white canvas
 * of the full requested height.
 */
package com.quarevio.lbjhinvestment.utils.brcodecreate;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;

/**
 * CODE-128 bar code bitmaps.
 */
public class BarcodeCreater {

    /**
     * A width x height bar code of the contents; with displayCode the contents are printed under
     * the bars. Null if the contents cannot be encoded.
     */
    public static Bitmap creatBarcode(Context context, String contents, int width, int height, boolean displayCode) {
        // 16 sp converted with scaledDensity, so the caption follows the user's font scale; at
        // scaledDensity 2 it is 32 px.
        float textSize = 16 * context.getResources().getDisplayMetrics().scaledDensity;
        // With a caption, 1.5 text heights are kept free under the bars: height 200 with 32 px
        // text leaves 200 - 48 = 152 px of bars.
        int barHeight = displayCode ? height - (int) (textSize * 1.5f) : height;
        try {
            Bitmap bars = EncodingHandler.toBitmap(new MultiFormatWriter().encode(contents, BarcodeFormat.CODE_128, width, barHeight));
            if (!displayCode) {
                return bars;
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(bars, 0, 0, null);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.BLACK);
            paint.setTextSize(textSize);
            paint.setTextAlign(Paint.Align.CENTER);
            // The baseline sits 0.4 text heights above the bottom edge, inside the reserved strip,
            // and centre alignment puts the text's middle at width / 2.
            canvas.drawText(contents, width / 2f, height - textSize * 0.4f, paint);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }
}
