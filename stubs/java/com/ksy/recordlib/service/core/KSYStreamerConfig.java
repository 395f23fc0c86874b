/**
 * Stands in for Ksyun's streamer config: only the push URL matters to the stand-in streamer; the
 * encoder, camera and signing settings are taken and dropped, as nothing is encoded here.
 */
package com.ksy.recordlib.service.core;

public class KSYStreamerConfig {
    /**
     * Only SOFTWARE exists here; the library also has a hardware encode method.
     */
    public enum ENCODE_METHOD {SOFTWARE}

    final String url;

    private KSYStreamerConfig(String url) {
        this.url = url;
    }

    public static class Builder {
        private String url;

        public void setmUrl(String url) {
            this.url = url;
        }

        public KSYStreamerConfig build() {
            return new KSYStreamerConfig(url);
        }

        public void setFrameRate(int frameRate) {
        }

        public void setMaxAverageVideoBitrate(int kbps) {
        }

        public void setMinAverageVideoBitrate(int kbps) {
        }

        public void setInitAverageVideoBitrate(int kbps) {
        }

        public void setAudioBitrate(int kbps) {
        }

        public void setVideoResolution(int resolution) {
        }

        public void setEncodeMethod(ENCODE_METHOD method) {
        }

        public void setAppId(String appId) {
        }

        public void setAccessKey(String accessKey) {
        }

        public void setSecretKeySign(String sign) {
        }

        public void setTimeSecond(String timeSecond) {
        }

        public void setSampleAudioRateInHz(int hz) {
        }

        public void setEnableStreamStatModule(boolean enable) {
        }

        public void setDefaultLandscape(boolean landscape) {
        }

        public void setMuteAudio(boolean mute) {
        }

        public void setFrontCameraMirror(boolean mirror) {
        }

        public void setManualFocus(boolean manualFocus) {
        }
    }
}
