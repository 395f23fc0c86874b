/*
 * Holds the result of a user dynamic-list request as plain Serializable objects. The outer object
 * owns one result, created in its constructor, and the result owns a list of DynamicItem entries.
 * Each DynamicItem carries its own lists of DynamicImage, ThumbUserNameInfoItem, AtFriend and
 * CommentinfoItem entries. Every nested type is a non-static inner class, so each instance is
 * bound to an enclosing instance, and Java serialization writes that enclosing object along with
 * it.
 */
package com.quarevio.lbjhinvestment.fragment.mine.other.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MtyHomeDymic implements Serializable {

    /**
     * Non-null right after construction, but public, so any caller can reassign it, including to
     * null.
     */
    public GetUserDynamicInfoListTResult Ct_GetUserDynamicInfoListMResult;

    public MtyHomeDymic() {
        // The implicit receiver is this, so the new result is tied to this MtyHomeDymic, which it
        // reaches through its hidden outer reference.
        Ct_GetUserDynamicInfoListMResult = new GetUserDynamicInfoListTResult();
    }

    /**
     * Being an inner class, it can only be created through an outer instance, as in outer.new
     * GetUserDynamicInfoListTResult().
     */
    public class GetUserDynamicInfoListTResult implements Serializable {

        public String _strDescJson;
        public String _strInfoJson;
        /**
         * Starts as an empty ArrayList. The public field can still be set to null directly, which
         * the getter below repairs.
         */
        public List<DynamicItem> _ctdynamicitemary;
        /**
         * No default is assigned, so it reads 0 until set.
         */
        public int iCode;

        public GetUserDynamicInfoListTResult() {
            _ctdynamicitemary = new ArrayList<>();
        }

        /**
         * Lazily replaces a null list with a new empty one, so this getter never returns null. For
         * example, set_ctdynamicitemary(null) followed by this call returns an empty list that is
         * now stored in the field. The list is returned live, so callers' additions change this
         * result.
         */
        public List<DynamicItem> get_ctdynamicitemary() {
            if (_ctdynamicitemary == null) {
                _ctdynamicitemary = new ArrayList<>();
            }
            return _ctdynamicitemary;
        }

        public void set_ctdynamicitemary(List<DynamicItem> psList) {
            // Stores the given reference without copying. Later changes to the caller's list show
            // through here, and null is accepted.
            this._ctdynamicitemary = psList;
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

        public int getiCode() {
            return iCode;
        }

        public void setiCode(int iCode) {
            this.iCode = iCode;
        }
    }

    /**
     * Inner class of MtyHomeDymic, so building one needs an outer instance, as in outer.new
     * DynamicItem().
     */
    public class DynamicItem implements Serializable {

        public String _strDynamicContent;
        public List<DynamicImage> _strDynamicImage;
        public String _strDynamicLab;
        public String _strForwardNum;
        public List<ThumbUserNameInfoItem> _strThumbUserNameInfo;
        public boolean _strUserCertificStatus;
        public String _strUserCommentNum;
        public String _strUserDynamicId;
        public String _strUserLoc;
        public String _strUserName;
        public String _strUserPhoto;
        public String _strUserPushId;
        public String _strUserPushTime;
        public String _strUserRule;
        public String _strUserThumbNum;
        public String _strUserCurrentMob;
        public String _strUserCurrentLoc;
        public String _strUserCommpany;
        public String _strUserPost;
        public boolean _bIsThumbStatus;
        /**
         * Not initialised in the constructor, so it stays null until a list is assigned.
         */
        public List<DynamicItem.AtFriend> _strCallFriendAry;
        public List<CommentinfoItem> dynamiccommentinfoItem;

        /**
         * Creates three of the four list fields as empty lists. _strCallFriendAry is left null.
         */
        public DynamicItem() {

            _strDynamicImage = new ArrayList<>();
            _strThumbUserNameInfo = new ArrayList<>();
            dynamiccommentinfoItem = new ArrayList<>();
        }

        public List<DynamicItem.AtFriend> get_strCallFriendAry() {
            // Unlike get_ctdynamicitemary, this has no null fallback. It returns null until
            // set_strCallFriendAry has been called.
            return _strCallFriendAry;
        }

        public void set_strCallFriendAry(List<DynamicItem.AtFriend> psList) {
            this._strCallFriendAry = psList;
        }

        public String get_strUserCurrentMob() {
            return _strUserCurrentMob;
        }

        public void set_strUserCurrentMob(String _strUserCurrentMob) {
            this._strUserCurrentMob = _strUserCurrentMob;
        }

        public String get_strUserCurrentLoc() {
            return _strUserCurrentLoc;
        }

        public void set_strUserCurrentLoc(String _strUserCurrentLoc) {
            this._strUserCurrentLoc = _strUserCurrentLoc;
        }

        public boolean is_bIsThumbStatus() {
            return _bIsThumbStatus;
        }

        public void set_bIsThumbStatus(boolean psBoolean) {
            this._bIsThumbStatus = psBoolean;
        }

        public String get_strDynamicContent() {
            return _strDynamicContent;
        }

        public void set_strDynamicContent(String psString) {
            this._strDynamicContent = psString;
        }

        public List<DynamicImage> get_strDynamicImage() {
            // Returns the stored list itself. Adding or removing images through the result changes
            // this item.
            return _strDynamicImage;
        }

        public void set_strDynamicImage(List<DynamicImage> psList) {
            this._strDynamicImage = psList;
        }

        public String get_strDynamicLab() {
            return _strDynamicLab;
        }

        public void set_strDynamicLab(String psString) {
            this._strDynamicLab = psString;
        }

        public String get_strForwardNum() {
            return _strForwardNum;
        }

        public void set_strForwardNum(String psString) {
            this._strForwardNum = psString;
        }

        public List<ThumbUserNameInfoItem> get_strThumbUserNameInfo() {
            return _strThumbUserNameInfo;
        }

        public void set_strThumbUserNameInfo(List<ThumbUserNameInfoItem> psList) {
            // Keeps the caller's list by reference. Passing null makes get_strThumbUserNameInfo
            // return null, because no getter here recreates it.
            this._strThumbUserNameInfo = psList;
        }

        public boolean is_strUserCertificStatus() {
            return _strUserCertificStatus;
        }

        public void set_strUserCertificStatus(boolean psBoolean) {
            this._strUserCertificStatus = psBoolean;
        }

        public String get_strUserCommentNum() {
            return _strUserCommentNum;
        }

        public void set_strUserCommentNum(String psString) {
            this._strUserCommentNum = psString;
        }

        public String get_strUserDynamicId() {
            return _strUserDynamicId;
        }

        public void set_strUserDynamicId(String psString) {
            this._strUserDynamicId = psString;
        }

        public String get_strUserLoc() {
            return _strUserLoc;
        }

        public void set_strUserLoc(String psString) {
            this._strUserLoc = psString;
        }

        public String get_strUserName() {
            return _strUserName;
        }

        public void set_strUserName(String psString) {
            this._strUserName = psString;
        }

        public String get_strUserPhoto() {
            return _strUserPhoto;
        }

        public void set_strUserPhoto(String psString) {
            this._strUserPhoto = psString;
        }

        public String get_strUserPushId() {
            return _strUserPushId;
        }

        public void set_strUserPushId(String psString) {
            this._strUserPushId = psString;
        }

        public String get_strUserPushTime() {
            return _strUserPushTime;
        }

        public void set_strUserPushTime(String psString) {
            this._strUserPushTime = psString;
        }

        public String get_strUserRule() {
            return _strUserRule;
        }

        public void set_strUserRule(String psString) {
            this._strUserRule = psString;
        }

        public String get_strUserThumbNum() {
            return _strUserThumbNum;
        }

        public void set_strUserThumbNum(String psString) {
            this._strUserThumbNum = psString;
        }

        public List<CommentinfoItem> getDynamiccommentinfoItem() {
            return dynamiccommentinfoItem;
        }

        public void setDynamiccommentinfoItem(List<CommentinfoItem> dynamiccommentinfoItem) {
            // Replaces the list created in the constructor. A null argument leaves
            // getDynamiccommentinfoItem returning null.
            this.dynamiccommentinfoItem = dynamiccommentinfoItem;
        }

        /**
         * Nested inside the inner class DynamicItem, so creating one needs a DynamicItem instance,
         * as in item.new AtFriend(). Serializing it also carries that item and, through it, the
         * MtyHomeDymic.
         */
        public class AtFriend implements Serializable {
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

    }

    /**
     * Has no constructor, so all three strings stay null until their setters run.
     */
    public class DynamicImage implements Serializable {

        public String _strDynamicImageAds;
        public String _strDynamicImageId;
        public String _strDynamicThumbImageAds;

        public String get_strDynamicThumbImageAds() {
            return _strDynamicThumbImageAds;
        }

        public void set_strDynamicThumbImageAds(String _strDynamicThumbImageAds) {
            this._strDynamicThumbImageAds = _strDynamicThumbImageAds;
        }

        public String get_strDynamicImageAds() {
            return _strDynamicImageAds;
        }

        public void set_strDynamicImageAds(String psString) {
            this._strDynamicImageAds = psString;
        }

        public String get_strDynamicImageId() {
            return _strDynamicImageId;
        }

        public void set_strDynamicImageId(String psString) {
            this._strDynamicImageId = psString;
        }

    }


    /**
     * 点赞的人的信息
     **/
    public class ThumbUserNameInfoItem implements Serializable {

        /**
         * Both fields are public and null by default. The accessors below only read and write
         * them.
         */
        public String _strCtUserName;
        public String _strCtUserId;

        public String get_strCtUserName() {
            return _strCtUserName;
        }

        public void set_strCtUserName(String psString) {
            this._strCtUserName = psString;
        }

        public String get_strCtUserId() {
            return _strCtUserId;
        }

        public void set_strCtUserId(String psString) {
            this._strCtUserId = psString;
        }

    }

    /**评论中的人的信息，实体**/
    public class CommentinfoItem implements Serializable{

        /**
         * This field has no getter or setter in the class, so it is reached only as a public
         * field.
         */
        public String strDyanmicId;
        public String strCtToUserId;
        public String strCtToUser;
        public String strCtFromUser;
        public String strCtDisCommen;
        public String strCtDisFlag;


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

        public void setStrCtToUser (String strCtToUser) {
            this.strCtToUser = strCtToUser;
        }



    }

}
