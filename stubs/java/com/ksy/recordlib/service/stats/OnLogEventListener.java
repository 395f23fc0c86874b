/** Stands in for Ksyun streamer's log listener. */
package com.ksy.recordlib.service.stats;

public interface OnLogEventListener {
    void onLogEvent(StringBuffer singleLogContent);
}
