/*
 * Turns ZXing bit matrices into black and white bitmaps, and builds square QR codes from text with
 * UTF-8 encoding, the highest error correction level and a narrow quiet zone, optionally stamping
 * a logo in the centre. toBitmap is package-visible and is also used by BarcodeCreater.
 */
package com.quarevio.lbjhinvestment.utils.brcodecreate;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * QR code bitmaps.
 */
public class EncodingHandler {

    /**
     * A size x size QR code of the content, with the logo (if any) drawn in the middle as a square
     * of 2 x logoHalfWidth px; high error correction keeps it readable under the logo.
     */
    public static Bitmap createCode(String content, int size, Bitmap logo, int logoHalfWidth) throws WriterException {
        Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // MARGIN is counted in modules, so only one blank module surrounds the code.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        Bitmap bitmap = toBitmap(matrix);
        if (logo != null) {
            // The logo rect is centred on size / 2: size 400 with logoHalfWidth 40 gives (160,160)
            // to (240,240), and the logo is scaled into it because no source rect is given.
            int c = size / 2;
            // The canvas draws straight onto the mutable ARGB_8888 bitmap that toBitmap created.
            new Canvas(bitmap).drawBitmap(logo, null, new Rect(c - logoHalfWidth, c - logoHalfWidth, c + logoHalfWidth, c + logoHalfWidth), null);
        }
        return bitmap;
    }

    static Bitmap toBitmap(BitMatrix matrix) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Row-major: module (x, y) goes to index y * width + x, black when set and white
                // otherwise.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The stride equals width because the array holds exactly width entries per row.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
