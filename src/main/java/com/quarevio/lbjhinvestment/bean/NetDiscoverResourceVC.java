/*
 * Models a nested response that carries one shareable resource. The outer wrapper holds a single
 * result object. That result pairs a numeric iCode and two text fields with one resource record,
 * and the resource record holds a list of type entries. Every class here is a mutable holder: its
 * setters assign the value they are given and its getters return the field unchanged, with no
 * checks, defaults or copies. A reader walking down from wrapper to result to resource to list
 * therefore gets null at any object level that was never set, and 0 for any unset int.
 */
package com.quarevio.lbjhinvestment.bean;

import java.util.List;

/**
 * 创客详情 可分享资源
 */
public class NetDiscoverResourceVC {

    /**
     * The wrapper's only member starts out null until its setter is called, so a caller must check
     * it before reaching into the result.
     */
    private CtUserEntrepVcplateResourcesResultEntity Ct_UserEntrepVcplateResourcesResult;

    public void setCt_UserEntrepVcplateResourcesResult(CtUserEntrepVcplateResourcesResultEntity Ct_UserEntrepVcplateResourcesResult) {
        this.Ct_UserEntrepVcplateResourcesResult = Ct_UserEntrepVcplateResourcesResult;
    }

    public CtUserEntrepVcplateResourcesResultEntity getCt_UserEntrepVcplateResourcesResult() {
        return Ct_UserEntrepVcplateResourcesResult;
    }

    /**
     * At the result level, iCode and the two strings sit beside the resource record rather than
     * inside it, so they can be read even when ctvcresaryiem is null.
     */
    public static class CtUserEntrepVcplateResourcesResultEntity {

        private String _strDescJson;

        private String _strInfoJson;
        private CtvcresaryiemEntity ctvcresaryiem;
        /**
         * This is a primitive int, so a code that was never set reads as 0 and cannot be told
         * apart from a real code of 0.
         */
        private int iCode;

        public void set_strDescJson(String _strDescJson) {
            this._strDescJson = _strDescJson;
        }

        public void set_strInfoJson(String _strInfoJson) {
            this._strInfoJson = _strInfoJson;
        }

        public void setCtvcresaryiem(CtvcresaryiemEntity ctvcresaryiem) {
            this.ctvcresaryiem = ctvcresaryiem;
        }

        public void setICode(int iCode) {
            this.iCode = iCode;
        }

        public String get_strDescJson() {
            return _strDescJson;
        }

        public String get_strInfoJson() {
            return _strInfoJson;
        }

        public CtvcresaryiemEntity getCtvcresaryiem() {
            return ctvcresaryiem;
        }

        public int getICode() {
            return iCode;
        }

        /**
         * This is the resource record itself. The two int fields read 0 when unset, and every
         * string field reads null; no field is checked for range or format here.
         */
        public static class CtvcresaryiemEntity {

            private int iEntrpResLab;
            private int iEntrpResStatus;
            private String strEntrpNetLink;
            private String strEntrpRedImage;
            private String strEntrpResDesc;
            private String strEntrpResId;
            private String strEntrpResLoc;
            private String strEntrpResName;
            /**
             * The setter stores the list reference it is given and the getter hands back that same
             * reference. A change made through either reference therefore shows up in both. The
             * field may also be null or empty.
             */
            private List<DtHatchCommentEntity> dtHatchComment;

            public void setIEntrpResLab(int iEntrpResLab) {
                this.iEntrpResLab = iEntrpResLab;
            }

            public void setIEntrpResStatus(int iEntrpResStatus) {
                this.iEntrpResStatus = iEntrpResStatus;
            }

            public void setStrEntrpNetLink(String strEntrpNetLink) {
                this.strEntrpNetLink = strEntrpNetLink;
            }

            public void setStrEntrpRedImage(String strEntrpRedImage) {
                this.strEntrpRedImage = strEntrpRedImage;
            }

            public void setStrEntrpResDesc(String strEntrpResDesc) {
                this.strEntrpResDesc = strEntrpResDesc;
            }

            public void setStrEntrpResId(String strEntrpResId) {
                this.strEntrpResId = strEntrpResId;
            }

            public void setStrEntrpResLoc(String strEntrpResLoc) {
                this.strEntrpResLoc = strEntrpResLoc;
            }

            public void setStrEntrpResName(String strEntrpResName) {
                this.strEntrpResName = strEntrpResName;
            }

            public void setDtHatchComment(List<DtHatchCommentEntity> dtHatchComment) {
                this.dtHatchComment = dtHatchComment;
            }

            public int getIEntrpResLab() {
                return iEntrpResLab;
            }

            public int getIEntrpResStatus() {
                return iEntrpResStatus;
            }

            public String getStrEntrpNetLink() {
                return strEntrpNetLink;
            }

            public String getStrEntrpRedImage() {
                return strEntrpRedImage;
            }

            public String getStrEntrpResDesc() {
                return strEntrpResDesc;
            }

            public String getStrEntrpResId() {
                return strEntrpResId;
            }

            public String getStrEntrpResLoc() {
                return strEntrpResLoc;
            }

            public String getStrEntrpResName() {
                return strEntrpResName;
            }

            public List<DtHatchCommentEntity> getDtHatchComment() {
                return dtHatchComment;
            }

            /**
             * Each entry pairs an index with a type name. Both are stored as strings, so comparing
             * or sorting by index as a number needs parsing first.
             */
            public static class DtHatchCommentEntity {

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
