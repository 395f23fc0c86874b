/** Stands in for Ksyun streamer's status listener: what is a status or error code (0 = stream opened). */
package com.ksy.recordlib.service.streamer;

public interface OnStatusListener {
    void onStatus(int what, int arg1, int arg2, String msg);
}
