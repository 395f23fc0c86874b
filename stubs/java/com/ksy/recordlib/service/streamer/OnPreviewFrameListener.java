package com.ksy.recordlib.service.streamer;

/** Stands in for Ksyun streamer's preview frame listener. */
public interface OnPreviewFrameListener {
    void onPreviewFrame(byte[] data, int width, int height, boolean isRecording);
}
