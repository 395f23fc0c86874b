/*
 * Holds one parsed list response for roadshow meetings: a status code, two raw JSON strings, and a
 * list of CtCrtInvestMeetInfoAryEntity records that each carry one meeting's details. Every class
 * here has only fields with plain getters and setters. Nothing validates, converts or copies
 * values, so whatever the filler sets is what readers get back.
 */
package com.quarevio.lbjhinvestment.investment.videopro;

import java.util.List;

/**
 * Description:路演直播model<br>
 */
public class VideoListModel {
    /**
     * Kept as raw strings. Nothing here parses the JSON, so any caller that needs the content must
     * decode it itself. Each stays null until its setter is called.
     */
    private String _strDescJson;
    private String _strInfoJson;
    /**
     * Defaults to 0 when never set, so an unset model cannot be told apart from one whose code was
     * explicitly set to 0.
     */
    private int iCode;
    /**
     * Null until set_CtCrtInvestMeetInfoAry runs, so callers must check for null before iterating.
     * The setter keeps the caller's list reference itself, so later changes to that list show
     * through the getter.
     */
    private List<CtCrtInvestMeetInfoAryEntity> _CtCrtInvestMeetInfoAry;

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

    public List<CtCrtInvestMeetInfoAryEntity> get_CtCrtInvestMeetInfoAry() {
        return _CtCrtInvestMeetInfoAry;
    }

    public void set_CtCrtInvestMeetInfoAry(List<CtCrtInvestMeetInfoAryEntity> _CtCrtInvestMeetInfoAry) {
        this._CtCrtInvestMeetInfoAry = _CtCrtInvestMeetInfoAry;
    }

    /**
     * Declared static so it can be created without an enclosing VideoListModel instance. Each
     * instance describes one meeting in the list.
     */
    public static class CtCrtInvestMeetInfoAryEntity {
        /**
         * Accessed through getMeetCreateUserFlag and setMeetCreateUserFlag. Like the other int
         * fields, it reads as 0 until set.
         */
        private int MeetCreateUserFlag;
        /**
         * The two boolean flags use is-prefixed getters (isBIsEntrcpyFlag, isBIsTipFlag) and read
         * false until set.
         */
        private boolean bIsEntrcpyFlag;
        private boolean bIsTipFlag;
        private int iMeetAuditStatus;
        private int iMeetLiveStatus;
        private int iShareNum;
        /**
         * Counts such as this one and strMeetJoinUserSumNum are stored as strings. Code doing
         * arithmetic must parse them and handle null or non-numeric text.
         */
        private String stInvolvemenNum;
        private String strCompany;
        /**
         * Times are kept as the strings received. No format is checked or parsed here.
         */
        private String strCreateTime;
        private String strCtUserId;
        private String strMeetDesc;
        private String strKingLiveUrlAds;
        private String strMeetIndex;
        private String strMeetJoinUserSumNum;
        private String strMeetLogon;
        private String strMeetName;
        private String strMeetTime;
        private String strMeetVoipconfid;
        private String strUserLogon;
        private String strUserName;
        private String strChartRoomId;

        /**
         * Plain accessor pair. The remaining getters and setters below follow the same pattern and
         * have no side effects.
         */
        public String getStrKingLiveUrlAds() {
            return strKingLiveUrlAds;
        }

        public void setStrKingLiveUrlAds(String strKingLiveUrlAds) {
            this.strKingLiveUrlAds = strKingLiveUrlAds;
        }

        public String getStrChartRoomId() {
            return strChartRoomId;
        }

        public void setStrChartRoomId(String strChartRoomId) {
            this.strChartRoomId = strChartRoomId;
        }

        public int getMeetCreateUserFlag() {
            return MeetCreateUserFlag;
        }

        public void setMeetCreateUserFlag(int MeetCreateUserFlag) {
            this.MeetCreateUserFlag = MeetCreateUserFlag;
        }

        public boolean isBIsEntrcpyFlag() {
            return bIsEntrcpyFlag;
        }

        public void setBIsEntrcpyFlag(boolean bIsEntrcpyFlag) {
            this.bIsEntrcpyFlag = bIsEntrcpyFlag;
        }

        public boolean isBIsTipFlag() {
            return bIsTipFlag;
        }

        public void setBIsTipFlag(boolean bIsTipFlag) {
            this.bIsTipFlag = bIsTipFlag;
        }

        public int getIMeetAuditStatus() {
            return iMeetAuditStatus;
        }

        public void setIMeetAuditStatus(int iMeetAuditStatus) {
            this.iMeetAuditStatus = iMeetAuditStatus;
        }

        public int getIMeetLiveStatus() {
            return iMeetLiveStatus;
        }

        public void setIMeetLiveStatus(int iMeetLiveStatus) {
            this.iMeetLiveStatus = iMeetLiveStatus;
        }

        public int getIShareNum() {
            return iShareNum;
        }

        public void setIShareNum(int iShareNum) {
            this.iShareNum = iShareNum;
        }

        public String getStInvolvemenNum() {
            return stInvolvemenNum;
        }

        public void setStInvolvemenNum(String stInvolvemenNum) {
            this.stInvolvemenNum = stInvolvemenNum;
        }

        public String getStrCompany() {
            return strCompany;
        }

        public void setStrCompany(String strCompany) {
            this.strCompany = strCompany;
        }

        public String getStrCreateTime() {
            return strCreateTime;
        }

        public void setStrCreateTime(String strCreateTime) {
            this.strCreateTime = strCreateTime;
        }

        public String getStrCtUserId() {
            return strCtUserId;
        }

        public void setStrCtUserId(String strCtUserId) {
            this.strCtUserId = strCtUserId;
        }

        public String getStrMeetDesc() {
            return strMeetDesc;
        }

        public void setStrMeetDesc(String strMeetDesc) {
            this.strMeetDesc = strMeetDesc;
        }

        public String getStrMeetIndex() {
            return strMeetIndex;
        }

        public void setStrMeetIndex(String strMeetIndex) {
            this.strMeetIndex = strMeetIndex;
        }

        public String getStrMeetJoinUserSumNum() {
            return strMeetJoinUserSumNum;
        }

        public void setStrMeetJoinUserSumNum(String strMeetJoinUserSumNum) {
            this.strMeetJoinUserSumNum = strMeetJoinUserSumNum;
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

        public String getStrMeetTime() {
            return strMeetTime;
        }

        public void setStrMeetTime(String strMeetTime) {
            this.strMeetTime = strMeetTime;
        }

        public String getStrMeetVoipconfid() {
            return strMeetVoipconfid;
        }

        public void setStrMeetVoipconfid(String strMeetVoipconfid) {
            this.strMeetVoipconfid = strMeetVoipconfid;
        }

        public String getStrUserLogon() {
            return strUserLogon;
        }

        public void setStrUserLogon(String strUserLogon) {
            this.strUserLogon = strUserLogon;
        }

        public String getStrUserName() {
            return strUserName;
        }

        public void setStrUserName(String strUserName) {
            this.strUserName = strUserName;
        }
    }
}
