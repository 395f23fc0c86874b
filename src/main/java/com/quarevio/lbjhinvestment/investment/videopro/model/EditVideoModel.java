/*
 * Plain data holder for editing a video commentary. It holds a top-level iCode and two JSON
 * strings around one nested meeting-details entity, which carries a name, description, times,
 * password, flags and participant ids. No field is validated or converted, so each value reads
 * back exactly as it was set. Unset object fields stay null, and the int and boolean fields
 * default to 0 and false.
 */
package com.quarevio.lbjhinvestment.investment.videopro.model;

import java.util.List;

/**
 * 修改视频解说详情
 */

public class EditVideoModel {

    /**
     * Nested meeting details, null until set_ctauditinitmeetdetailsinfo is called, so callers must
     * null-check it before reading its fields.
     */
    private CtauditinitmeetdetailsinfoEntity _ctauditinitmeetdetailsinfo;
    /**
     * Kept as raw JSON text; nothing in this class parses or checks it.
     */
    private String _strDescJson;
    private String _strInfoJson;
    /**
     * Result code, 0 until set; the class gives no meaning to any particular value.
     */
    private int iCode;

    public CtauditinitmeetdetailsinfoEntity get_ctauditinitmeetdetailsinfo() {
        return _ctauditinitmeetdetailsinfo;
    }

    public void set_ctauditinitmeetdetailsinfo(CtauditinitmeetdetailsinfoEntity _ctauditinitmeetdetailsinfo) {
        this._ctauditinitmeetdetailsinfo = _ctauditinitmeetdetailsinfo;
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

    public static class CtauditinitmeetdetailsinfoEntity {

        private String strMeetDesc;
        /**
         * Despite the str prefix this is a boolean, read through isStrMeetIsEntrcy rather than a
         * get method.
         */
        private boolean strMeetIsEntrcy;
        private String strAudioMeetPwd;
        private String strMeetPptUrl;
        /**
         * The setter stores the caller's list itself and the getter returns that same list, so a
         * change made through either reference is seen through both.
         */
        private List<String> strJoinUserIdAry;
        /**
         * An int despite the str prefix; it reads as 0 when never set.
         */
        private int strMeetIsPublicStat;
        /**
         * Start and end times are held as strings, with no format check and no check that one
         * comes before the other.
         */
        private String strMeetEndTime;
        private String strMeetName;
        private String strMeetStartTime;
        private String strMeetLogon;

        public List<String> getStrJoinUserIdAry() {
            return strJoinUserIdAry;
        }

        public void setStrJoinUserIdAry(List<String> strJoinUserIdAry) {
            this.strJoinUserIdAry = strJoinUserIdAry;
        }

        public String getStrAudioMeetPwd() {
            return strAudioMeetPwd;
        }

        public void setStrAudioMeetPwd(String strAudioMeetPwd) {
            this.strAudioMeetPwd = strAudioMeetPwd;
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

        public boolean isStrMeetIsEntrcy() {
            return strMeetIsEntrcy;
        }

        public void setStrMeetIsEntrcy(boolean strMeetIsEntrcy) {
            this.strMeetIsEntrcy = strMeetIsEntrcy;
        }

        public int getStrMeetIsPublicStat() {
            return strMeetIsPublicStat;
        }

        public void setStrMeetIsPublicStat(int strMeetIsPublicStat) {
            this.strMeetIsPublicStat = strMeetIsPublicStat;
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
