/*
 * Holds a response with an int code, two text fields and a list of entries, each with String
 * fields for a sender, a receiver, a comment and a dynamic, plus two lists. The id/name list
 * reuses AttenMeModel's StrCallFriendAryEntity and the image list reuses HomeDymic.DynamicImage,
 * so edits to those types reach this model too. Accessors only store and return values, with no
 * checks or copies.
 */
package com.quarevio.lbjhinvestment.fragment.message.model;

import com.quarevio.lbjhinvestment.fragment.home.model.HomeDymic;

import java.util.List;

/**
 * 评论我的
 */
public class CommentsModel {

    private String _strDescJson;
    private String _strInfoJson;
    /**
     * Primitive int, so it reads 0 until setICode runs.
     */
    private int iCode;

    /**
     * No initializer, so the getter returns null until set; callers should check for null before
     * looping.
     */
    private List<CtCommentFriendInfoAryEntity> _CtCommentFriendInfoAry;

    public void set_strDescJson(String _strDescJson) {
        this._strDescJson = _strDescJson;
    }

    public void set_strInfoJson(String _strInfoJson) {
        this._strInfoJson = _strInfoJson;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void set_CtCommentFriendInfoAry(List<CtCommentFriendInfoAryEntity> _CtCommentFriendInfoAry) {
        this._CtCommentFriendInfoAry = _CtCommentFriendInfoAry;
    }

    public String get_strDescJson() {
        return _strDescJson;
    }

    public String get_strInfoJson() {
        return _strInfoJson;
    }

    public int getICode() {
        return iCode;
    }

    public List<CtCommentFriendInfoAryEntity> get_CtCommentFriendInfoAry() {
        return _CtCommentFriendInfoAry;
    }

    /**
     * Unlike AttenMeModel's entry type, neither list here has an initializer, so
     * get_strCallFriendAry and get_strDynamicImage return null until their setters run.
     */
    public static class CtCommentFriendInfoAryEntity {
        private String strSendUserId;
        private String strSendUserName;
        private String strSendUserMob;
        private String strSendUserLogon;
        private String strRecvUserId;
        private String strRecvUserName;
        /**
         * Time is kept as the raw String; nothing here parses or validates it, so ordering by it
         * is lexical, where "9" sorts after "10".
         */
        private String strSendUserTime;
        private String strUserCommnent;
        private String strUserDynamicLab;
        /**
         * Kept as String, not boolean, and no allowed values are enforced here, so readers must
         * compare the exact text received; calling equals on the literal makes a null value
         * compare unequal instead of throwing.
         */
        private String strIsRePush;
        private String strdynamicId;
        private String strdynamicUserName;
        private String strdynamicUserPhoto;
        private String strdynamiccmt;
        /**
         * Element type is the pair class nested two levels inside AttenMeModel, so it is named
         * through both enclosing classes.
         */
        private List<AttenMeModel.CtCallFitFriendInfoAryEntity.StrCallFriendAryEntity> _strCallFriendAry;
        /**
         * HomeDymic.DynamicImage and AttenMeModel.DynamicImage are distinct types despite the
         * shared simple name, so a List of one cannot be assigned to this field.
         */
        private List<HomeDymic.DynamicImage> _strDynamicImage;

        public void setStrIsRePush(String strIsRePush) {
            this.strIsRePush = strIsRePush;
        }

        public void setStrRecvUserId(String strRecvUserId) {
            this.strRecvUserId = strRecvUserId;
        }

        public void setStrRecvUserName(String strRecvUserName) {
            this.strRecvUserName = strRecvUserName;
        }

        public void setStrSendUserId(String strSendUserId) {
            this.strSendUserId = strSendUserId;
        }

        public void setStrSendUserLogon(String strSendUserLogon) {
            this.strSendUserLogon = strSendUserLogon;
        }

        public void setStrSendUserMob(String strSendUserMob) {
            this.strSendUserMob = strSendUserMob;
        }

        public void setStrSendUserName(String strSendUserName) {
            this.strSendUserName = strSendUserName;
        }

        public void setStrSendUserTime(String strSendUserTime) {
            this.strSendUserTime = strSendUserTime;
        }

        public void setStrUserCommnent(String strUserCommnent) {
            this.strUserCommnent = strUserCommnent;
        }

        public void setStrUserDynamicLab(String strUserDynamicLab) {
            this.strUserDynamicLab = strUserDynamicLab;
        }

        public void setStrdynamicId(String strdynamicId) {
            this.strdynamicId = strdynamicId;
        }

        public void setStrdynamicUserName(String strdynamicUserName) {
            this.strdynamicUserName = strdynamicUserName;
        }

        public void setStrdynamicUserPhoto(String strdynamicUserPhoto) {
            this.strdynamicUserPhoto = strdynamicUserPhoto;
        }

        public void setStrdynamiccmt(String strdynamiccmt) {
            this.strdynamiccmt = strdynamiccmt;
        }

        /**
         * Stores the given list reference without copying, so the caller and this entry share one
         * list.
         */
        public void set_strCallFriendAry(List<AttenMeModel.CtCallFitFriendInfoAryEntity.StrCallFriendAryEntity> _strCallFriendAry) {
            this._strCallFriendAry = _strCallFriendAry;
        }

        /**
         * Same sharing rule: later changes to the passed list appear through get_strDynamicImage,
         * and null is stored as given.
         */
        public void set_strDynamicImage(List<HomeDymic.DynamicImage> _strDynamicImage) {
            this._strDynamicImage = _strDynamicImage;
        }

        public String getStrIsRePush() {
            return strIsRePush;
        }

        public String getStrRecvUserId() {
            return strRecvUserId;
        }

        public String getStrRecvUserName() {
            return strRecvUserName;
        }

        public String getStrSendUserId() {
            return strSendUserId;
        }

        public String getStrSendUserLogon() {
            return strSendUserLogon;
        }

        public String getStrSendUserMob() {
            return strSendUserMob;
        }

        public String getStrSendUserName() {
            return strSendUserName;
        }

        public String getStrSendUserTime() {
            return strSendUserTime;
        }

        public String getStrUserCommnent() {
            return strUserCommnent;
        }

        public String getStrUserDynamicLab() {
            return strUserDynamicLab;
        }

        public String getStrdynamicId() {
            return strdynamicId;
        }

        public String getStrdynamicUserName() {
            return strdynamicUserName;
        }

        public String getStrdynamicUserPhoto() {
            return strdynamicUserPhoto;
        }

        public String getStrdynamiccmt() {
            return strdynamiccmt;
        }

        public List<AttenMeModel.CtCallFitFriendInfoAryEntity.StrCallFriendAryEntity> get_strCallFriendAry() {
            return _strCallFriendAry;
        }

        public List<HomeDymic.DynamicImage> get_strDynamicImage() {
            return _strDynamicImage;
        }
    }
}
