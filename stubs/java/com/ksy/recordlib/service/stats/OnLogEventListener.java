package com.ksy.recordlib.service.stats;

/** Stands in for Ksyun streamer's log listener. */
public interface OnLogEventListener {
    void onLogEvent(StringBuffer singleLogContent);
}
