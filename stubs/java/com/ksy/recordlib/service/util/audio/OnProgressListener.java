/** Stands in for Ksyun streamer's background-music progress listener. */
package com.ksy.recordlib.service.util.audio;

public interface OnProgressListener {
    void onMusicProgress(long curTimeMsec, long musicTotalMsec);

    void onMusicStopped();

    void onMusicError(int err);
}
