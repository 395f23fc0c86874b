/*
 * Carries a flat result with an int code, three strings and one CtusercertificaOperEntity, which
 * in turn holds five strings and a list of CtUserCertifFileEntity entries. Every member is a plain
 * field behind a getter and a setter, with no checks or copying. Unset references read as null and
 * the int fields read as 0.
 */
package com.quarevio.lbjhinvestment.fragment.mine.model;

import java.util.List;

public class CheckAuthModel {

    private String _strDescJson;
    private String _strInfoJson;
    private String _strInfodata;
    /**
     * Null until setCtusercertificaOper runs, so callers reading nested values must check it
     * first.
     */
    private CtusercertificaOperEntity ctusercertificaOper;
    private int iCode;

    public String get_strDescJson() {
        return _strDescJson;
    }

    public void set_strDescJson(String _strDescJson) {
        this._strDescJson = _strDescJson;
    }

    public String get_strInfoJson() {
        return _strInfoJson;
    }

    public void set_strInfoJson(String _strInfoJson) {
        this._strInfoJson = _strInfoJson;
    }

    public String get_strInfodata() {
        return _strInfodata;
    }

    public void set_strInfodata(String _strInfodata) {
        this._strInfodata = _strInfodata;
    }

    public CtusercertificaOperEntity getCtusercertificaOper() {
        return ctusercertificaOper;
    }

    public void setCtusercertificaOper(CtusercertificaOperEntity ctusercertificaOper) {
        this.ctusercertificaOper = ctusercertificaOper;
    }

    public int getICode() {
        return iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public static class CtusercertificaOperEntity {

        private String strCtUserAuditStat;
        private String strCtUserCompany;
        private String strCtUserName;
        private String strCtUserPhoto;
        private String strCtUserPost;

        /**
         * The setter stores the passed list itself, so later changes to that list are visible
         * through getCtUserCertifFile, and an unset list reads as null rather than empty.
         */
        private List<CtUserCertifFileEntity> ctUserCertifFile;

        public String getStrCtUserAuditStat() {
            return strCtUserAuditStat;
        }

        public void setStrCtUserAuditStat(String strCtUserAuditStat) {
            this.strCtUserAuditStat = strCtUserAuditStat;
        }

        public String getStrCtUserCompany() {
            return strCtUserCompany;
        }

        public void setStrCtUserCompany(String strCtUserCompany) {
            this.strCtUserCompany = strCtUserCompany;
        }

        public String getStrCtUserName() {
            return strCtUserName;
        }

        public void setStrCtUserName(String strCtUserName) {
            this.strCtUserName = strCtUserName;
        }

        public String getStrCtUserPhoto() {
            return strCtUserPhoto;
        }

        public void setStrCtUserPhoto(String strCtUserPhoto) {
            this.strCtUserPhoto = strCtUserPhoto;
        }

        public String getStrCtUserPost() {
            return strCtUserPost;
        }

        public void setStrCtUserPost(String strCtUserPost) {
            this.strCtUserPost = strCtUserPost;
        }

        public List<CtUserCertifFileEntity> getCtUserCertifFile() {
            return ctUserCertifFile;
        }

        public void setCtUserCertifFile(List<CtUserCertifFileEntity> ctUserCertifFile) {
            this.ctUserCertifFile = ctUserCertifFile;
        }

        /**
         * Static nested class, so instances can be built without an enclosing
         * CtusercertificaOperEntity.
         */
        public static class CtUserCertifFileEntity {
            private String strCertifPhoto;
            /**
             * Holds an int despite the str prefix; an unset value reads as 0, which the type
             * cannot distinguish from an explicit 0.
             */
            private int strFileFlag;

            public String getStrCertifPhoto() {
                return strCertifPhoto;
            }

            public void setStrCertifPhoto(String strCertifPhoto) {
                this.strCertifPhoto = strCertifPhoto;
            }

            public int getStrFileFlag() {
                return strFileFlag;
            }

            public void setStrFileFlag(int strFileFlag) {
                this.strFileFlag = strFileFlag;
            }
        }
    }
}
