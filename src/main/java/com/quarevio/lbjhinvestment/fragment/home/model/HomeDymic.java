/*
 * Holds a dynamic-feed response: a code, two message strings and a list of feed items. Each item
 * carries author details, text, counters, flags, and nested lists of images, mentioned friends,
 * thumb users and comments. The outer class and every nested class implement Serializable, so a
 * response can be serialized only if every object reachable from it is serializable, including
 * values stored in Object-typed fields. Most fields are public and also have setters and getters,
 * so code may write them either way, and nothing checks or converts values. DynamicItem and
 * StrThumbUserNameInfoEntity are static nested classes; the other four nested classes are inner
 * classes bound to an enclosing HomeDymic.
 */
package com.quarevio.lbjhinvestment.fragment.home.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Adding, removing or
 * retyping fields changes it, and previously serialized data then fails to load with
 * InvalidClassException.
 */
public class HomeDymic implements Serializable{

    /**
     * Public and also reachable through set_strDescJson and get_strDescJson. Direct writes and
     * setter calls change the same field.
     */
    public String _strDescJson;
    public String _strInfoJson;
    /**
     * Public int that defaults to 0 until set, either directly or through setICode.
     */
    public int iCode;
    /**
     * Private, so it is reachable only through its setter and getter. It stays null until
     * set_ctdynamicitemary is called, and the getter returns the stored list itself.
     */
    private List<DynamicItem> _ctdynamicitemary;

    public void set_strDescJson(String _strDescJson) {
        this._strDescJson = _strDescJson;
    }

    public void set_strInfoJson(String _strInfoJson) {
        this._strInfoJson = _strInfoJson;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void set_ctdynamicitemary(List<DynamicItem> _ctdynamicitemary) {
        this._ctdynamicitemary = _ctdynamicitemary;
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

    public List<DynamicItem> get_ctdynamicitemary() {
        return _ctdynamicitemary;
    }

    /**
     * Static, so an item can be created without a HomeDymic. Its image, friend and comment lists,
     * however, hold inner-class objects, and each of those is tied to some HomeDymic instance.
     */
    public static class DynamicItem implements Serializable {


        /**
         * A boolean that defaults to false. Its getter is is_bIsThumbStatus rather than a
         * get-prefixed name.
         */
        public boolean _bIsThumbStatus;
        public List<AtFriend> _strCallFriendAry;
        public String _strDynamicContent;
        public List<DynamicImage> _strDynamicImage;
        public String _strDynamicLab;
        public String _strForwardNum;
        /**
         * Private, unlike most fields around it, so code must use set_strThumbUserNameInfo and
         * get_strThumbUserNameInfo.
         */
        private List<StrThumbUserNameInfoEntity> _strThumbUserNameInfo;
        /**
         * Typed Object, so it accepts any value. Whatever is stored must itself be Serializable,
         * or writing the item with ObjectOutputStream throws NotSerializableException.
         */
        public Object _strUserBusVouch;
        /**
         * A boolean that defaults to false, read through is_strUserCertificStatus.
         */
        public boolean _strUserCertificStatus;
        /**
         * Comment and thumb counts in this item are strings, so any arithmetic on them needs
         * parsing first, with a guard for null.
         */
        public String _strUserCommentNum;
        public String _strUserCommpany;
        public String _strUserCurrLoc;
        public String _strUserCurrMob;
        public String _strUserDynamicId;
        public String _strUserLoc;
        public String _strUserName;
        public String _strUserPhoto;
        public String _strUserPost;
        public String _strUserPushId;
        public String _strUserPushTime;
        public String _strUserRule;
        public String _strUserThumbNum;
        /**
         * Private list of inner CommentinfoItem objects. It is reachable only through
         * setDynamiccommentinfoItem and getDynamiccommentinfoItem and is null until set.
         */
        private List<CommentinfoItem> dynamiccommentinfoItem;

        public void set_bIsThumbStatus(boolean _bIsThumbStatus) {
            this._bIsThumbStatus = _bIsThumbStatus;
        }

        public void set_strDynamicContent(String _strDynamicContent) {
            this._strDynamicContent = _strDynamicContent;
        }

        public void set_strDynamicLab(String _strDynamicLab) {
            this._strDynamicLab = _strDynamicLab;
        }

        public void set_strForwardNum(String _strForwardNum) {
            this._strForwardNum = _strForwardNum;
        }

        public void set_strUserBusVouch(Object _strUserBusVouch) {
            this._strUserBusVouch = _strUserBusVouch;
        }

        public void set_strUserCertificStatus(boolean _strUserCertificStatus) {
            this._strUserCertificStatus = _strUserCertificStatus;
        }

        public void set_strUserCommentNum(String _strUserCommentNum) {
            this._strUserCommentNum = _strUserCommentNum;
        }

        public void set_strUserCommpany(String _strUserCommpany) {
            this._strUserCommpany = _strUserCommpany;
        }

        public void set_strUserCurrLoc(String _strUserCurrLoc) {
            this._strUserCurrLoc = _strUserCurrLoc;
        }

        public void set_strUserCurrMob(String _strUserCurrMob) {
            this._strUserCurrMob = _strUserCurrMob;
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

        /**
         * Stores the caller's list reference unchanged. Each setter below that takes a list
         * behaves the same way, and their getters return those same lists.
         */
        public void set_strCallFriendAry(List<AtFriend> _strCallFriendAry) {
            this._strCallFriendAry = _strCallFriendAry;
        }

        public void set_strDynamicImage(List<DynamicImage> _strDynamicImage) {
            this._strDynamicImage = _strDynamicImage;
        }

        public void set_strThumbUserNameInfo(List<StrThumbUserNameInfoEntity> _strThumbUserNameInfo) {
            this._strThumbUserNameInfo = _strThumbUserNameInfo;
        }

        public void setDynamiccommentinfoItem(List<CommentinfoItem> dynamiccommentinfoItem) {
            this.dynamiccommentinfoItem = dynamiccommentinfoItem;
        }

        public boolean is_bIsThumbStatus() {
            return _bIsThumbStatus;
        }

        public String get_strDynamicContent() {
            return _strDynamicContent;
        }

        public String get_strDynamicLab() {
            return _strDynamicLab;
        }

        public String get_strForwardNum() {
            return _strForwardNum;
        }

        public Object get_strUserBusVouch() {
            return _strUserBusVouch;
        }

        public boolean is_strUserCertificStatus() {
            return _strUserCertificStatus;
        }

        public String get_strUserCommentNum() {
            return _strUserCommentNum;
        }

        public String get_strUserCommpany() {
            return _strUserCommpany;
        }

        public String get_strUserCurrLoc() {
            return _strUserCurrLoc;
        }

        public String get_strUserCurrMob() {
            return _strUserCurrMob;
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

        public List<AtFriend> get_strCallFriendAry() {
            return _strCallFriendAry;
        }

        public List<DynamicImage> get_strDynamicImage() {
            return _strDynamicImage;
        }

        public List<StrThumbUserNameInfoEntity> get_strThumbUserNameInfo() {
            return _strThumbUserNameInfo;
        }

        public List<CommentinfoItem> getDynamiccommentinfoItem() {
            return dynamiccommentinfoItem;
        }

        /**
         * Static nested class holding one thumb user's time, id, name and photo. The time and
         * photo are typed Object.
         */
        public static class StrThumbUserNameInfoEntity implements Serializable {

            /**
             * Any value stored in either Object field must be Serializable, or serializing the
             * enclosing item throws NotSerializableException.
             */
            public Object _strCtThumbTime;
            public String _strCtUserId;
            public String _strCtUserName;
            public Object _strCtUserPhoto;

            public void set_strCtThumbTime(Object _strCtThumbTime) {
                this._strCtThumbTime = _strCtThumbTime;
            }

            public void set_strCtUserId(String _strCtUserId) {
                this._strCtUserId = _strCtUserId;
            }

            public void set_strCtUserName(String _strCtUserName) {
                this._strCtUserName = _strCtUserName;
            }

            public void set_strCtUserPhoto(Object _strCtUserPhoto) {
                this._strCtUserPhoto = _strCtUserPhoto;
            }

            public Object get_strCtThumbTime() {
                return _strCtThumbTime;
            }

            public String get_strCtUserId() {
                return _strCtUserId;
            }

            public String get_strCtUserName() {
                return _strCtUserName;
            }

            public Object get_strCtUserPhoto() {
                return _strCtUserPhoto;
            }
        }
    }

    /**
     * Inner class: code outside HomeDymic needs an outer instance to create one, as in home.new
     * DynamicImage().
     */
    public class DynamicImage implements Serializable {
        /**
         * _strDynamicImageId : 23534avxwerasf
         * _strDynamicImageAds : http://imgstore.cdn.sogou.com/app/a/100540002/649078.jpg
         */

        public String _strDynamicImageId;
        public String _strDynamicImageAds;
        /**
         * Has a getter but no setter, so code fills it by assigning the public field directly.
         */
        public String _strDynamicThumbImageAds;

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

    /**
     * Also inner, so it needs an enclosing HomeDymic; serializing an instance also writes its
     * enclosing HomeDymic.
     */
    public class AtFriend implements Serializable {

        /**
         * Both fields are public and also have getters and setters, so either way of access
         * touches the same values.
         */
        public String _strDynamicCallFriendId;
        public String _strDynamicCallFriendName;

        public String get_strDynamicCallFriendId() {
            return _strDynamicCallFriendId;
        }

        public void set_strDynamicCallFriendId(String _strDynamicCallFriendId) {
            this._strDynamicCallFriendId = _strDynamicCallFriendId;
        }

        public String get_strDynamicCallFriendName() {
            return _strDynamicCallFriendName;
        }

        public void set_strDynamicCallFriendName(String _strDynamicCallFriendName) {
            this._strDynamicCallFriendName = _strDynamicCallFriendName;
        }
    }

    /**
     * Inner class holding one comment's sender, receiver, text and flag. strDyanmicId and
     * strCtFromUserId have no getter or setter and are read or written only as public fields.
     */
    public class CommentinfoItem implements Serializable {

        public String strDyanmicId;
        public String strCtFromUser;
        public String strCtFromUserId;
        public String strCtToUser;
        public String strCtDisCommen;
        /**
         * The flag is a String, not a boolean, so compare it with equals rather than treating it
         * as a truth value.
         */
        public String strCtDisFlag;
        public String strCtToUserId;

        public String getStrCtToUserId() {
            return strCtToUserId;
        }

        public void setStrCtToUserId(String strCtToUserId) {
            this.strCtToUserId = strCtToUserId;
        }

        public String getStrCtDisCommen() {
            return strCtDisCommen;
        }

        public void setStrCtDisCommen(String strCtDisCommen) {
            this.strCtDisCommen = strCtDisCommen;
        }

        public String getStrCtDisFlag() {
            return strCtDisFlag;
        }

        public void setStrCtDisFlag(String strCtDisFlag) {
            this.strCtDisFlag = strCtDisFlag;
        }

        public String getStrCtFromUser() {
            return strCtFromUser;
        }

        public void setStrCtFromUser(String strCtFromUser) {
            this.strCtFromUser = strCtFromUser;
        }

        public String getStrCtToUser() {
            return strCtToUser;
        }

        public void setStrCtToUser(String strCtToUser) {
            this.strCtToUser = strCtToUser;
        }
    }

    /**
     * Holds only a user id and name, the same two String fields as StrThumbUserNameInfoEntity. It
     * is a separate inner type, so objects of one cannot be stored in a list typed for the other.
     */
    public class ThumbUserNameInfoItem implements Serializable {
        public String _strCtUserId;
        public String _strCtUserName;

        public String get_strCtUserName() {
            return _strCtUserName;
        }

        public void set_strCtUserName(String _strCtUserName) {
            this._strCtUserName = _strCtUserName;
        }

        public String get_strCtUserId() {
            return _strCtUserId;
        }

        public void set_strCtUserId(String _strCtUserId) {
            this._strCtUserId = _strCtUserId;
        }
    }
}
