/*
 * Holds one Ct_GetUserAddActiveInfoListResultEntity, which carries _strDescJson, _strInfoJson,
 * iCode and a list of ActiveInfoItemEntity records. Data goes in only through setters and comes
 * out only through getters. No method reads or changes any other field, so each value comes back
 * exactly as it was stored. Every field starts null, or 0 for iCode, until its setter is called,
 * and no getter substitutes a default for a missing value.
 */
package com.quarevio.lbjhinvestment.fragment.mine.model;

import java.util.List;

public class ActivityParticipationModel {

    private Ct_GetUserAddActiveInfoListResultEntity Ct_GetUserAddActiveInfoListResult;

    public void setCt_GetUserAddActiveInfoListResult(Ct_GetUserAddActiveInfoListResultEntity Ct_GetUserAddActiveInfoListResult) {
        this.Ct_GetUserAddActiveInfoListResult = Ct_GetUserAddActiveInfoListResult;
    }

    public Ct_GetUserAddActiveInfoListResultEntity getCt_GetUserAddActiveInfoListResult() {
        return Ct_GetUserAddActiveInfoListResult;
    }

    /**
     * Static nested class, so it can be built on its own and then passed to
     * setCt_GetUserAddActiveInfoListResult; it keeps no link to the outer model.
     */
    public static class Ct_GetUserAddActiveInfoListResultEntity {

        private String _strDescJson;
        private String _strInfoJson;
        private int iCode;
        /**
         * Null until set_ActiveInfoItem is called, so code that iterates it needs a null check; an
         * empty list and a null list are each kept exactly as given.
         */
        private List<ActiveInfoItemEntity> _ActiveInfoItem;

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
         * Stores the caller's list reference itself, not a copy, so later changes to that list
         * show through get_ActiveInfoItem.
         */
        public void set_ActiveInfoItem(List<ActiveInfoItemEntity> _ActiveInfoItem) {
            this._ActiveInfoItem = _ActiveInfoItem;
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
         * Returns the stored list object, so adding or removing items through it changes the
         * model's contents.
         */
        public List<ActiveInfoItemEntity> get_ActiveInfoItem() {
            return _ActiveInfoItem;
        }

        /**
         * Static nested record for one list element, with thirteen fields split between String
         * values and Object values; only the accessors below touch them.
         */
        public static class ActiveInfoItemEntity {
            private String strEntrepActAudStatus;
            private String strActiveApNum;
            private String strActiveConent;
            private String strActiveIndexa;
            /**
             * Typed as Object despite the str prefix, as are strActiveOrg, strActiveRpTime and
             * strBelongArea. Readers get back whatever object was stored and must check its type
             * before treating it as text.
             */
            private Object strActiveLoc;
            private Object strActiveOrg;
            private Object strActiveRpTime;
            private String strActiveStatus;
            private String strActiveTheme;
            private String strActiveThemeImg;
            private String strActiveTime;
            private Object strBelongArea;
            private String strActiveEtcTaskId;

            /**
             * The accessors for strActiveEtcTaskId and strEntrepActAudStatus come first, and the
             * rest follow as all setters then all getters; their order in the class body has no
             * effect on behaviour.
             */
            public String getStrActiveEtcTaskId() {
                return strActiveEtcTaskId;
            }

            public void setStrActiveEtcTaskId(String strActiveEtcTaskId) {
                this.strActiveEtcTaskId = strActiveEtcTaskId;
            }

            public void setStrEntrepActAudStatus(String strEntrepActAudStatus) {
                this.strEntrepActAudStatus = strEntrepActAudStatus;
            }

            public String getStrEntrepActAudStatus() {
                return strEntrepActAudStatus;
            }

            public void setStrActiveApNum(String strActiveApNum) {
                this.strActiveApNum = strActiveApNum;
            }

            public void setStrActiveConent(String strActiveConent) {
                this.strActiveConent = strActiveConent;
            }

            public void setStrActiveIndexa(String strActiveIndexa) {
                this.strActiveIndexa = strActiveIndexa;
            }

            public void setStrActiveLoc(Object strActiveLoc) {
                this.strActiveLoc = strActiveLoc;
            }

            public void setStrActiveOrg(Object strActiveOrg) {
                this.strActiveOrg = strActiveOrg;
            }

            public void setStrActiveRpTime(Object strActiveRpTime) {
                this.strActiveRpTime = strActiveRpTime;
            }

            public void setStrActiveStatus(String strActiveStatus) {
                this.strActiveStatus = strActiveStatus;
            }

            public void setStrActiveTheme(String strActiveTheme) {
                this.strActiveTheme = strActiveTheme;
            }

            public void setStrActiveThemeImg(String strActiveThemeImg) {
                this.strActiveThemeImg = strActiveThemeImg;
            }

            public void setStrActiveTime(String strActiveTime) {
                this.strActiveTime = strActiveTime;
            }

            public void setStrBelongArea(Object strBelongArea) {
                this.strBelongArea = strBelongArea;
            }

            public String getStrActiveApNum() {
                return strActiveApNum;
            }

            public String getStrActiveConent() {
                return strActiveConent;
            }

            public String getStrActiveIndexa() {
                return strActiveIndexa;
            }

            public Object getStrActiveLoc() {
                return strActiveLoc;
            }

            public Object getStrActiveOrg() {
                return strActiveOrg;
            }


            public Object getStrActiveRpTime() {
                return strActiveRpTime;
            }

            public String getStrActiveStatus() {
                return strActiveStatus;
            }

            public String getStrActiveTheme() {
                return strActiveTheme;
            }

            public String getStrActiveThemeImg() {
                return strActiveThemeImg;
            }

            public String getStrActiveTime() {
                return strActiveTime;
            }

            public Object getStrBelongArea() {
                return strBelongArea;
            }
        }
    }
}
