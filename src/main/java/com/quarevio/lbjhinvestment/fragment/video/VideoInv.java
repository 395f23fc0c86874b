/*
 * Carries a list reply as private fields reachable only through accessors: a status code, two JSON
 * strings and a list of meeting entries. It declares no constructor, so until a setter runs every
 * String, list and Object field is null, each int is 0 and each boolean false. The nested entity
 * holds one meeting per element. Its counts and flags come in mixed types, strings for some counts
 * and ints for others, so callers must read each with its own type. VideoInvAdapter consumes the
 * entries, reading the image, name, date and time fields to fill one row each.
 */
package com.quarevio.lbjhinvestment.fragment.video;

import java.util.List;

public class VideoInv {

    private String _strDescJson;
    private String _strInfoJson;
    /**
     * Primitive int, so an unset code reads as 0 rather than null.
     */
    private int iCode;

    /**
     * Stays null until set; callers must check before iterating.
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

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this
     * object.
     */
    public List<CtCrtInvestMeetInfoAryEntity> get_CtCrtInvestMeetInfoAry() {
        return _CtCrtInvestMeetInfoAry;
    }

    public void set_CtCrtInvestMeetInfoAry(List<CtCrtInvestMeetInfoAryEntity> _CtCrtInvestMeetInfoAry) {
        this._CtCrtInvestMeetInfoAry = _CtCrtInvestMeetInfoAry;
    }

    /**
     * One meeting per element of the list above; VideoInvAdapter binds one such element to each
     * list row.
     */
    public static class CtCrtInvestMeetInfoAryEntity {
        private String strCtUserId;
        /**
         * Used by VideoInvAdapter as the image source handed to the image loader.
         */
        private String strInviteMeetLogon;
        private String strInviteMeetName;
        private String strInviteMeetUserId;
        private String strInviteMeetvoipConfId;
        /**
         * Shown by VideoInvAdapter as the row's date text, with the next field as its time text;
         * both stay strings and are never parsed here.
         */
        private String strInviteMeetStartTimed;
        private String strInviteMeetStartTimet;
        /**
         * A plain int count, while stInvolvemenNum and strMeetJoinUserSumNum below hold counts as
         * strings and need parsing before any arithmetic.
         */
        private int iShareNum;

        private String strTalkGroupId;


        private String stInvolvemenNum;

        private String strMeetTime;
        /**
         * Status kept as a raw int; no values are interpreted anywhere in this class.
         */
        private int iMeetStatus;
        private String strMeetIndex;
        private String strMeetAudioPwd;
        private String strMeetJoinUserSumNum;
        private String strMeetDesc;
        /**
         * An int flag rather than a boolean, named with a leading capital, so its accessors are
         * getMeetCreateUserFlag and setMeetCreateUserFlag.
         */
        private int MeetCreateUserFlag;
        private boolean bIsEntrcpyFlag;
        private boolean bIsAduioMeetUserFlag;
        private boolean bIsTipFlag;
        private String strUserName;
        private String strUserLogon;
        /**
         * Typed as Object, so it can hold a value of any type; getStrCreateTime callers must check
         * or cast before use.
         */
        private Object strCreateTime;
        private String strCompany;

        /**
         * The accessor prefix differs from the two boolean flags below (isbIs versus isBIs), so
         * each must be called by its exact spelling.
         */
        public boolean isbIsEntrcpyFlag() {
            return bIsEntrcpyFlag;
        }

        public void setbIsEntrcpyFlag(boolean bIsEntrcpyFlag) {
            this.bIsEntrcpyFlag = bIsEntrcpyFlag;
        }

        public int getMeetCreateUserFlag() {
            return MeetCreateUserFlag;
        }

        public void setMeetCreateUserFlag(int meetCreateUserFlag) {
            // The parameter name starts lowercase and the field uppercase, so the assignment
            // reaches the field without needing this.
            MeetCreateUserFlag = meetCreateUserFlag;
        }

        public boolean isBIsAduioMeetUserFlag() {
            return bIsAduioMeetUserFlag;
        }

        public void setBIsAduioMeetUserFlag(boolean bIsAduioMeetUserFlag) {
            this.bIsAduioMeetUserFlag = bIsAduioMeetUserFlag;
        }

        public boolean isBIsTipFlag() {
            return bIsTipFlag;
        }

        public void setBIsTipFlag(boolean bIsTipFlag) {
            this.bIsTipFlag = bIsTipFlag;
        }

        public int getIMeetStatus() {
            return iMeetStatus;
        }

        public void setIMeetStatus(int iMeetStatus) {
            this.iMeetStatus = iMeetStatus;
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

        public Object getStrCreateTime() {
            return strCreateTime;
        }

        public void setStrCreateTime(Object strCreateTime) {
            this.strCreateTime = strCreateTime;
        }

        public String getStrCtUserId() {
            return strCtUserId;
        }

        public void setStrCtUserId(String strCtUserId) {
            this.strCtUserId = strCtUserId;
        }

        public String getStrInviteMeetLogon() {
            return strInviteMeetLogon;
        }

        public void setStrInviteMeetLogon(String strInviteMeetLogon) {
            this.strInviteMeetLogon = strInviteMeetLogon;
        }

        public String getStrInviteMeetName() {
            return strInviteMeetName;
        }

        public void setStrInviteMeetName(String strInviteMeetName) {
            this.strInviteMeetName = strInviteMeetName;
        }

        public String getStrInviteMeetStartTimed() {
            return strInviteMeetStartTimed;
        }

        public void setStrInviteMeetStartTimed(String strInviteMeetStartTimed) {
            this.strInviteMeetStartTimed = strInviteMeetStartTimed;
        }

        public String getStrInviteMeetStartTimet() {
            return strInviteMeetStartTimet;
        }

        public void setStrInviteMeetStartTimet(String strInviteMeetStartTimet) {
            this.strInviteMeetStartTimet = strInviteMeetStartTimet;
        }

        public String getStrInviteMeetUserId() {
            return strInviteMeetUserId;
        }

        public void setStrInviteMeetUserId(String strInviteMeetUserId) {
            this.strInviteMeetUserId = strInviteMeetUserId;
        }

        public String getStrInviteMeetvoipConfId() {
            return strInviteMeetvoipConfId;
        }

        public void setStrInviteMeetvoipConfId(String strInviteMeetvoipConfId) {
            this.strInviteMeetvoipConfId = strInviteMeetvoipConfId;
        }

        public String getStrMeetAudioPwd() {
            return strMeetAudioPwd;
        }

        public void setStrMeetAudioPwd(String strMeetAudioPwd) {
            this.strMeetAudioPwd = strMeetAudioPwd;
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

        public String getStrMeetTime() {
            return strMeetTime;
        }

        public void setStrMeetTime(String strMeetTime) {
            this.strMeetTime = strMeetTime;
        }

        public String getStrTalkGroupId() {
            return strTalkGroupId;
        }

        public void setStrTalkGroupId(String strTalkGroupId) {
            this.strTalkGroupId = strTalkGroupId;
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
