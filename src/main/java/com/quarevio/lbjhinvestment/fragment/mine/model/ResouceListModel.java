/*
 * Holds a list result: an outer wrapper with one ResouceListModelData, which carries a status
 * code, two text fields and a list of ResouceListModelDataItem entries. Both nested types are
 * non-static inner classes, so each needs an enclosing instance to be created. Data moves only
 * through setters and getters, and nothing is validated or copied. The only method with logic is
 * the item's toString.
 */
package com.quarevio.lbjhinvestment.fragment.mine.model;

import java.util.List;

public class ResouceListModel {
    private ResouceListModelData Ct_EntrepResourcesListInfoResult;

    public void setCt_EntrepResourcesListInfoResult(ResouceListModelData ct_EntrepResourcesListInfoResult) {
        Ct_EntrepResourcesListInfoResult = ct_EntrepResourcesListInfoResult;
    }

    public ResouceListModelData getCt_EntrepResourcesListInfoResult() {
        return Ct_EntrepResourcesListInfoResult;
    }

    /**
     * Inner class holding the code, the text fields and the item list. Creating it needs a
     * ResouceListModel instance, e.g. outer.new ResouceListModelData().
     */
    public class ResouceListModelData {
        private int iCode;
        private String _strInfoJson;
        private String _strDescJson;
        /**
         * Null, not empty, until a list is set. The getter returns that same list object, so
         * iterating it without a null check can throw NullPointerException.
         */
        private List<ResouceListModelDataItem> ctEntrepResListItem;

        public void setiCode(int iCode) {
            this.iCode = iCode;
        }

        public void set_strInfoJson(String _strInfoJson) {
            this._strInfoJson = _strInfoJson;
        }

        public void set_strDescJson(String _strDescJson) {
            this._strDescJson = _strDescJson;
        }

        public void setCtEntrepResListItem(List<ResouceListModelDataItem> ctEntrepResListItem) {
            this.ctEntrepResListItem = ctEntrepResListItem;
        }

        public int getiCode() {
            return iCode;
        }

        public String get_strInfoJson() {
            return _strInfoJson;
        }

        public String get_strDescJson() {
            return _strDescJson;
        }

        public List<ResouceListModelDataItem> getCtEntrepResListItem() {
            return ctEntrepResListItem;
        }

        /**
         * Inner class of ResouceListModelData, built with data.new ResouceListModelDataItem().
         */
        public class ResouceListModelDataItem {

            /**
             * Stored as an int and 0 by default, despite the str prefix it shares with the String
             * fields.
             */
            private int strEntrpFlag;
            private String strEntrpResDesc;
            private String strEntrpResId;
            private String strEntrpResLab;
            private String strEntrpResMainImg;
            private String strEntrpResName;
            private String strEntrpStatus;
            /**
             * A boolean that reads false until set. Its getter uses the boolean is-prefix
             * (isStrUserCertificStatus) rather than get.
             */
            private boolean strUserCertificStatus;

            /**
             * Declared apart from the other fields and left out of toString below, so it never
             * appears in that text.
             */
            private String strEntrepResAudStatus;

            public void setStrEntrepResAudStatus(String strEntrepResAudStatus) {
                this.strEntrepResAudStatus = strEntrepResAudStatus;
            }

            public String getStrEntrepResAudStatus() {
                return strEntrepResAudStatus;
            }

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

            public String getStrEntrpResMainImg() {
                return strEntrpResMainImg;
            }

            public String getStrEntrpResName() {
                return strEntrpResName;
            }

            public String getStrEntrpStatus() {
                return strEntrpStatus;
            }

            public boolean isStrUserCertificStatus() {
                return strUserCertificStatus;
            }

            /**
             * Builds a one-line text of eight fields, wrapping string fields in single quotes and
             * printing null as the word null. With nothing set, the result begins
             * ResouceListModelDataItem{strEntrpFlag=0, strEntrpResDesc='null' and ends
             * strUserCertificStatus=false}.
             */
            @Override
            public String toString() {
                return "ResouceListModelDataItem{" +
                        "strEntrpFlag=" + strEntrpFlag +
                        ", strEntrpResDesc='" + strEntrpResDesc + '\'' +
                        ", strEntrpResId='" + strEntrpResId + '\'' +
                        ", strEntrpResLab='" + strEntrpResLab + '\'' +
                        ", strEntrpResMainImg='" + strEntrpResMainImg + '\'' +
                        ", strEntrpResName='" + strEntrpResName + '\'' +
                        ", strEntrpStatus='" + strEntrpStatus + '\'' +
                        ", strUserCertificStatus=" + strUserCertificStatus +
                        '}';
            }
        }
    }
}
