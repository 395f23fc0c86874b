/** Stands in for Ksyun streamer's preview frame listener. */
package com.ksy.recordlib.service.streamer;

public interface OnPreviewFrameListener {
    void onPreviewFrame(byte[] data, int width, int height, boolean isRecording);
}
