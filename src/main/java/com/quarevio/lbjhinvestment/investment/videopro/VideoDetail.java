/*
 * Holds a detail response: a status code, a nested block of meeting fields and two strings kept as
 * raw text. Every field has a plain getter and setter with no checks, so any value, null included,
 * is stored and returned as given.
 */
package com.quarevio.lbjhinvestment.investment.videopro;

/**
 * 项目视频详情bean
 */

public class  VideoDetail {

    private CtauditmeetdetailsinfoEntity _ctauditmeetdetailsinfo;
    /**
     * Kept as a string; nothing in this class parses it.
     */
    private String _strDescJson;
    private String _strInfoJson;
    /**
     * Stored without interpretation; the class has no notion of which codes mean success.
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

    /**
     * Nested value holder for one meeting's details, with the same plain accessors and no
     * validation.
     */
    public static class CtauditmeetdetailsinfoEntity {
        private String strMeetName;
        private String strMeetLogon;
        /**
         * The start time is held as text, so any formatting or parsing is left to the caller.
         */
        private String strMeetStartTime;
        private String strMeetDesc;
        private String strMeetPptUrl;
        /**
         * Despite the str prefix, this field is an int, and its accessors take and return int.
         */
        private int strMeetAuditStat;
        private String strKingLiveUrlAds;

        public String getStrKingLiveUrlAds() {
            return strKingLiveUrlAds;
        }

        public void setStrKingLiveUrlAds(String strKingLiveUrlAds) {
            this.strKingLiveUrlAds = strKingLiveUrlAds;
        }

        public int getStrMeetAuditStat() {
            return strMeetAuditStat;
        }

        public void setStrMeetAuditStat(int strMeetAuditStat) {
            this.strMeetAuditStat = strMeetAuditStat;
        }

        public String getStrMeetDesc() {
            return strMeetDesc;
        }

        public void setStrMeetDesc(String strMeetDesc) {
            this.strMeetDesc = strMeetDesc;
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

        public String getStrMeetPptUrl() {
            return strMeetPptUrl;
        }

        public void setStrMeetPptUrl(String strMeetPptUrl) {
            this.strMeetPptUrl = strMeetPptUrl;
        }

        public String getStrMeetStartTime() {
            return strMeetStartTime;
        }

        public void setStrMeetStartTime(String strMeetStartTime) {
            this.strMeetStartTime = strMeetStartTime;
        }
    }
}
