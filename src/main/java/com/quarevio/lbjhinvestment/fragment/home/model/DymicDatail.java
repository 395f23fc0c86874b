/*
 * Holds the parsed details of a single post. The top level carries the result code, two text
 * fields and one detail item. The detail item groups the post text, label, images, author fields,
 * counts, location, mentioned friends and the users who gave a thumb-up. Each thumb-up user and
 * each image has its own nested type. Most detail fields are public and also have accessors, so a
 * mapper can bind them either way.
 */
package com.quarevio.lbjhinvestment.fragment.home.model;

import java.io.Serializable;
import java.util.List;

public class DymicDatail {

    /**
     * Holds a single item, not a list; it stays null when the reply has no such key.
     */
    private DynamicdetailsItemEntity _dynamicdetailsItem;
    private String _strDescJson;
    private String _strInfoJson;
    /**
     * An int that reads 0 when the reply leaves it out.
     */
    private int iCode;

    public void set_dynamicdetailsItem(DynamicdetailsItemEntity _dynamicdetailsItem) {
        this._dynamicdetailsItem = _dynamicdetailsItem;
    }

    public void set_strDescJson(String _strDescJson) {
        this._strDescJson = _strDescJson;
    }

    public void set_strInfoJson(String _strInfoJson) {
        this._strInfoJson = _strInfoJson;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public DynamicdetailsItemEntity get_dynamicdetailsItem() {
        return _dynamicdetailsItem;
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

    /**
     * Static nested, so a mapper can create it without a DymicDatail instance.
     */
    public static class DynamicdetailsItemEntity {

        public String _strDynamicContent;
        public String _strDynamicLab;
        /**
         * The only private list here, so code outside the class reaches it only through its
         * accessors.
         */
        private List<StrThumbUserInfoEntity> _strThumbUserInfo;
        public String _strUserCommentNum;
        public String _strUserCompany;
        public String _strUserDynamicId;
        /**
         * Refers to the inner DynamicImage type declared below in the outer class.
         */
        public List<DynamicImage> _strDynamicImage;
        public String _strUserLoc;
        public String _strUserName;
        public String _strUserPhoto;
        public String _strUserPost;
        public String _strUserPushId;
        public String _strUserPushTime;
        public String _strUserRule;
        public String _strUserThumbNum;

        /**
         * These accessors come before the fields they use; Java allows that inside method bodies.
         */
        public String get_strUserCurrentLoc() {
            return _strUserCurrentLoc;
        }

        public void set_strUserCurrentLoc(String _strUserCurrentLoc) {
            this._strUserCurrentLoc = _strUserCurrentLoc;
        }

        public String get_strUserCurrentMob() {
            return _strUserCurrentMob;
        }

        public void set_strUserCurrentMob(String _strUserCurrentMob) {
            this._strUserCurrentMob = _strUserCurrentMob;
        }

        /**
         * The element type is HomeDymic.AtFriend, defined in HomeDymic, not in this file.
         */
        public List<HomeDymic.AtFriend> get_strCallFriendAry() {
            return _strCallFriendAry;
        }

        public void set_strCallFriendAry(List<HomeDymic.AtFriend> _strCallFriendAry) {
            this._strCallFriendAry = _strCallFriendAry;
        }

        public String _strUserCurrentLoc;
        public String _strUserCurrentMob;

        public List<HomeDymic.AtFriend> _strCallFriendAry;

        /**
         * A boolean despite the str prefix, with its getter named isStrUserCertificStatus.
         */
        public boolean strUserCertificStatus;

        public void set_strDynamicContent(String _strDynamicContent) {
            this._strDynamicContent = _strDynamicContent;
        }

        public void set_strDynamicLab(String _strDynamicLab) {
            this._strDynamicLab = _strDynamicLab;
        }

        public void set_strUserCommentNum(String _strUserCommentNum) {
            this._strUserCommentNum = _strUserCommentNum;
        }

        public void set_strUserCompany(String _strUserCompany) {
            this._strUserCompany = _strUserCompany;
        }

        public void set_strUserDynamicId(String _strUserDynamicId) {
            this._strUserDynamicId = _strUserDynamicId;
        }

        public void set_strUserLoc(String _strUserLoc) {
            this._strUserLoc = _strUserLoc;
        }

        public void set_strUserName(String _strUserName) {
            this._strUserName = _strUserName;
        }

        public void set_strUserPhoto(String _strUserPhoto) {
            this._strUserPhoto = _strUserPhoto;
        }

        public void set_strUserPost(String _strUserPost) {
            this._strUserPost = _strUserPost;
        }

        public void set_strUserPushId(String _strUserPushId) {
            this._strUserPushId = _strUserPushId;
        }

        public void set_strUserPushTime(String _strUserPushTime) {
            this._strUserPushTime = _strUserPushTime;
        }

        public void set_strUserRule(String _strUserRule) {
            this._strUserRule = _strUserRule;
        }

        public void set_strUserThumbNum(String _strUserThumbNum) {
            this._strUserThumbNum = _strUserThumbNum;
        }

        public void setStrUserCertificStatus(boolean strUserCertificStatus) {
            this.strUserCertificStatus = strUserCertificStatus;
        }

        public void set_strDynamicImage(List<DynamicImage> _strDynamicImage) {
            this._strDynamicImage = _strDynamicImage;
        }

        public void set_strThumbUserInfo(List<StrThumbUserInfoEntity> _strThumbUserInfo) {
            this._strThumbUserInfo = _strThumbUserInfo;
        }

        public String get_strDynamicContent() {
            return _strDynamicContent;
        }

        public String get_strDynamicLab() {
            return _strDynamicLab;
        }

        public String get_strUserCommentNum() {
            return _strUserCommentNum;
        }

        public String get_strUserCompany() {
            return _strUserCompany;
        }

        public String get_strUserDynamicId() {
            return _strUserDynamicId;
        }

        public String get_strUserLoc() {
            return _strUserLoc;
        }

        public String get_strUserName() {
            return _strUserName;
        }

        public String get_strUserPhoto() {
            return _strUserPhoto;
        }

        public String get_strUserPost() {
            return _strUserPost;
        }

        public String get_strUserPushId() {
            return _strUserPushId;
        }

        public String get_strUserPushTime() {
            return _strUserPushTime;
        }

        public String get_strUserRule() {
            return _strUserRule;
        }

        public String get_strUserThumbNum() {
            return _strUserThumbNum;
        }

        public boolean isStrUserCertificStatus() {
            return strUserCertificStatus;
        }

        public List<DynamicImage> get_strDynamicImage() {
            return _strDynamicImage;
        }

        public List<StrThumbUserInfoEntity> get_strThumbUserInfo() {
            return _strThumbUserInfo;
        }

        /**
         * One user who gave a thumb-up to the post.
         */
        public static class StrThumbUserInfoEntity {

            /**
             * Typed Object, as is the user name, so these values keep whatever type the mapper
             * produces, while the id and photo are Strings.
             */
            private Object _strCtThumbTime;

            public void set_strCtThumbTime(Object _strCtThumbTime) {
                this._strCtThumbTime = _strCtThumbTime;
            }

            public void set_strCtUserId(String _strCtUserId) {
                this._strCtUserId = _strCtUserId;
            }

            public void set_strCtUserName(Object _strCtUserName) {
                this._strCtUserName = _strCtUserName;
            }

            public void set_strCtUserPhoto(String _strCtUserPhoto) {
                this._strCtUserPhoto = _strCtUserPhoto;
            }

            private String _strCtUserId;
            private Object _strCtUserName;
            private String _strCtUserPhoto;

            public Object get_strCtThumbTime() {
                return _strCtThumbTime;
            }

            public String get_strCtUserId() {
                return _strCtUserId;
            }

            public Object get_strCtUserName() {
                return _strCtUserName;
            }

            public String get_strCtUserPhoto() {
                return _strCtUserPhoto;
            }
        }
    }

    /**
     * Not static, so creating one in code needs an enclosing DymicDatail instance, unlike the
     * static nested types above.
     */
    public class DynamicImage implements Serializable {

        /**
         * The thumbnail address has a getter but no setter, so it is set only through this public
         * field.
         */
        public String _strDynamicThumbImageAds;
        public String _strDynamicImageId;
        public String _strDynamicImageAds;

        public String get_strDynamicThumbImageAds() {
            return _strDynamicThumbImageAds;
        }

        public String get_strDynamicImageAds() {
            return _strDynamicImageAds;
        }

        public void set_strDynamicImageAds(String _strDynamicImageAds) {
            this._strDynamicImageAds = _strDynamicImageAds;
        }

        public String get_strDynamicImageId() {
            return _strDynamicImageId;
        }

        public void set_strDynamicImageId(String _strDynamicImageId) {
            this._strDynamicImageId = _strDynamicImageId;
        }


    }
}
