package com.ralvitia.zxinglib;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

/**
 * 扫一扫: the scanner screen. Each frame handed to decode() is read with zxing; the first code
 * found goes to InterfaceScanning.doJumpScanning.
 */
public class MipcaCapture extends Fragment {
    private InterfaceScanning scanning;

    public static MipcaCapture newInstance(InterfaceScanning scanning, Context context) {
        MipcaCapture fragment = new MipcaCapture();
        fragment.scanning = scanning;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_capture, container, false);
    }

    /**
     * Decodes one camera frame; returns true when a code was found and reported.
     */
    public boolean decode(Bitmap frame) {
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            String text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels)))).getText();
            scanning.doJumpScanning(text);
            return true;
        } catch (NotFoundException e) {
            return false;
        }
    }
}
