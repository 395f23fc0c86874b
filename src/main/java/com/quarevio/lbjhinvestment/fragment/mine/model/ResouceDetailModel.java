/*
 * Holds a detailed record in three nested levels. The outer object wraps one result carrying an
 * integer code, two strings and a details item. The details item holds scalar strings, lists of
 * mentor, case, image, location and service entries, and one service-id entry. Each level only
 * stores values through setters and returns them through getters, with no validation, copying or
 * derived values. Every nested class is inner, so a leaf needs its chain of enclosing instances:
 * model.new ResouceEditInitModelData(), then data.new ResouceEditInitModelDataItem(), then
 * item.new ResouceEditInitModelDataItemImgAry().
 */
package com.quarevio.lbjhinvestment.fragment.mine.model;

import java.util.List;

public class ResouceDetailModel  {


    /**
     * Null until setCt_GetEntrepBasdDetailsInfoResult runs, so every getter chain through it must
     * start with a null check.
     */
    private ResouceEditInitModelData Ct_GetEntrepBasdDetailsInfoResult;

    public void setCt_GetEntrepBasdDetailsInfoResult(ResouceEditInitModelData ct_GetEntrepBasdDetailsInfoResult) {
        Ct_GetEntrepBasdDetailsInfoResult = ct_GetEntrepBasdDetailsInfoResult;
    }

    public ResouceEditInitModelData getCt_GetEntrepBasdDetailsInfoResult() {
        return Ct_GetEntrepBasdDetailsInfoResult;
    }

    /**
     * Inner class of ResouceDetailModel. It pairs the code and two strings with one details item,
     * which stays null until setCtentrepdetailsinfo is called.
     */
    public class ResouceEditInitModelData {
        /**
         * Reads 0 until set; no method here interprets it.
         */
        private int iCode;
        private String _strDescJson;
        private String _strInfoJson;
        /**
         * A single object rather than a list. It is held by reference, so the caller that set it
         * can still change it.
         */
        private ResouceEditInitModelDataItem ctentrepdetailsinfo;

        public void setiCode(int iCode) {
            this.iCode = iCode;
        }

        public void set_strDescJson(String _strDescJson) {
            this._strDescJson = _strDescJson;
        }

        public void set_strInfoJson(String _strInfoJson) {
            this._strInfoJson = _strInfoJson;
        }

        public void setCtentrepdetailsinfo(ResouceEditInitModelDataItem ctentrepdetailsinfo) {
            this.ctentrepdetailsinfo = ctentrepdetailsinfo;
        }

        public int getiCode() {
            return iCode;
        }

        public String get_strDescJson() {
            return _strDescJson;
        }

        public String get_strInfoJson() {
            return _strInfoJson;
        }

        /**
         * Returns the details item or null. Reaching any list takes
         * getCt_GetEntrepBasdDetailsInfoResult(), then this getter, then the list getter, with a
         * null check at each step.
         */
        public ResouceEditInitModelDataItem getCtentrepdetailsinfo() {
            return ctentrepdetailsinfo;
        }

        /**
         * Inner class of ResouceEditInitModelData, so each instance holds a reference to that data
         * object. All the lists of this record live here, and each list getter returns null if its
         * setter was never called.
         */
        public class ResouceEditInitModelDataItem {

            /**
             * Stored as a String rather than a number or enum, so callers must compare status
             * values with string equality.
             */
            private String strAuditResStatus;
            public void setStrAuditResStatus(String strAuditResStatus) {
                this.strAuditResStatus = strAuditResStatus;
            }

            public String getStrAuditResStatus() {
                return strAuditResStatus;
            }

            /**
             * Plain string id; nothing here compares it to any other user id.
             */
            private String strEntrepResCrtUserId;

            public String getStrEntrepResCrtUserId() {
                return strEntrepResCrtUserId;
            }

            public void setStrEntrepResCrtUserId(String strEntrepResCrtUserId) {
                this.strEntrepResCrtUserId = strEntrepResCrtUserId;
            }

            /**
             * Elements are instances of the mentor class nested below, and each one also needs
             * this item as its enclosing instance.
             */
            private List<ResouceDetailModelResMentorsAry> strEntrepResMentorsAry;

            public List<ResouceDetailModelResMentorsAry> getStrEntrepResMentorsAry() {
                return strEntrepResMentorsAry;
            }

            /**
             * Keeps the caller's list reference. An empty list and null are both stored as given,
             * and only callers tell them apart.
             */
            public void setStrEntrepResMentorsAry(List<ResouceDetailModelResMentorsAry> strEntrepResMentorsAry) {
                this.strEntrepResMentorsAry = strEntrepResMentorsAry;
            }

            /**
             * Stored as plain text that nothing here parses or trims, so each getter returns
             * exactly the string given to its setter.
             */
            private String strEntrepResCondition;
            private String strEntrepResDescibe;
            private String strEntrepResDetails;
            private String strEntrepResInvamount;
            private String strEntrepResOfficeAds;
            private String strEntrepResStatus;
            /**
             * Kept as a string, so leading zeros or non-numeric characters survive unchanged.
             */
            private String strEntrpResId;

            public void setStrEntrepResCondition(String strEntrepResCondition) {
                this.strEntrepResCondition = strEntrepResCondition;
            }

            public void setStrEntrepResDescibe(String strEntrepResDescibe) {
                this.strEntrepResDescibe = strEntrepResDescibe;
            }

            public void setStrEntrepResDetails(String strEntrepResDetails) {
                this.strEntrepResDetails = strEntrepResDetails;
            }

            public void setStrEntrepResInvamount(String strEntrepResInvamount) {
                this.strEntrepResInvamount = strEntrepResInvamount;
            }

            public void setStrEntrepResOfficeAds(String strEntrepResOfficeAds) {
                this.strEntrepResOfficeAds = strEntrepResOfficeAds;
            }

            public void setStrEntrepResStatus(String strEntrepResStatus) {
                this.strEntrepResStatus = strEntrepResStatus;
            }

            public void setStrEntrpResId(String strEntrpResId) {
                this.strEntrpResId = strEntrpResId;
            }

            /**
             * Sets a field declared further down. Java allows this because a field is visible to
             * every method of its class regardless of declaration order.
             */
            public void setStrEntrpResMainImg(String strEntrpResMainImg) {
                this.strEntrpResMainImg = strEntrpResMainImg;
            }

            public void setStrEntrpResName(String strEntrpResName) {
                this.strEntrpResName = strEntrpResName;
            }

            private String strEntrpResMainImg;
            private String strEntrpResName;

            /**
             * Each list element is an instance of a class nested in this item. The lists are null
             * until set and are kept by reference once set.
             */
            private List<ResouceEditInitModelDataItemCaseAry> strEntrepResCaseAry;
            private List<ResouceEditInitModelDataItemImgAry> strEntrepResImgAry;
            private List<ResouceEditInitModelDataItemLocation> strEntrepResLocation;
            private List<ResouceEditInitModelDataItemServiecesAry> strEntrepResServiecesAry;
            /**
             * Unlike the four lists above, this holds one ResouceEditInitModelDataItemIdAry
             * object, so callers read it directly rather than iterating.
             */
            private ResouceEditInitModelDataItemIdAry strEntrepResServiecIdAry;

            /**
             * Stores the caller's list as is; a null argument leaves the getter returning null.
             */
            public void setStrEntrepResCaseAry(List<ResouceEditInitModelDataItemCaseAry> strEntrepResCaseAry) {
                this.strEntrepResCaseAry = strEntrepResCaseAry;
            }

            public void setStrEntrepResImgAry(List<ResouceEditInitModelDataItemImgAry> strEntrepResImgAry) {
                this.strEntrepResImgAry = strEntrepResImgAry;
            }

            public void setStrEntrepResLocation(List<ResouceEditInitModelDataItemLocation> strEntrepResLocation) {
                this.strEntrepResLocation = strEntrepResLocation;
            }

            public void setStrEntrepResServiecesAry(List<ResouceEditInitModelDataItemServiecesAry> strEntrepResServiecesAry) {
                this.strEntrepResServiecesAry = strEntrepResServiecesAry;
            }

            public void setStrEntrepResServiecIdAry(ResouceEditInitModelDataItemIdAry strEntrepResServiecIdAry) {
                this.strEntrepResServiecIdAry = strEntrepResServiecIdAry;
            }

            public String getStrEntrepResCondition() {
                return strEntrepResCondition;
            }

            public String getStrEntrepResDescibe() {
                return strEntrepResDescibe;
            }

            public String getStrEntrepResDetails() {
                return strEntrepResDetails;
            }

            public String getStrEntrepResInvamount() {
                return strEntrepResInvamount;
            }

            public String getStrEntrepResOfficeAds() {
                return strEntrepResOfficeAds;
            }

            public String getStrEntrepResStatus() {
                return strEntrepResStatus;
            }

            public String getStrEntrpResId() {
                return strEntrpResId;
            }

            public String getStrEntrpResMainImg() {
                return strEntrpResMainImg;
            }

            public String getStrEntrpResName() {
                return strEntrpResName;
            }

            /**
             * Returns the stored list itself, so a caller that adds or removes elements changes
             * this item's data.
             */
            public List<ResouceEditInitModelDataItemCaseAry> getStrEntrepResCaseAry() {
                return strEntrepResCaseAry;
            }

            public List<ResouceEditInitModelDataItemImgAry> getStrEntrepResImgAry() {
                return strEntrepResImgAry;
            }

            public List<ResouceEditInitModelDataItemLocation> getStrEntrepResLocation() {
                return strEntrepResLocation;
            }

            public List<ResouceEditInitModelDataItemServiecesAry> getStrEntrepResServiecesAry() {
                return strEntrepResServiecesAry;
            }

            /**
             * Returns the single service-id object or null; there is no list here that could be
             * empty.
             */
            public ResouceEditInitModelDataItemIdAry getStrEntrepResServiecIdAry() {
                return strEntrepResServiecIdAry;
            }

            /**
             * Pairs a strIndex string with a strResSerType string. The details item holds it
             * singly, not in a list.
             */
            public class ResouceEditInitModelDataItemIdAry {
                private String strIndex;
                private String strResSerType;

                public void setStrIndex(String strIndex) {
                    this.strIndex = strIndex;
                }

                public void setStrResSerType(String strResSerType) {
                    this.strResSerType = strResSerType;
                }

                public String getStrIndex() {
                    return strIndex;
                }

                public String getStrResSerType() {
                    return strResSerType;
                }
            }

            /**
             * One service entry made of a name string and a strIndex string. Its list keeps
             * whatever order it was given, and nothing here sorts by strIndex.
             */
            public class ResouceEditInitModelDataItemServiecesAry {
                private String strEntrepServerName;
                private String strIndex;

                public void setStrEntrepServerName(String strEntrepServerName) {
                    this.strEntrepServerName = strEntrepServerName;
                }

                public void setStrIndex(String strIndex) {
                    this.strIndex = strIndex;
                }

                public String getStrEntrepServerName() {
                    return strEntrepServerName;
                }

                public String getStrIndex() {
                    return strIndex;
                }
            }

            /**
             * Unlike its sibling classes, this one has public fields. Code can read or assign them
             * directly and bypass the accessors, and both routes touch the same storage.
             */
            public class ResouceDetailModelResMentorsAry {
                public String getStrEntreMentorDesc() {
                    return strEntreMentorDesc;
                }

                public void setStrEntreMentorDesc(String strEntreMentorDesc) {
                    this.strEntreMentorDesc = strEntreMentorDesc;
                }

                public String getStrEntreMentorImg() {
                    return strEntreMentorImg;
                }

                public void setStrEntreMentorImg(String strEntreMentorImg) {
                    this.strEntreMentorImg = strEntreMentorImg;
                }

                public String getStrEntreMentorName() {
                    return strEntreMentorName;
                }

                public void setStrEntreMentorName(String strEntreMentorName) {
                    this.strEntreMentorName = strEntreMentorName;
                }

                public String getStrIndex() {
                    return strIndex;
                }

                public void setStrIndex(String strIndex) {
                    this.strIndex = strIndex;
                }

                /**
                 * These four fields default to null and stay null until set, either by a setter or
                 * by direct assignment.
                 */
                public String strEntreMentorDesc;
                public String strEntreMentorImg;
                public String strEntreMentorName;
                public String strIndex;
            }

            /**
             * Location entry holding six strings, each with its own setter and getter; none of
             * them depends on another.
             */
            public class ResouceEditInitModelDataItemLocation {
                /**
                 * strEntrepLocAdsstrEntrepLocAds and strEntrepAds are separate fields, so setting
                 * one leaves the other untouched.
                 */
                private String strEntrepLocAdsstrEntrepLocAds;

                public void setStrEntrepLocAdsstrEntrepLocAds(String strEntrepLocAdsstrEntrepLocAds) {
                    this.strEntrepLocAdsstrEntrepLocAds = strEntrepLocAdsstrEntrepLocAds;
                }

                public void setStrOwerName(String strOwerName) {
                    this.strOwerName = strOwerName;
                }

                public void setStrOwerPhone(String strOwerPhone) {
                    this.strOwerPhone = strOwerPhone;
                }

                public void setStrOwnerImg(String strOwnerImg) {
                    this.strOwnerImg = strOwnerImg;
                }

                public String getStrOwnerImg() {
                    return strOwnerImg;
                }

                public String getStrEntrepLocAdsstrEntrepLocAds() {
                    return strEntrepLocAdsstrEntrepLocAds;
                }

                public String getStrOwerName() {
                    return strOwerName;
                }

                public String getStrOwerPhone() {
                    return strOwerPhone;
                }

                /**
                 * strOwerName and strOwerPhone match accessors spelled the same way, while
                 * strOwnerImg uses Owner. Callers must use each name exactly as written.
                 */
                private String strOwerName;
                private String strOwerPhone;
                private String strOwnerImg;

                private String strEntrepAds;
                private String strIndex;

                public void setStrEntrepAds(String strEntrepAds) {
                    this.strEntrepAds = strEntrepAds;
                }

                public void setStrIndex(String strIndex) {
                    this.strIndex = strIndex;
                }

                public String getStrEntrepAds() {
                    return strEntrepAds;
                }

                public String getStrIndex() {
                    return strIndex;
                }
            }

            /**
             * Image entry made of an image string and a strIndex string; nothing here loads or
             * checks the image value.
             */
            public class ResouceEditInitModelDataItemImgAry {
                private String strEntrepImg;
                private String strIndex;

                public void setStrIndex(String strIndex) {
                    this.strIndex = strIndex;
                }

                public void setStrEntrepImg(String strEntrepImg) {
                    this.strEntrepImg = strEntrepImg;
                }

                public String getStrIndex() {
                    return strIndex;
                }

                public String getStrEntrepImg() {
                    return strEntrepImg;
                }
            }

            /**
             * Case entry of four strings. Its setters and getters appear in a different order from
             * the fields, but each one touches only its own field.
             */
            public class ResouceEditInitModelDataItemCaseAry {
                private String strEntrepCaseDesc;
                private String strEntrepCaseImg;
                private String strEntrepCaseName;
                private String strIndex;

                public void setStrIndex(String strIndex) {
                    this.strIndex = strIndex;
                }

                public void setStrEntrepCaseName(String strEntrepCaseName) {
                    this.strEntrepCaseName = strEntrepCaseName;
                }

                public void setStrEntrepCaseImg(String strEntrepCaseImg) {
                    this.strEntrepCaseImg = strEntrepCaseImg;
                }

                public void setStrEntrepCaseDesc(String strEntrepCaseDesc) {
                    this.strEntrepCaseDesc = strEntrepCaseDesc;
                }

                public String getStrIndex() {
                    return strIndex;
                }

                public String getStrEntrepCaseName() {
                    return strEntrepCaseName;
                }

                public String getStrEntrepCaseImg() {
                    return strEntrepCaseImg;
                }

                public String getStrEntrepCaseDesc() {
                    return strEntrepCaseDesc;
                }
            }
        }
    }
}
