/*
 * Holds a three-level result tree. An outer wrapper carries one ResouceEditInitModelData, which
 * carries a status code, two text fields and one ResouceEditInitModelDataItem. That item in turn
 * carries plain strings, four lists of small entries and a single
 * ResouceEditInitModelDataItemIdAry. Every nested type is a non-static inner class, so each
 * instance needs an enclosing instance to be created, for example outer.new
 * ResouceEditInitModelData(). Values go in only through setters and come out only through getters,
 * and nothing is computed, validated or copied, so a list passed in is the same list later
 * returned and any change to it shows through.
 */
package com.quarevio.lbjhinvestment.fragment.mine.model;

import java.util.List;

public class ResouceEditInitModel {
    /**
     * Null until the setter runs, and nothing here creates a default, so callers must check it
     * before reaching into the nested data.
     */
    private ResouceEditInitModelData Ct_GetUserInitEditEntrepBasdInfoResult;

    public void setCt_GetUserInitEditEntrepBasdInfoResult(ResouceEditInitModelData ct_GetUserInitEditEntrepBasdInfoResult) {
        Ct_GetUserInitEditEntrepBasdInfoResult = ct_GetUserInitEditEntrepBasdInfoResult;
    }

    /**
     * Returns the stored reference directly, or null if the setter was never called or was passed
     * null.
     */
    public ResouceEditInitModelData getCt_GetUserInitEditEntrepBasdInfoResult() {
        return Ct_GetUserInitEditEntrepBasdInfoResult;
    }

    /**
     * Inner (not static) class, so it holds a reference to the ResouceEditInitModel that created
     * it, and code outside must write outerInstance.new ResouceEditInitModelData() to build one.
     */
    public class ResouceEditInitModelData {
        /**
         * Defaults to 0 when never set, so this class alone cannot tell a 0 apart from a missing
         * value.
         */
        private int iCode;
        /**
         * Text fields default to null, not empty strings, when never set.
         */
        private String _strDescJson;
        private String _strInfoJson;
        /**
         * A single detail object rather than a list, and null until setCtentrepdetailsinfo is
         * called.
         */
        private ResouceEditInitModelDataItem ctentrepdetailsinfo;

        /**
         * These accessors use the lower-case-i spelling setiCode/getiCode, unlike
         * setICode/getICode in the static-nested sibling models, so calls must match this exact
         * spelling.
         */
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

        public ResouceEditInitModelDataItem getCtentrepdetailsinfo() {
            return ctentrepdetailsinfo;
        }

        /**
         * Inner class of ResouceEditInitModelData, so each instance needs an enclosing
         * ResouceEditInitModelData instance. It carries nine string fields, four lists and one
         * single id entry.
         */
        public class ResouceEditInitModelDataItem {

            private String strEntrepResCondition;
            private String strEntrepResDescibe;
            private String strEntrepResDetails;
            private String strEntrepResInvamount;
            private String strEntrepResOfficeAds;
            private String strEntrepResStatus;
            private String strEntrpResId;
            private String strEntrpResMainImg;
            private String strEntrpResName;
            /**
             * The list fields keep whatever list the setter receives, null included. Getters hand
             * back that same reference, so a caller that adds to a returned list alters this
             * object's state.
             */
            private List<ResouceEditInitModelDataItemCaseAry> strEntrepResCaseAry;
            private List<ResouceEditInitModelDataItemImgAry> strEntrepResImgAry;
            private List<ResouceEditInitModelDataItemLocation> strEntrepResLocation;
            private List<ResouceEditInitModelDataItemServiecesAry> strEntrepResServiecesAry;
            /**
             * Unlike the four list fields above, this holds a single
             * ResouceEditInitModelDataItemIdAry, not a list, even though its setter and getter
             * follow the same naming pattern.
             */
            private ResouceEditInitModelDataItemIdAry strEntrepResServiecIdAry;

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

            public void setStrEntrpResMainImg(String strEntrpResMainImg) {
                this.strEntrpResMainImg = strEntrpResMainImg;
            }

            public void setStrEntrpResName(String strEntrpResName) {
                this.strEntrpResName = strEntrpResName;
            }

            /**
             * Stores the reference as given, without a copy, and passing null clears the field.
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

            /**
             * Each getter returns the field unchanged, so a string never set comes back null, and
             * callers that display it must handle that case.
             */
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
             * Returns the live list or null, so iterating without a check can throw
             * NullPointerException when the field was never set.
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

            public ResouceEditInitModelDataItemIdAry getStrEntrepResServiecIdAry() {
                return strEntrepResServiecIdAry;
            }

            /**
             * Each of the five entry types below is an inner class of
             * ResouceEditInitModelDataItem, so creating one needs an existing item instance, e.g.
             * item.new ResouceEditInitModelDataItemCaseAry().
             */
            public class ResouceEditInitModelDataItemCaseAry {

                /**
                 * Kept as a String, so ordering by it is textual: "10" sorts before "2" unless a
                 * caller parses it first.
                 */
                private String strIndex;
                private String strEntrepCaseName;
                private String strEntrepCaseImg;
                private String strEntrepCaseDesc;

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

            /**
             * Pairs a string index with one image string. It has the same two-field shape as the
             * location, service and id entries that follow, but each is a distinct type and they
             * are not interchangeable.
             */
            public class ResouceEditInitModelDataItemImgAry {

                private String strIndex;
                private String strEntrepImg;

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
             * Holds a string index and an address string. Iterating strEntrepResLocation follows
             * the list order, not the order of strIndex.
             */
            public class ResouceEditInitModelDataItemLocation {

                private String strIndex;
                private String strEntrepAds;

                public void setStrIndex(String strIndex) {
                    this.strIndex = strIndex;
                }

                public void setStrEntrepAds(String strEntrepAds) {
                    this.strEntrepAds = strEntrepAds;
                }

                public String getStrIndex() {
                    return strIndex;
                }

                public String getStrEntrepAds() {
                    return strEntrepAds;
                }
            }

            /**
             * Pairs a string index with a service name string, and is collected in
             * strEntrepResServiecesAry.
             */
            public class ResouceEditInitModelDataItemServiecesAry {

                private String strIndex;
                private String strEntrepServerName;

                public void setStrIndex(String strIndex) {
                    this.strIndex = strIndex;
                }

                public void setStrEntrepServerName(String strEntrepServerName) {
                    this.strEntrepServerName = strEntrepServerName;
                }

                public String getStrIndex() {
                    return strIndex;
                }

                public String getStrEntrepServerName() {
                    return strEntrepServerName;
                }
            }

            /**
             * Referenced by the single strEntrepResServiecIdAry field of the enclosing item rather
             * than through a List.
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
        }

    }
}
