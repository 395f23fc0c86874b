/*
 * Models a nested response that lists people. The wrapper holds one result object with iCode, two
 * text fields and a list of person entries. Each person carries two counts, a set of profile
 * strings, a boolean flag, a value of any type and a list of skill tags. All classes are plain
 * mutable holders whose setters assign and whose getters return fields unchanged, so unset objects
 * read null, ints read 0 and the boolean reads false. The two counts each have two setters and two
 * getters whose names differ only in the case of the i, and each pair reads or writes one shared
 * field.
 */
package com.quarevio.lbjhinvestment.bean;

import java.util.List;

/**
 * ogc人才
 */
public class NetDiscoverTechnical {

    /**
     * The wrapper's single member is null until its setter is called.
     */
    private CtGetTechnicalPersonneInfoListSResultEntity Ct_GetTechnicalPersonneInfoListSResult;

    public void setCt_GetTechnicalPersonneInfoListSResult(CtGetTechnicalPersonneInfoListSResultEntity Ct_GetTechnicalPersonneInfoListSResult) {
        this.Ct_GetTechnicalPersonneInfoListSResult = Ct_GetTechnicalPersonneInfoListSResult;
    }

    public CtGetTechnicalPersonneInfoListSResultEntity getCt_GetTechnicalPersonneInfoListSResult() {
        return Ct_GetTechnicalPersonneInfoListSResult;
    }

    public static class CtGetTechnicalPersonneInfoListSResultEntity {

        private String _strDescJson;
        private String _strInfoJson;
        /**
         * This is a primitive int, so an unset code reads 0, the same as a code that was really
         * set to 0.
         */
        private int iCode;

        /**
         * This list of person entries is stored as the exact reference passed in. It stays null
         * until set and may be empty, so check both before indexing.
         */
        private List<CtUserPartnerItemEntity> _CtUserPartnerItem;

        public void set_strDescJson(String _strDescJson) {
            this._strDescJson = _strDescJson;
        }

        public void set_strInfoJson(String _strInfoJson) {
            this._strInfoJson = _strInfoJson;
        }

        public void setICode(int iCode) {
            this.iCode = iCode;
        }

        public void set_CtUserPartnerItem(List<CtUserPartnerItemEntity> _CtUserPartnerItem) {
            this._CtUserPartnerItem = _CtUserPartnerItem;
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

        public List<CtUserPartnerItemEntity> get_CtUserPartnerItem() {
            return _CtUserPartnerItem;
        }

        public static class CtUserPartnerItemEntity {

            /**
             * Both counts are primitive ints, so missing values read 0 and nothing here stops them
             * from going negative.
             */
            private int iUserAttentNum;
            private int iUserFansNum;
            private String strCtUserId;
            /**
             * Declared as Object, this field accepts any value, so a caller must check its runtime
             * type before casting it.
             */
            private Object strUserAttendAry;
            private String strUserCertificStatus;
            private String strUserCompany;
            private String strUserCurrLoc;
            private String strUserDescribe;
            private String strUserName;
            private String strUserPhoto;
            private String strUserPostName;
            private String strUserRegTime;
            private String strUserRule;
            /**
             * Despite the str prefix, this is a boolean. It is read through isStrUserSex, and an
             * unset value reads false.
             */
            private boolean strUserSex;
            private List<StrUserSkilledAryEntity> strUserSkilledAry;

            /**
             * This lowercase-i setter and setIUserFansNum below write the same field, so the last
             * call of either one wins. For example, setiUserFansNum(2) followed by
             * setIUserFansNum(7) leaves both getters returning 7.
             */
            public void setiUserFansNum(int iUserFansNum) {
                this.iUserFansNum = iUserFansNum;
            }

            public void setStrUserCertificStatus(String strUserCertificStatus) {
                this.strUserCertificStatus = strUserCertificStatus;
            }

            /**
             * This getter and getIUserFansNum further down return the same field, so they always
             * agree.
             */
            public int getiUserFansNum() {
                return iUserFansNum;
            }

            public String getStrUserCertificStatus() {
                return strUserCertificStatus;
            }

            /**
             * This getter and getIUserAttentNum return the same value, so either spelling can be
             * used.
             */
            public int getiUserAttentNum() {
                return iUserAttentNum;
            }

            public void setiUserAttentNum(int iUserAttentNum) {
                this.iUserAttentNum = iUserAttentNum;
            }

            /**
             * This setter writes the same field as setiUserAttentNum above. For example,
             * setiUserAttentNum(3) followed by setIUserAttentNum(5) leaves the count at 5.
             */
            public void setIUserAttentNum(int iUserAttentNum) {
                this.iUserAttentNum = iUserAttentNum;
            }

            public void setIUserFansNum(int iUserFansNum) {
                this.iUserFansNum = iUserFansNum;
            }

            public void setStrCtUserId(String strCtUserId) {
                this.strCtUserId = strCtUserId;
            }

            /**
             * The setter accepts any object, including null or a list, and stores it without
             * conversion.
             */
            public void setStrUserAttendAry(Object strUserAttendAry) {
                this.strUserAttendAry = strUserAttendAry;
            }

            public void setStrUserCompany(String strUserCompany) {
                this.strUserCompany = strUserCompany;
            }

            public void setStrUserCurrLoc(String strUserCurrLoc) {
                this.strUserCurrLoc = strUserCurrLoc;
            }

            public void setStrUserDescribe(String strUserDescribe) {
                this.strUserDescribe = strUserDescribe;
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

            public void setStrUserRegTime(String strUserRegTime) {
                this.strUserRegTime = strUserRegTime;
            }

            public void setStrUserRule(String strUserRule) {
                this.strUserRule = strUserRule;
            }

            public void setStrUserSex(boolean strUserSex) {
                this.strUserSex = strUserSex;
            }

            public void setStrUserSkilledAry(List<StrUserSkilledAryEntity> strUserSkilledAry) {
                this.strUserSkilledAry = strUserSkilledAry;
            }

            public int getIUserAttentNum() {
                return iUserAttentNum;
            }

            public int getIUserFansNum() {
                return iUserFansNum;
            }

            public String getStrCtUserId() {
                return strCtUserId;
            }

            public Object getStrUserAttendAry() {
                return strUserAttendAry;
            }

            public String getStrUserCompany() {
                return strUserCompany;
            }

            public String getStrUserCurrLoc() {
                return strUserCurrLoc;
            }

            public String getStrUserDescribe() {
                return strUserDescribe;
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

            public String getStrUserRegTime() {
                return strUserRegTime;
            }

            public String getStrUserRule() {
                return strUserRule;
            }

            /**
             * Because the field is a boolean, its getter uses the is prefix instead of get.
             */
            public boolean isStrUserSex() {
                return strUserSex;
            }

            public List<StrUserSkilledAryEntity> getStrUserSkilledAry() {
                return strUserSkilledAry;
            }

            /**
             * Each skill tag holds a display name, a colour and an index, all kept as plain
             * strings.
             */
            public static class StrUserSkilledAryEntity {

                /**
                 * The colour is stored as raw text, and its format is not checked here.
                 */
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

                public String getStrCtGoodAttentColor() {
                    return strCtGoodAttentColor;
                }

                public String getStrCtGoodAttentName() {
                    return strCtGoodAttentName;
                }

                public String getStrCtIndex() {
                    return strCtIndex;
                }
            }
        }
    }
}
