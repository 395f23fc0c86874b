/*
 * Holds a reply made of four nested levels. The outer object wraps a result entity with an int
 * code, two text fields and a list of person entries. Each entry carries counts, two boolean
 * flags, text fields and its own list of small items, each with a color, a name and an index.
 * Unlike the static entities elsewhere, every nested class here is a non-static inner class, so
 * each instance is tied to an instance of its enclosing class; all access is plain get and set
 * with no checks, and unset references read as null.
 */
package com.quarevio.lbjhinvestment.bean;

import java.util.List;

public class NetDiscoverInvestor {
    private Ct_GetInvestorsPersonInfoListSResultEntity Ct_GetInvestorsPersonInfoListSResult;

    /**
     * The parameter starts with a lower-case c, so the plain assignment reaches the field without
     * this.
     */
    public void setCt_GetInvestorsPersonInfoListSResult(Ct_GetInvestorsPersonInfoListSResultEntity ct_GetInvestorsPersonInfoListSResult) {
        Ct_GetInvestorsPersonInfoListSResult = ct_GetInvestorsPersonInfoListSResult;
    }

    public Ct_GetInvestorsPersonInfoListSResultEntity getCt_GetInvestorsPersonInfoListSResult() {
        return Ct_GetInvestorsPersonInfoListSResult;
    }

    /**
     * Non-static inner class: it must be created through an outer instance, as investor.new
     * Ct_GetInvestorsPersonInfoListSResultEntity(), and each instance keeps a hidden reference to
     * that outer object.
     */
    public class Ct_GetInvestorsPersonInfoListSResultEntity {
        /**
         * Null, not empty, until set_CtUserPartnerItem runs; the getter returns this same
         * reference, not a copy.
         */
        private List<_CtUserPartnerItemData> _CtUserPartnerItem;
        /**
         * Primitive int, so an unset code reads as 0.
         */
        private int iCode;
        private String _strInfoJson;
        private String _strDescJson;

        public int getiCode() {
            return iCode;
        }

        public String get_strInfoJson() {
            return _strInfoJson;
        }

        public String get_strDescJson() {
            return _strDescJson;
        }

        public List<_CtUserPartnerItemData> get_CtUserPartnerItem() {
            return _CtUserPartnerItem;
        }

        public void setiCode(int iCode) {
            this.iCode = iCode;
        }

        public void set_strInfoJson(String _strInfoJson) {
            this._strInfoJson = _strInfoJson;
        }

        public void set_strDescJson(String _strDescJson) {
            this._strDescJson = _strDescJson;
        }

        public void set_CtUserPartnerItem(List<_CtUserPartnerItemData> _CtUserPartnerItem) {
            this._CtUserPartnerItem = _CtUserPartnerItem;
        }

        /**
         * Also a non-static inner class, so building one needs an existing result entity:
         * result.new _CtUserPartnerItemData().
         */
        public class _CtUserPartnerItemData {
            /**
             * Both counts are primitive ints and read as 0 when never set.
             */
            private int iUserAttentNum;
            private int iUserFansNum;
            private String strCtUserId;
            /**
             * Typed boolean despite the str prefix, so it defaults to false when unset; the same
             * holds for strUserSex, read through isStrUserSex.
             */
            private boolean strUserCertificStatus;
            private String strUserCompany;
            private String strUserCurrLoc;
            private String strUserName;
            private String strUserPhoto;
            private String strUserPostName;
            private boolean strUserSex;
            /**
             * Null until setStrUserSkilledAry runs; its elements are inner-class instances, each
             * bound to one partner entry.
             */
            private List<_CtUserPartnerItemDataItem> strUserSkilledAry;

            public int getiUserAttentNum() {
                return iUserAttentNum;
            }

            public int getiUserFansNum() {
                return iUserFansNum;
            }

            public String getStrCtUserId() {
                return strCtUserId;
            }

            public boolean isStrUserCertificStatus() {
                return strUserCertificStatus;
            }

            public String getStrUserCompany() {
                return strUserCompany;
            }

            public String getStrUserCurrLoc() {
                return strUserCurrLoc;
            }

            public String getStrUserName() {
                return strUserName;
            }

            public String getStrUserPhoto() {
                return strUserPhoto;
            }

            public String getStrUserPostName() {
                return strUserPostName;
            }

            public boolean isStrUserSex() {
                return strUserSex;
            }

            public List<_CtUserPartnerItemDataItem> getStrUserSkilledAry() {
                return strUserSkilledAry;
            }

            public void setiUserAttentNum(int iUserAttentNum) {
                this.iUserAttentNum = iUserAttentNum;
            }

            public void setiUserFansNum(int iUserFansNum) {
                this.iUserFansNum = iUserFansNum;
            }

            public void setStrCtUserId(String strCtUserId) {
                this.strCtUserId = strCtUserId;
            }

            public void setStrUserCertificStatus(boolean strUserCertificStatus) {
                this.strUserCertificStatus = strUserCertificStatus;
            }

            public void setStrUserCompany(String strUserCompany) {
                this.strUserCompany = strUserCompany;
            }

            public void setStrUserCurrLoc(String strUserCurrLoc) {
                this.strUserCurrLoc = strUserCurrLoc;
            }

            public void setStrUserName(String strUserName) {
                this.strUserName = strUserName;
            }

            public void setStrUserPhoto(String strUserPhoto) {
                this.strUserPhoto = strUserPhoto;
            }

            public void setStrUserPostName(String strUserPostName) {
                this.strUserPostName = strUserPostName;
            }

            public void setStrUserSex(boolean strUserSex) {
                this.strUserSex = strUserSex;
            }

            public void setStrUserSkilledAry(List<_CtUserPartnerItemDataItem> strUserSkilledAry) {
                this.strUserSkilledAry = strUserSkilledAry;
            }

            /**
             * Deepest inner class. Creating one from scratch takes the whole chain: r =
             * investor.new Ct_GetInvestorsPersonInfoListSResultEntity(), then d = r.new
             * _CtUserPartnerItemData(), then d.new _CtUserPartnerItemDataItem().
             */
            public class _CtUserPartnerItemDataItem {
                private String strCtGoodAttentColor;
                private String strCtGoodAttentName;
                private String strCtIndex;

                public void setStrCtGoodAttentColor(String strCtGoodAttentColor) {
                    this.strCtGoodAttentColor = strCtGoodAttentColor;
                }

                public void setStrCtGoodAttentName(String strCtGoodAttentName) {
                    this.strCtGoodAttentName = strCtGoodAttentName;
                }

                public void setStrCtIndex(String strCtIndex) {
                    this.strCtIndex = strCtIndex;
                }

                /**
                 * Returns the color value as stored text; nothing here checks or converts its
                 * format.
                 */
                public String getStrCtGoodAttentColor() {
                    return strCtGoodAttentColor;
                }

                public String getStrCtGoodAttentName() {
                    return strCtGoodAttentName;
                }

                /**
                 * Returns the index as text, so ordering items by it numerically needs parsing by
                 * the caller.
                 */
                public String getStrCtIndex() {
                    return strCtIndex;
                }
            }
        }
    }
}
