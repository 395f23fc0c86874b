/*
 * The camera is open only while the fragment is resumed and the surface exists: onResume and
 * surfaceCreated each check the other condition before opening, and onPause and surfaceDestroyed
 * both close it. Each preview frame is decoded by a new MultiFormatReader using the preview size
 * read at open time. On success the camera is closed before the result is passed on, so each open
 * delivers at most one result. The receiver comes from newInstance or, when that field is null,
 * from the parent fragment or activity in onCreate.
 */
package com.ralvitia.zxinglib;

import android.content.Context;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;

/**
 * 扫一扫: the scanner screen. While it is resumed and its surface is up, the camera previews on it and each
 * preview frame (NV21) is read with zxing; the first code found goes once to InterfaceScanning.doJumpScanning.
 */
public class MipcaCapture extends Fragment implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private InterfaceScanning scanning;
    private SurfaceHolder surface;
    private Camera camera;
    /**
     * Read when the camera opens; onPreviewFrame relies on it to know the frame's width and
     * height.
     */
    private Camera.Size size;

    public static MipcaCapture newInstance(InterfaceScanning scanning, Context context) {
        MipcaCapture fragment = new MipcaCapture();
        fragment.scanning = scanning;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A field set by newInstance does not survive recreation, so the host is looked up again,
        // parent fragment first.
        if (scanning == null) {
            if (getParentFragment() instanceof InterfaceScanning) {
                scanning = (InterfaceScanning) getParentFragment();
            } else if (getActivity() instanceof InterfaceScanning) {
                scanning = (InterfaceScanning) getActivity();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_capture, container, false);
        ((SurfaceView) view.findViewById(R.id.preview_view)).getHolder().addCallback(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the surface is not there yet, surfaceCreated opens the camera later.
        if (surface != null) openCamera();
    }

    @Override
    public void onPause() {
        closeCamera();
        super.onPause();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surface = holder;
        // The surface can appear before the fragment is resumed, in which case onResume does the
        // opening.
        if (isResumed()) openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surface = null;
        closeCamera();
    }

    private void openCamera() {
        // Both open paths can fire, so a second call is a no-op.
        if (camera != null) return;
        try {
            camera = Camera.open();
            camera.setPreviewDisplay(surface);
            size = camera.getParameters().getPreviewSize();
        } catch (IOException | RuntimeException e) {
            // Releases a partly opened camera; camera ends up null and no preview starts.
            // Camera.open throws a RuntimeException when the camera is unavailable.
            closeCamera();
            return;
        }
        camera.setPreviewCallback(this);
        camera.startPreview();
    }

    private void closeCamera() {
        if (camera == null) return;
        // The callback is cleared before stop and release, so no frame reaches this fragment for a
        // released camera.
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        try {
            String text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(
                    data, size.width, size.height, 0, 0, size.width, size.height, false)))).getText();
            // Closing clears the callback and nulls camera, so later frames never deliver a second
            // result.
            closeCamera();
            if (scanning != null) scanning.doJumpScanning(text);
        } catch (NotFoundException e) {
            // no code in this frame: wait for the next
        }
    }
}
