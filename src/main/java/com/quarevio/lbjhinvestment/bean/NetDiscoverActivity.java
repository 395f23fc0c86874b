/*
 * Mirrors the JSON shape given in the class comments as a three-level tree of plain holders. The
 * outer object wraps one result entity, which carries an int status code, two text fields and a
 * list of item entities, one per entry. Every member is a private field behind a setter and getter
 * with no checks or conversions, and field names copy the sample keys letter for letter. Callers
 * read down the chain from getCt_GetUserCreateActiveInfoListResult to get_ActiveInfoItem to each
 * item's getters, and any link that was never set comes back null.
 */
package com.quarevio.lbjhinvestment.bean;

import java.util.List;

public class NetDiscoverActivity {
    /**
     * Ct_GetUserCreateActiveInfoListResult : {"_strDescJson":"string","_strInfoJson":"string","iCode":0,"_ActiveInfoItem":[{"strActiveTime":"string","strActiveLoc":"string","strActiveStatus":"string","strActiveIndexa":"string","strActiveOrg":"string","strActiveConent":"string","strActiveApNum":"string","strActiveRpTime":"string","strActiveThemeImg":"string","strActiveTheme":"string","strBelongArea":"string","strEntrepActAudStatus":"string"}]}
     */

    private CtGetUserCreateActiveInfoListResultEntity Ct_GetUserCreateActiveInfoListResult;

    public void setCt_GetUserCreateActiveInfoListResult(CtGetUserCreateActiveInfoListResultEntity Ct_GetUserCreateActiveInfoListResult) {
        this.Ct_GetUserCreateActiveInfoListResult = Ct_GetUserCreateActiveInfoListResult;
    }

    /**
     * Returns null until the setter has stored a result entity, so code that walks into the nested
     * fields must check this first.
     */
    public CtGetUserCreateActiveInfoListResultEntity getCt_GetUserCreateActiveInfoListResult() {
        return Ct_GetUserCreateActiveInfoListResult;
    }

    /**
     * Declared static, so it can be built without an enclosing NetDiscoverActivity, as new
     * NetDiscoverActivity.CtGetUserCreateActiveInfoListResultEntity().
     */
    public static class CtGetUserCreateActiveInfoListResultEntity {
        /**
         * _strDescJson : string
         * _strInfoJson : string
         * iCode : 0
         * _ActiveInfoItem : [{"strActiveTime":"string","strActiveLoc":"string","strActiveStatus":"string","strActiveIndexa":"string","strActiveOrg":"string","strActiveConent":"string","strActiveApNum":"string","strActiveRpTime":"string","strActiveThemeImg":"string","strActiveTheme":"string","strBelongArea":"string","strEntrepActAudStatus":"string"}]
         */

        private String _strDescJson;
        private String _strInfoJson;
        /**
         * Primitive int, so a code that was never set reads as 0, the same value the sample shows;
         * an unset code and a code of 0 look alike here.
         */
        private int iCode;
        /**
         * Stays null, not empty, until set_ActiveInfoItem runs, so iterating it needs a null
         * check.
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
         * Keeps the caller's list reference as is; later additions or removals on that list show
         * through get_ActiveInfoItem.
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
         * Hands out the stored list itself, not a copy, so edits made through the result change
         * this entity.
         */
        public List<ActiveInfoItemEntity> get_ActiveInfoItem() {
            return _ActiveInfoItem;
        }

        /**
         * Also static, so it can be created from outside as new
         * CtGetUserCreateActiveInfoListResultEntity.ActiveInfoItemEntity(); each instance is one
         * entry of the list above, with every value kept as received.
         */
        public static class ActiveInfoItemEntity {
            /**
             * strActiveTime : string
             * strActiveLoc : string
             * strActiveStatus : string
             * strActiveIndexa : string
             * strActiveOrg : string
             * strActiveConent : string
             * strActiveApNum : string
             * strActiveRpTime : string
             * strActiveThemeImg : string
             * strActiveTheme : string
             * strBelongArea : string
             * strEntrepActAudStatus : string
             */

            private String strActiveTime;
            /**
             * Typed Object although the sample shows a string value, as are strActiveOrg,
             * strActiveRpTime and strBelongArea. Whatever object is stored comes back unchanged,
             * so callers wanting text must convert it, for example with String.valueOf, which
             * yields "null" for a null field.
             */
            private Object strActiveLoc;
            private String strActiveStatus;
            private String strActiveIndexa;
            private Object strActiveOrg;
            private String strActiveConent;
            private String strActiveApNum;
            private Object strActiveRpTime;
            private String strActiveThemeImg;
            private String strActiveTheme;
            private Object strBelongArea;
            private String strEntrepActAudStatus;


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

            /**
             * Accepts any object, not only a String, because the field is Object; the same goes
             * for setStrActiveOrg, setStrActiveRpTime and setStrBelongArea.
             */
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

            /**
             * Returns Object like getStrActiveLoc, getStrActiveOrg and getStrActiveRpTime; casting
             * the result to String throws ClassCastException if a non-String value was stored.
             */
            public Object getStrBelongArea() {
                return strBelongArea;
            }
        }
    }
}
