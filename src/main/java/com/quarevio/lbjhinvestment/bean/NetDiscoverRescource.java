/*
 * Models a resource detail result in three levels: an outer holder; a result entity with two
 * strings, an int code and one nested detail object; and inside that, descriptive strings, two
 * ints and a list of small two-string items. Callers read downward through the getters, from
 * holder to result to detail to list items, and each level is null if its setter was never called.
 * Nothing is computed, checked or copied; the list is stored and handed back as the very reference
 * passed in, so changes made through a returned list show up in the object.
 */
package com.quarevio.lbjhinvestment.bean;

import java.util.List;

public class NetDiscoverRescource {


    /**
     * Ct_UserEntrepGovernmentalResourcesResult : {"_strDescJson":"String","_strInfoJson":"String","ctgovresaryiem":{"dtHatchComment":[{"strIndex":"String","strResSerType":"String"}],"iEntrpResLab":0,"iEntrpResStatus":0,"strEntrpRedImage":"String","strEntrpResDesc":"String","strEntrpResId":"String","strEntrpResLoc":"String","strEntrpResName":"String","strResContact":"String","strResContactMail":"String","strResContactPhone":"String","strResEntryCond":"String"},"iCode":0}
     */

    private CtUserEntrepGovernmentalResourcesResultEntity Ct_UserEntrepGovernmentalResourcesResult;

    public void setCt_UserEntrepGovernmentalResourcesResult(CtUserEntrepGovernmentalResourcesResultEntity Ct_UserEntrepGovernmentalResourcesResult) {
        this.Ct_UserEntrepGovernmentalResourcesResult = Ct_UserEntrepGovernmentalResourcesResult;
    }

    /**
     * Returns null until set, so a chained read such as
     * getCt_UserEntrepGovernmentalResourcesResult().getCtgovresaryiem() throws a
     * NullPointerException at the first missing level.
     */
    public CtUserEntrepGovernmentalResourcesResultEntity getCt_UserEntrepGovernmentalResourcesResult() {
        return Ct_UserEntrepGovernmentalResourcesResult;
    }

    public static class CtUserEntrepGovernmentalResourcesResultEntity {
        /**
         * _strDescJson : String
         * _strInfoJson : String
         * ctgovresaryiem : {"dtHatchComment":[{"strIndex":"String","strResSerType":"String"}],"iEntrpResLab":0,"iEntrpResStatus":0,"strEntrpRedImage":"String","strEntrpResDesc":"String","strEntrpResId":"String","strEntrpResLoc":"String","strEntrpResName":"String","strResContact":"String","strResContactMail":"String","strResContactPhone":"String","strResEntryCond":"String"}
         * iCode : 0
         */

        private String _strDescJson;
        private String _strInfoJson;
        /**
         * A single nested object rather than a list, so one result carries exactly one detail
         * record.
         */
        private CtgovresaryiemEntity ctgovresaryiem;
        /**
         * Plain int that reads 0 when unset; this class assigns no meaning to particular values.
         */
        private int iCode;

        public void set_strDescJson(String _strDescJson) {
            this._strDescJson = _strDescJson;
        }

        public void set_strInfoJson(String _strInfoJson) {
            this._strInfoJson = _strInfoJson;
        }

        /**
         * Replaces the detail object reference outright; passing null removes it.
         */
        public void setCtgovresaryiem(CtgovresaryiemEntity ctgovresaryiem) {
            this.ctgovresaryiem = ctgovresaryiem;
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

        /**
         * Returns the same detail instance on each call, so edits made on it persist in this
         * result.
         */
        public CtgovresaryiemEntity getCtgovresaryiem() {
            return ctgovresaryiem;
        }

        public int getICode() {
            return iCode;
        }

        /**
         * A static nested class, so it can be created without an enclosing result instance and is
         * referenced by its full name,
         * NetDiscoverRescource.CtUserEntrepGovernmentalResourcesResultEntity.CtgovresaryiemEntity.
         */
        public static class CtgovresaryiemEntity {
            /**
             * dtHatchComment : [{"strIndex":"String","strResSerType":"String"}]
             * iEntrpResLab : 0
             * iEntrpResStatus : 0
             * strEntrpRedImage : String
             * strEntrpResDesc : String
             * strEntrpResId : String
             * strEntrpResLoc : String
             * strEntrpResName : String
             * strResContact : String
             * strResContactMail : String
             * strResContactPhone : String
             * strResEntryCond : String
             */

            private int iEntrpResLab;
            /**
             * Like iEntrpResLab above, an int that reads 0 when never set, so a 0 here cannot be
             * told apart from an absent value.
             */
            private int iEntrpResStatus;
            private String strEntrpRedImage;
            private String strEntrpResDesc;
            private String strEntrpResId;
            private String strEntrpResLoc;
            private String strEntrpResName;
            private String strResContact;
            private String strResContactMail;
            private String strResContactPhone;
            private String strResEntryCond;
            /**
             * Stays null rather than empty until setDtHatchComment runs, so a loop over
             * getDtHatchComment needs a null check first.
             */
            private List<DtHatchCommentEntity> dtHatchComment;

            public void setIEntrpResLab(int iEntrpResLab) {
                this.iEntrpResLab = iEntrpResLab;
            }

            public void setIEntrpResStatus(int iEntrpResStatus) {
                this.iEntrpResStatus = iEntrpResStatus;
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

            public void setStrResContact(String strResContact) {
                this.strResContact = strResContact;
            }

            public void setStrResContactMail(String strResContactMail) {
                this.strResContactMail = strResContactMail;
            }

            public void setStrResContactPhone(String strResContactPhone) {
                this.strResContactPhone = strResContactPhone;
            }

            public void setStrResEntryCond(String strResEntryCond) {
                this.strResEntryCond = strResEntryCond;
            }

            /**
             * Keeps the caller's list reference without copying it, so later changes to that list
             * are seen through this object.
             */
            public void setDtHatchComment(List<DtHatchCommentEntity> dtHatchComment) {
                this.dtHatchComment = dtHatchComment;
            }

            public int getIEntrpResLab() {
                return iEntrpResLab;
            }

            public int getIEntrpResStatus() {
                return iEntrpResStatus;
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

            public String getStrResContact() {
                return strResContact;
            }

            public String getStrResContactMail() {
                return strResContactMail;
            }

            public String getStrResContactPhone() {
                return strResContactPhone;
            }

            public String getStrResEntryCond() {
                return strResEntryCond;
            }

            /**
             * Returns the stored list itself; adding or removing items through it changes this
             * object's contents.
             */
            public List<DtHatchCommentEntity> getDtHatchComment() {
                return dtHatchComment;
            }

            /**
             * Distinct from the item type nested in NetDiscoverResourceChannel even though both
             * have identical fields, so a list of one cannot be assigned where the other is
             * expected.
             */
            public static class DtHatchCommentEntity {
                /**
                 * strIndex : String
                 * strResSerType : String
                 */

                private String strIndex;
                private String strResSerType;

                public void setStrIndex(String strIndex) {
                    this.strIndex = strIndex;
                }

                /**
                 * Accepts any string, including null or empty, with no check.
                 */
                public void setStrResSerType(String strResSerType) {
                    this.strResSerType = strResSerType;
                }

                /**
                 * strIndex is held as a String, so comparing items by it with String.compareTo is
                 * textual: "10" sorts before "9".
                 */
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
