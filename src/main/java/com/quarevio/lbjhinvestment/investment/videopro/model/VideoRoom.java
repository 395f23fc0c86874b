/*
 * Plain data holder for viewing a video commentary, shaped like the edit model: a top-level iCode
 * and two JSON strings around one nested meeting-details entity. The nested entity holds only
 * strings, among them several URL fields, a current time, an end time and a chat room id. None of
 * them is parsed, validated or checked against another. Getters return exactly what was set, and
 * each field left unset reads back as null, except iCode, which reads back as 0.
 */
package com.quarevio.lbjhinvestment.investment.videopro.model;

/**
 * 视频解说
 */
public class VideoRoom {

    /**
     * Null until set_ctauditmeetdetailsinfo is called; code that reads the entity's fields must
     * check it first.
     */
    private CtauditmeetdetailsinfoEntity _ctauditmeetdetailsinfo;
    private String _strDescJson;
    /**
     * Raw JSON text kept alongside _strDescJson; the class parses or validates neither string.
     */
    private String _strInfoJson;
    /**
     * Result code carried beside the entity; it is 0 when never set.
     */
    private int iCode;

    public CtauditmeetdetailsinfoEntity get_ctauditmeetdetailsinfo() {
        return _ctauditmeetdetailsinfo;
    }

    public void set_ctauditmeetdetailsinfo(CtauditmeetdetailsinfoEntity _ctauditmeetdetailsinfo) {
        this._ctauditmeetdetailsinfo = _ctauditmeetdetailsinfo;
    }

    public String get_strDescJson() {
        return _strDescJson;
    }

    public void set_strDescJson(String _strDescJson) {
        this._strDescJson = _strDescJson;
    }

    public String get_strInfoJson() {
        return _strInfoJson;
    }

    public void set_strInfoJson(String _strInfoJson) {
        this._strInfoJson = _strInfoJson;
    }

    public int getICode() {
        return iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public static class CtauditmeetdetailsinfoEntity {

        private String strMeetDesc;
        /**
         * The ...UrlAds fields are independent strings; setting one leaves the others untouched.
         */
        private String strMeetRPlayUrlAds;
        private String strMeetName;
        private String strMeetPlayUrlAds;
        /**
         * Current time kept as text, separate from strMeetEndTime; the class never compares the
         * two.
         */
        private String strMeetCurrTime;
        private String strMeetLogon;
        private String strMeetPptUrl;
        private String strMeetLiveUrlAds;
        /**
         * Chat room id string, stored and returned unchanged.
         */
        private String strRongChartRoomId;
        private String strMeetEndTime;

        public String getStrMeetRPlayUrlAds() {
            return strMeetRPlayUrlAds;
        }

        public void setStrMeetRPlayUrlAds(String strMeetRPlayUrlAds) {
            this.strMeetRPlayUrlAds = strMeetRPlayUrlAds;
        }

        public String getStrMeetCurrTime() {
            return strMeetCurrTime;
        }

        public void setStrMeetCurrTime(String strMeetCurrTime) {
            this.strMeetCurrTime = strMeetCurrTime;
        }

        public String getStrMeetDesc() {
            return strMeetDesc;
        }

        public void setStrMeetDesc(String strMeetDesc) {
            this.strMeetDesc = strMeetDesc;
        }

        public String getStrMeetEndTime() {
            return strMeetEndTime;
        }

        public void setStrMeetEndTime(String strMeetEndTime) {
            this.strMeetEndTime = strMeetEndTime;
        }

        public String getStrMeetLiveUrlAds() {
            return strMeetLiveUrlAds;
        }

        public void setStrMeetLiveUrlAds(String strMeetLiveUrlAds) {
            this.strMeetLiveUrlAds = strMeetLiveUrlAds;
        }

        public String getStrMeetLogon() {
            return strMeetLogon;
        }

        public void setStrMeetLogon(String strMeetLogon) {
            this.strMeetLogon = strMeetLogon;
        }

        public String getStrMeetName() {
            return strMeetName;
        }

        public void setStrMeetName(String strMeetName) {
            this.strMeetName = strMeetName;
        }

        public String getStrMeetPlayUrlAds() {
            return strMeetPlayUrlAds;
        }

        public void setStrMeetPlayUrlAds(String strMeetPlayUrlAds) {
            this.strMeetPlayUrlAds = strMeetPlayUrlAds;
        }

        public String getStrMeetPptUrl() {
            return strMeetPptUrl;
        }

        public void setStrMeetPptUrl(String strMeetPptUrl) {
            this.strMeetPptUrl = strMeetPptUrl;
        }

        public String getStrRongChartRoomId() {
            return strRongChartRoomId;
        }

        public void setStrRongChartRoomId(String strRongChartRoomId) {
            this.strRongChartRoomId = strRongChartRoomId;
        }
    }
}
