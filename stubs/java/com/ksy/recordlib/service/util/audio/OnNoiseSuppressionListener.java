package com.ksy.recordlib.service.util.audio;

/** Stands in for Ksyun streamer's noise-suppression hook: returns the filtered samples. */
public interface OnNoiseSuppressionListener {
    short[] OnFilterNosie(short[] data, int nReadSize);
}
