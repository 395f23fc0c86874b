/*
 * Holds a service list result: an outer wrapper with one static entity that carries a status code,
 * two text fields and a list of service entries. Each entry holds eight strings plus one boolean.
 * All nested classes are static, so they can be instantiated directly, and every member is a plain
 * field with a setter and a getter. Nothing is validated, defaulted or copied: unset strings and
 * the list stay null, the code stays 0 and the boolean stays false.
 */
package com.quarevio.lbjhinvestment.fragment.mine.model;

import java.util.List;

public class ServiceListData {
    /**
     * Null until set, so callers reading getCt_EntrepServicesListInfoResult().getICode() must
     * check the wrapper first or risk a NullPointerException.
     */
    private CtEntrepServicesListInfoResultEntity Ct_EntrepServicesListInfoResult;

    public void setCt_EntrepServicesListInfoResult(CtEntrepServicesListInfoResultEntity Ct_EntrepServicesListInfoResult) {
        this.Ct_EntrepServicesListInfoResult = Ct_EntrepServicesListInfoResult;
    }

    public CtEntrepServicesListInfoResultEntity getCt_EntrepServicesListInfoResult() {
        return Ct_EntrepServicesListInfoResult;
    }

    /**
     * Unlike the inner classes of ResouceListModel, this static class holds no hidden reference to
     * a ServiceListData instance.
     */
    public static class CtEntrepServicesListInfoResultEntity {

        private String _strDescJson;
        private String _strInfoJson;
        /**
         * Uses the setICode/getICode spelling, matching the other static-nested models here rather
         * than the setiCode form in ResouceListModel.
         */
        private int iCode;
        /**
         * Returned as the same list the setter received, and no empty list is substituted for
         * null.
         */
        private List<CtEntrepSerListItemEntity> ctEntrepSerListItem;

        public void set_strDescJson(String _strDescJson) {
            this._strDescJson = _strDescJson;
        }

        public void set_strInfoJson(String _strInfoJson) {
            this._strInfoJson = _strInfoJson;
        }

        public void setICode(int iCode) {
            this.iCode = iCode;
        }

        public void setCtEntrepSerListItem(List<CtEntrepSerListItemEntity> ctEntrepSerListItem) {
            this.ctEntrepSerListItem = ctEntrepSerListItem;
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

        public List<CtEntrepSerListItemEntity> getCtEntrepSerListItem() {
            return ctEntrepSerListItem;
        }

        /**
         * Static nested entity, so it can be built with new
         * ServiceListData.CtEntrepServicesListInfoResultEntity.CtEntrepSerListItemEntity() without
         * an outer instance.
         */
        public static class CtEntrepSerListItemEntity {

            private String strEntrepSerAudStatus;
            private String strEntrpSerDesc;
            private String strEntrpSerId;
            private String strEntrpSerLab;
            private String strEntrpSerLoc;
            private String strEntrpSerMainImg;
            private String strEntrpSerStatus;
            /**
             * Boolean field that defaults to false. Read it through isStrUserCertificStatus, not a
             * get-prefixed method.
             */
            private boolean strUserCertificStatus;
            /**
             * Name string for the entry; like the other strings, it stays null until set.
             */
            private String strEntrpSerName;

            public void setStrEntrepSerAudStatus(String strEntrepSerAudStatus) {
                this.strEntrepSerAudStatus = strEntrepSerAudStatus;
            }

            public void setStrEntrpSerDesc(String strEntrpSerDesc) {
                this.strEntrpSerDesc = strEntrpSerDesc;
            }

            public void setStrEntrpSerId(String strEntrpSerId) {
                this.strEntrpSerId = strEntrpSerId;
            }

            public void setStrEntrpSerLab(String strEntrpSerLab) {
                this.strEntrpSerLab = strEntrpSerLab;
            }

            public void setStrEntrpSerLoc(String strEntrpSerLoc) {
                this.strEntrpSerLoc = strEntrpSerLoc;
            }

            public void setStrEntrpSerMainImg(String strEntrpSerMainImg) {
                this.strEntrpSerMainImg = strEntrpSerMainImg;
            }

            public void setStrEntrpSerStatus(String strEntrpSerStatus) {
                this.strEntrpSerStatus = strEntrpSerStatus;
            }

            public void setStrUserCertificStatus(boolean strUserCertificStatus) {
                this.strUserCertificStatus = strUserCertificStatus;
            }

            public void setStrEntrpSerName(String strEntrpSerName) {
                this.strEntrpSerName = strEntrpSerName;
            }

            public String getStrEntrepSerAudStatus() {
                return strEntrepSerAudStatus;
            }

            public String getStrEntrpSerDesc() {
                return strEntrpSerDesc;
            }

            public String getStrEntrpSerId() {
                return strEntrpSerId;
            }

            public String getStrEntrpSerLab() {
                return strEntrpSerLab;
            }

            public String getStrEntrpSerLoc() {
                return strEntrpSerLoc;
            }

            public String getStrEntrpSerMainImg() {
                return strEntrpSerMainImg;
            }

            public String getStrEntrpSerStatus() {
                return strEntrpSerStatus;
            }

            public boolean isStrUserCertificStatus() {
                return strUserCertificStatus;
            }

            public String getStrEntrpSerName() {
                return strEntrpSerName;
            }
        }
    }
}
