/*
 * Holds one decoded reply from the playback-list service: a status code, two JSON text fields and
 * a list of CtPlayBackMeetInfoAryEntity rows. VideoReturnInnerListFragment receives it through its
 * ResultCallback and reads only the row list, which it appends page by page to the list behind
 * VideoReturnAdapter. Each row carries display values that the adapter binds into a list item. It
 * also carries launch values (meet index, owner user id, chat room id, the flag and the password)
 * that the fragment uses when the row is opened. The classes hold no logic beyond plain getters
 * and setters.
 */
package com.quarevio.lbjhinvestment.fragment.video;

import java.util.List;

public class VideoReturn {

    private String _strDescJson;
    private String _strInfoJson;
    private int iCode;

    /**
     * Rows of one page. The fragment calls size() on this list directly and adds all of its
     * entries to its own list, so each reply it handles is expected to carry it.
     */
    private List<CtPlayBackMeetInfoAryEntity> _CtPlayBackMeetInfoAry;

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

    public List<CtPlayBackMeetInfoAryEntity> get_CtPlayBackMeetInfoAry() {
        return _CtPlayBackMeetInfoAry;
    }

    public void set_CtPlayBackMeetInfoAry(List<CtPlayBackMeetInfoAryEntity> _CtPlayBackMeetInfoAry) {
        this._CtPlayBackMeetInfoAry = _CtPlayBackMeetInfoAry;
    }

    /**
     * One playback entry. Every field is a plain value set by the response parser and read through
     * its accessor; nothing is checked or derived here.
     */
    public static class CtPlayBackMeetInfoAryEntity {
        private String strMeetCrtTime;
        private String strMeetDesc;
        /**
         * Sent to the room screen under the extra key strMeetAudioId, so this value, not the name,
         * identifies the entry there.
         */
        private String strMeetIndex;
        private String strMeetName;
        private String strMeetPlayBackTime;
        private String strMeetPlayUrl;
        /**
         * Sent as the mStrCtUserId extra when the room is opened.
         */
        private String strCtUserId;
        private String strPlayNum;
        private String strUserName;
        /**
         * Passed to the image loader as the source of the avatar image; strMeetLogon below is used
         * the same way for the entry's own picture.
         */
        private String strUserLogon;
        private String strCompany;
        /**
         * Sent as the roomId extra when the room is opened.
         */
        private String strChartRoomId;
        private int iCommentNum;
        private int iThumbNum;
        private int iShareNum;
        private String strMeetJoinUserSumNum;
        /**
         * When true, the list item shows the iv_video_jiami marker, and opening the row first asks
         * for a password that must equal strMeetPassWord.
         */
        private boolean bIsEntrcpyFlag;
        /**
         * Compared with the text typed into the password popup before the room opens.
         */
        private String strMeetPassWord;
        private String strMeetLogon;

        public String getStrChartRoomId() {
            return strChartRoomId;
        }

        public void setStrChartRoomId(String strChartRoomId) {
            this.strChartRoomId = strChartRoomId;
        }

        public String getStrMeetJoinUserSumNum() {
            return strMeetJoinUserSumNum;
        }

        public void setStrMeetJoinUserSumNum(String strMeetJoinUserSumNum) {
            this.strMeetJoinUserSumNum = strMeetJoinUserSumNum;
        }

        public boolean isbIsEntrcpyFlag() {
            return bIsEntrcpyFlag;
        }

        public void setbIsEntrcpyFlag(boolean bIsEntrcpyFlag) {
            this.bIsEntrcpyFlag = bIsEntrcpyFlag;
        }

        public String getStrMeetPassWord() {
            return strMeetPassWord;
        }

        public void setStrMeetPassWord(String strMeetPassWord) {
            this.strMeetPassWord = strMeetPassWord;
        }

        public int getICommentNum() {
            return iCommentNum;
        }

        public void setICommentNum(int iCommentNum) {
            this.iCommentNum = iCommentNum;
        }

        public int getIShareNum() {
            return iShareNum;
        }

        public void setIShareNum(int iShareNum) {
            this.iShareNum = iShareNum;
        }

        public int getIThumbNum() {
            return iThumbNum;
        }

        public void setIThumbNum(int iThumbNum) {
            this.iThumbNum = iThumbNum;
        }

        public String getStrCompany() {
            return strCompany;
        }

        public void setStrCompany(String strCompany) {
            this.strCompany = strCompany;
        }

        public String getStrCtUserId() {
            return strCtUserId;
        }

        public void setStrCtUserId(String strCtUserId) {
            this.strCtUserId = strCtUserId;
        }

        public String getStrMeetCrtTime() {
            return strMeetCrtTime;
        }

        public void setStrMeetCrtTime(String strMeetCrtTime) {
            this.strMeetCrtTime = strMeetCrtTime;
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

        public String getStrMeetPlayBackTime() {
            return strMeetPlayBackTime;
        }

        public void setStrMeetPlayBackTime(String strMeetPlayBackTime) {
            this.strMeetPlayBackTime = strMeetPlayBackTime;
        }

        public String getStrMeetPlayUrl() {
            return strMeetPlayUrl;
        }

        public void setStrMeetPlayUrl(String strMeetPlayUrl) {
            this.strMeetPlayUrl = strMeetPlayUrl;
        }

        public String getStrPlayNum() {
            return strPlayNum;
        }

        public void setStrPlayNum(String strPlayNum) {
            this.strPlayNum = strPlayNum;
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
