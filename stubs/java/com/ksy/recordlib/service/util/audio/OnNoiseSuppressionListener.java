/** Stands in for Ksyun streamer's noise-suppression hook: returns the filtered samples. */
package com.ksy.recordlib.service.util.audio;

public interface OnNoiseSuppressionListener {
    short[] OnFilterNosie(short[] data, int nReadSize);
}
