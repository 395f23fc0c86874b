/*
 * Holds one response as plain data: an int code, two text fields and a list of entries, each with
 * String and boolean fields, a list of id/name pairs and a list of image records. No method
 * computes anything; each getter returns exactly what its setter or initializer stored, and lists
 * are kept by reference, not copied. Callers reach the nested records by walking model, then
 * entry, then its two lists.
 */
package com.quarevio.lbjhinvestment.fragment.message.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AttenMeModel {

    private String _strDescJson;
    private String _strInfoJson;
    /**
     * A primitive int, so getICode returns 0 until setICode runs, and an unset code reads like a
     * real 0.
     */
    private int iCode;


    /**
     * No initializer, so get_CtCallFitFriendInfoAry returns null until the setter runs, unlike the
     * two entry lists below that start empty; check for null before iterating.
     */
    private List<CtCallFitFriendInfoAryEntity> _CtCallFitFriendInfoAry;

    public void set_strDescJson(String _strDescJson) {
        this._strDescJson = _strDescJson;
    }

    public void set_strInfoJson(String _strInfoJson) {
        this._strInfoJson = _strInfoJson;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    /**
     * Keeps the caller's list itself: later adds or removes on that list show through the getter,
     * and a null argument makes the getter return null.
     */
    public void set_CtCallFitFriendInfoAry(List<CtCallFitFriendInfoAryEntity> _CtCallFitFriendInfoAry) {
        this._CtCallFitFriendInfoAry = _CtCallFitFriendInfoAry;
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

    public List<CtCallFitFriendInfoAryEntity> get_CtCallFitFriendInfoAry() {
        return _CtCallFitFriendInfoAry;
    }

    /**
     * This is a static nested class. It holds no reference to an enclosing AttenMeModel, so it
     * can be created and serialized on its own.
     */
    public static class DynamicImage implements Serializable {

        /**
         * Public fields, readable and writable directly as well as through the accessors;
         * _strDynamicThumbImageAds has a getter but no setter, so it is filled only through the
         * field.
         */
        public String _strDynamicImageAds;
        public String _strDynamicImageId;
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
     * This class is static nested, so it can be created without an AttenMeModel instance, like
     * DynamicImage.
     */
    public static class CtCallFitFriendInfoAryEntity {
        private String strUserCallFrdId;
        private String strUserName;
        private String strUserPhoto;
        private String strUserMob;
        private String strUserDynamicLab;
        private String strCrtTime;
        private String strdynamicId;
        /**
         * false until setBisThumb is called.
         */
        private boolean bisThumb;
        private String strdynamiccommentnum;

        public String getStrUserCallFrdId() {
            return strUserCallFrdId;
        }

        public void setStrUserCallFrdId(String strUserCallFrdId) {
            this.strUserCallFrdId = strUserCallFrdId;
        }

        /**
         * Returns the same list object as the public _strDynamicImage field, so a change made
         * through either path is seen by both.
         */
        public List<AttenMeModel.DynamicImage> get_strDynamicImage() {
            return _strDynamicImage;
        }

        public void set_strDynamicImage(List<AttenMeModel.DynamicImage> _strDynamicImage) {
            this._strDynamicImage = _strDynamicImage;
        }

        /**
         * Counts are kept as String; arithmetic needs a parse by the caller, and Integer.parseInt
         * throws on null or non-numeric text such as "" or "12a".
         */
        private String strdynamicthumbnum;
        private String strdynamiccmt;
        /**
         * Starts as an empty ArrayList, so get_strCallFriendAry returns an empty list rather than
         * null for an entry never given one; set_strCallFriendAry(null) replaces it with null.
         */
        private List<StrCallFriendAryEntity> _strCallFriendAry = new ArrayList<>();
        /**
         * Public and pre-filled with an empty list; the accessors above use it before this
         * declaration, which Java allows inside method bodies.
         */
        public List<DynamicImage> _strDynamicImage = new ArrayList<>();

        public void setBisThumb(boolean bisThumb) {
            this.bisThumb = bisThumb;
        }

        public void setStrCrtTime(String strCrtTime) {
            this.strCrtTime = strCrtTime;
        }

        public void setStrUserDynamicLab(String strUserDynamicLab) {
            this.strUserDynamicLab = strUserDynamicLab;
        }

        public void setStrUserMob(String strUserMob) {
            this.strUserMob = strUserMob;
        }

        public void setStrUserName(String strUserName) {
            this.strUserName = strUserName;
        }

        public void setStrUserPhoto(String strUserPhoto) {
            this.strUserPhoto = strUserPhoto;
        }


        public void setStrdynamicForwardNum(String strdynamicForwardNum) {
            this.strdynamicForwardNum = strdynamicForwardNum;
        }
        private String strdynamicForwardNum;
        public void setStrdynamicId(String strdynamicId) {
            this.strdynamicId = strdynamicId;
        }

        public void setStrdynamiccmt(String strdynamiccmt) {
            this.strdynamiccmt = strdynamiccmt;
        }

        public void setStrdynamiccommentnum(String strdynamiccommentnum) {
            this.strdynamiccommentnum = strdynamiccommentnum;
        }

        public void setStrdynamicthumbnum(String strdynamicthumbnum) {
            this.strdynamicthumbnum = strdynamicthumbnum;
        }

        public void set_strCallFriendAry(List<StrCallFriendAryEntity> _strCallFriendAry) {
            this._strCallFriendAry = _strCallFriendAry;
        }

        public boolean isBisThumb() {
            return bisThumb;
        }

        public String getStrCrtTime() {
            return strCrtTime;
        }

        public String getStrUserDynamicLab() {
            return strUserDynamicLab;
        }

        public String getStrUserMob() {
            return strUserMob;
        }

        public String getStrUserName() {
            return strUserName;
        }

        public String getStrUserPhoto() {
            return strUserPhoto;
        }


        public String getStrdynamicForwardNum() {
            return strdynamicForwardNum;
        }
        public String getStrdynamicId() {
            return strdynamicId;
        }

        public String getStrdynamiccmt() {
            return strdynamiccmt;
        }

        public String getStrdynamiccommentnum() {
            return strdynamiccommentnum;
        }

        public String getStrdynamicthumbnum() {
            return strdynamicthumbnum;
        }

        public List<StrCallFriendAryEntity> get_strCallFriendAry() {
            return _strCallFriendAry;
        }

        /**
         * Pairs one id with one name, both null until set; CommentsModel reuses this type for its
         * own friend list, so changing it changes both models.
         */
        public static class StrCallFriendAryEntity {
            private String _strDynamicCallFriendId;
            private String _strDynamicCallFriendName;

            public void set_strDynamicCallFriendId(String _strDynamicCallFriendId) {
                this._strDynamicCallFriendId = _strDynamicCallFriendId;
            }

            public void set_strDynamicCallFriendName(String _strDynamicCallFriendName) {
                this._strDynamicCallFriendName = _strDynamicCallFriendName;
            }

            public String get_strDynamicCallFriendId() {
                return _strDynamicCallFriendId;
            }

            public String get_strDynamicCallFriendName() {
                return _strDynamicCallFriendName;
            }
        }
    }

}
