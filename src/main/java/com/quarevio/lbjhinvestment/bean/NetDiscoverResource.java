/*
 * Models a resource list result: an outer holder wraps a result entity with two strings, an int
 * code and a list of items, each item carrying descriptive strings, one int flag and one boolean.
 * Callers walk the holder, then the result, then iterate the list; each level is null until its
 * setter runs, and the list is kept and returned as the exact reference given. No values are
 * derived or checked anywhere.
 */
package com.quarevio.lbjhinvestment.bean;

import java.util.List;

public class NetDiscoverResource {

    /**
     * Ct_UserEntrepResourcesListInfoResult : {"_strDescJson":"String","_strInfoJson":"String","iCode":0,"ctEntrepResListItem":[{"strEntrpFlag":0,"strEntrpResDesc":"String","strEntrpResId":"String","strEntrpResLab":"String","strEntrpResLoc":"String","strEntrpResMainImg":"String","strEntrpResName":"String","strEntrpStatus":"String","strUserCertificStatus":false}]}
     */

    private CtUserEntrepResourcesListInfoResultEntity Ct_UserEntrepResourcesListInfoResult;

    public void setCt_UserEntrepResourcesListInfoResult(CtUserEntrepResourcesListInfoResultEntity Ct_UserEntrepResourcesListInfoResult) {
        this.Ct_UserEntrepResourcesListInfoResult = Ct_UserEntrepResourcesListInfoResult;
    }

    /**
     * Returns null until set; a caller must check for null before reading the list.
     */
    public CtUserEntrepResourcesListInfoResultEntity getCt_UserEntrepResourcesListInfoResult() {
        return Ct_UserEntrepResourcesListInfoResult;
    }

    public static class CtUserEntrepResourcesListInfoResultEntity {
        /**
         * _strDescJson : String
         * _strInfoJson : String
         * iCode : 0
         * ctEntrepResListItem : [{"strEntrpFlag":0,"strEntrpResDesc":"String","strEntrpResId":"String","strEntrpResLab":"String","strEntrpResLoc":"String","strEntrpResMainImg":"String","strEntrpResName":"String","strEntrpStatus":"String","strUserCertificStatus":false}]
         */

        private String _strDescJson;
        private String _strInfoJson;
        private int iCode;
        /**
         * Null, not empty, until set, so for readers an empty list and a missing list are
         * different states.
         */
        private List<CtEntrepResListItemEntity> ctEntrepResListItem;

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
         * Stores the given list reference as is, so the caller and this object share it.
         */
        public void setCtEntrepResListItem(List<CtEntrepResListItemEntity> ctEntrepResListItem) {
            this.ctEntrepResListItem = ctEntrepResListItem;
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
         * Returns the shared list itself, so changes made through it alter this result.
         */
        public List<CtEntrepResListItemEntity> getCtEntrepResListItem() {
            return ctEntrepResListItem;
        }

        /**
         * Each list entry is one of these; items are independent and hold no link back to the
         * result or to each other.
         */
        public static class CtEntrepResListItemEntity {
            /**
             * strEntrpFlag : 0
             * strEntrpResDesc : String
             * strEntrpResId : String
             * strEntrpResLab : String
             * strEntrpResLoc : String
             * strEntrpResMainImg : String
             * strEntrpResName : String
             * strEntrpStatus : String
             * strUserCertificStatus : false
             */

            private int strEntrpFlag;
            private String strEntrpResDesc;
            private String strEntrpResId;
            /**
             * Held as a String here, whereas the detail classes hold their iEntrpResLab as an int,
             * so values from the two are not directly comparable without conversion.
             */
            private String strEntrpResLab;
            private String strEntrpResLoc;
            private String strEntrpResMainImg;
            private String strEntrpResName;
            private String strEntrpStatus;
            /**
             * A boolean that defaults to false, so an item whose value was never set reads the
             * same as an explicit false.
             */
            private boolean strUserCertificStatus;

            /**
             * Takes an int, in line with the 0 in the sample shape; an unset flag reads 0.
             */
            public void setStrEntrpFlag(int strEntrpFlag) {
                this.strEntrpFlag = strEntrpFlag;
            }

            public void setStrEntrpResDesc(String strEntrpResDesc) {
                this.strEntrpResDesc = strEntrpResDesc;
            }

            public void setStrEntrpResId(String strEntrpResId) {
                this.strEntrpResId = strEntrpResId;
            }

            public void setStrEntrpResLab(String strEntrpResLab) {
                this.strEntrpResLab = strEntrpResLab;
            }

            public void setStrEntrpResLoc(String strEntrpResLoc) {
                this.strEntrpResLoc = strEntrpResLoc;
            }

            public void setStrEntrpResMainImg(String strEntrpResMainImg) {
                this.strEntrpResMainImg = strEntrpResMainImg;
            }

            public void setStrEntrpResName(String strEntrpResName) {
                this.strEntrpResName = strEntrpResName;
            }

            public void setStrEntrpStatus(String strEntrpStatus) {
                this.strEntrpStatus = strEntrpStatus;
            }

            public void setStrUserCertificStatus(boolean strUserCertificStatus) {
                this.strUserCertificStatus = strUserCertificStatus;
            }

            /**
             * Returns the int flag as stored; this class assigns no meaning to particular values.
             */
            public int getStrEntrpFlag() {
                return strEntrpFlag;
            }

            public String getStrEntrpResDesc() {
                return strEntrpResDesc;
            }

            public String getStrEntrpResId() {
                return strEntrpResId;
            }

            public String getStrEntrpResLab() {
                return strEntrpResLab;
            }

            public String getStrEntrpResLoc() {
                return strEntrpResLoc;
            }

            public String getStrEntrpResMainImg() {
                return strEntrpResMainImg;
            }

            public String getStrEntrpResName() {
                return strEntrpResName;
            }

            public String getStrEntrpStatus() {
                return strEntrpStatus;
            }

            /**
             * The boolean getter uses the is prefix, so its name is isStrUserCertificStatus rather
             * than getStrUserCertificStatus, and callers must use that form.
             */
            public boolean isStrUserCertificStatus() {
                return strUserCertificStatus;
            }
        }
    }
}
