/*
 * Plain holder for a topic detail reply: one base entity describing the topic and its poster, two
 * JSON text fields and an integer code. The base entity also carries the topic's comments as a
 * list of TakeTopic. TakeTopic is the same row type that TakeTopics holds and TakeTopicAdapter
 * binds. Every value in the entities, counts included, is kept as a String, so numeric use needs
 * parsing first.
 */
package com.quarevio.lbjhinvestment.investment.topic;

import java.util.List;

public class TopicDetail {

    /**
     * Null until set; the topic's comments are reached through this entity, not directly on this
     * class.
     */
    private CtentreptopicbasearyEntity _ctentreptopicbaseary;
    private String _strDescJson;
    private String _strInfoJson;
    private int iCode;

    public CtentreptopicbasearyEntity get_ctentreptopicbaseary() {
        return _ctentreptopicbaseary;
    }

    public void set_ctentreptopicbaseary(CtentreptopicbasearyEntity _ctentreptopicbaseary) {
        this._ctentreptopicbaseary = _ctentreptopicbaseary;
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
     * Static nested class, so it can be created without a TopicDetail instance.
     */
    public static class CtentreptopicbasearyEntity {
        private String strPushlogId;
        private String strTopicComment;
        private String strTopicIndex;
        private String strTopicLabInfo;
        private String strTopicType;
        private String strTopicFlag;
        private String strUserName;
        private String strUserPhoto;
        private String strUserTime;
        /**
         * A count held as text; parse it before comparing or adding to it.
         */
        private String strCommentNum;
        /**
         * The topic's comments; null until set, so check it before handing it to an adapter.
         */
        private List<TakeTopic> ctusercommentInfoary;

        public String getStrTopicFlag() {
            return strTopicFlag;
        }

        public void setStrTopicFlag(String strTopicFlag) {
            this.strTopicFlag = strTopicFlag;
        }

        public String getStrCommentNum() {
            return strCommentNum;
        }

        public void setStrCommentNum(String strCommentNum) {
            this.strCommentNum = strCommentNum;
        }

        public String getStrPushlogId() {
            return strPushlogId;
        }

        public void setStrPushlogId(String strPushlogId) {
            this.strPushlogId = strPushlogId;
        }

        public String getStrTopicComment() {
            return strTopicComment;
        }

        public void setStrTopicComment(String strTopicComment) {
            this.strTopicComment = strTopicComment;
        }

        public String getStrTopicIndex() {
            return strTopicIndex;
        }

        public void setStrTopicIndex(String strTopicIndex) {
            this.strTopicIndex = strTopicIndex;
        }

        public String getStrTopicLabInfo() {
            return strTopicLabInfo;
        }

        public void setStrTopicLabInfo(String strTopicLabInfo) {
            this.strTopicLabInfo = strTopicLabInfo;
        }

        public String getStrTopicType() {
            return strTopicType;
        }

        public void setStrTopicType(String strTopicType) {
            this.strTopicType = strTopicType;
        }

        public String getStrUserName() {
            return strUserName;
        }

        public void setStrUserName(String strUserName) {
            this.strUserName = strUserName;
        }

        public String getStrUserPhoto() {
            return strUserPhoto;
        }

        public void setStrUserPhoto(String strUserPhoto) {
            this.strUserPhoto = strUserPhoto;
        }

        public String getStrUserTime() {
            return strUserTime;
        }

        public void setStrUserTime(String strUserTime) {
            this.strUserTime = strUserTime;
        }

        public List<TakeTopic> getCtusercommentInfoary() {
            return ctusercommentInfoary;
        }

        public void setCtusercommentInfoary(List<TakeTopic> ctusercommentInfoary) {
            this.ctusercommentInfoary = ctusercommentInfoary;
        }
    }

    /**
     * Inner, not static, so creating one with new needs an enclosing TopicDetail instance, as in
     * detail.new TakeTopic().
     */
    public class TakeTopic{
        /**
         * These fields are public and also have getters and setters; TakeTopicAdapter reads them
         * through the getters.
         */
        public String strCmtUserName;
        public String strCmtUserPhoto;
        public String strCmtUserLogId;
        public String strUserComment;
        /**
         * Unlike the other fields this one is private, so outside code reaches it only through its
         * getter and setter.
         */
        private String strCommentIndex;
        public String strCmtUserTime;

        public String getStrCommentIndex() {
            return strCommentIndex;
        }

        public void setStrCommentIndex(String strCommentIndex) {
            this.strCommentIndex = strCommentIndex;
        }

        public String getStrCmtUserName() {
            return strCmtUserName;
        }

        public void setStrCmtUserName(String strCmtUserName) {
            this.strCmtUserName = strCmtUserName;
        }

        public String getStrCmtUserPhoto() {
            return strCmtUserPhoto;
        }

        public void setStrCmtUserPhoto(String strCmtUserPhoto) {
            this.strCmtUserPhoto = strCmtUserPhoto;
        }

        public String getStrCmtUserLogId() {
            return strCmtUserLogId;
        }

        public void setStrCmtUserLogId(String strCmtUserLogId) {
            this.strCmtUserLogId = strCmtUserLogId;
        }

        public String getStrUserComment() {
            return strUserComment;
        }

        public void setStrUserComment(String strUserComment) {
            this.strUserComment = strUserComment;
        }

        public String getStrCmtUserTime() {
            return strCmtUserTime;
        }

        public void setStrCmtUserTime(String strCmtUserTime) {
            this.strCmtUserTime = strCmtUserTime;
        }
    }
}
