/*
 * Models a channel resource detail result in three levels: an outer holder; a result entity with
 * two strings, an int code and one detail object; and the detail with descriptive strings, two
 * ints and a list of two-string items. Reads go from holder to result to detail to list; any level
 * is null until its setter runs, and the list is stored and returned as the same reference.
 * Compared with the NetDiscoverRescource detail, it adds two underscore-prefixed strings and a
 * link string and drops the contact and id fields, and it shares none of that class's nested
 * types.
 */
package com.quarevio.lbjhinvestment.bean;

import java.util.List;

public class NetDiscoverResourceChannel {

    /**
     * Ct_UserEntrepChannelResourcesResult : {"_strDescJson":"String","_strInfoJson":"String","ctchannelresaryiem":{"_strResChannelAdvantage":"String","_strResVarieties":"String","dtHatchComment":[{"strIndex":"String","strResSerType":"String"}],"iEntrpResLab":0,"iEntrpResStatus":0,"strEntrpNetLink":"String","strEntrpRedImage":"String","strEntrpResDesc":"String","strEntrpResLoc":"String","strEntrpResName":"String","strResEntryCond":"String"},"iCode":0}
     */

    private CtUserEntrepChannelResourcesResultEntity Ct_UserEntrepChannelResourcesResult;

    public void setCt_UserEntrepChannelResourcesResult(CtUserEntrepChannelResourcesResultEntity Ct_UserEntrepChannelResourcesResult) {
        this.Ct_UserEntrepChannelResourcesResult = Ct_UserEntrepChannelResourcesResult;
    }

    /**
     * Returns null until set, so chained reads down to the detail need a null check at each level.
     */
    public CtUserEntrepChannelResourcesResultEntity getCt_UserEntrepChannelResourcesResult() {
        return Ct_UserEntrepChannelResourcesResult;
    }

    public static class CtUserEntrepChannelResourcesResultEntity {
        /**
         * _strDescJson : String
         * _strInfoJson : String
         * ctchannelresaryiem : {"_strResChannelAdvantage":"String","_strResVarieties":"String","dtHatchComment":[{"strIndex":"String","strResSerType":"String"}],"iEntrpResLab":0,"iEntrpResStatus":0,"strEntrpNetLink":"String","strEntrpRedImage":"String","strEntrpResDesc":"String","strEntrpResLoc":"String","strEntrpResName":"String","strResEntryCond":"String"}
         * iCode : 0
         */

        private String _strDescJson;
        private String _strInfoJson;
        /**
         * One detail object per result, not a list.
         */
        private CtchannelresaryiemEntity ctchannelresaryiem;
        /**
         * Int result code that reads 0 when never set; this class gives no values special meaning.
         */
        private int iCode;

        public void set_strDescJson(String _strDescJson) {
            this._strDescJson = _strDescJson;
        }

        public void set_strInfoJson(String _strInfoJson) {
            this._strInfoJson = _strInfoJson;
        }

        /**
         * Replacing the detail reference discards the previous one; passing null removes it.
         */
        public void setCtchannelresaryiem(CtchannelresaryiemEntity ctchannelresaryiem) {
            this.ctchannelresaryiem = ctchannelresaryiem;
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

        public CtchannelresaryiemEntity getCtchannelresaryiem() {
            return ctchannelresaryiem;
        }

        public int getICode() {
            return iCode;
        }

        /**
         * A static nested class, so it can be built without an enclosing result instance; it is a
         * different type from the detail in NetDiscoverRescource, so an object of one cannot be
         * assigned to a field of the other.
         */
        public static class CtchannelresaryiemEntity {
            /**
             * _strResChannelAdvantage : String
             * _strResVarieties : String
             * dtHatchComment : [{"strIndex":"String","strResSerType":"String"}]
             * iEntrpResLab : 0
             * iEntrpResStatus : 0
             * strEntrpNetLink : String
             * strEntrpRedImage : String
             * strEntrpResDesc : String
             * strEntrpResLoc : String
             * strEntrpResName : String
             * strResEntryCond : String
             */

            private String _strResChannelAdvantage;
            /**
             * The underscore-prefixed fields keep the underscore in their accessor names, as in
             * get_strResVarieties, matching the sample shape's keys.
             */
            private String _strResVarieties;
            private int iEntrpResLab;
            private int iEntrpResStatus;
            /**
             * Held as a plain String with no format check, so any text, including empty or null,
             * is stored.
             */
            private String strEntrpNetLink;
            private String strEntrpRedImage;
            private String strEntrpResDesc;
            private String strEntrpResLoc;
            private String strEntrpResName;
            private String strResEntryCond;
            /**
             * Null rather than empty until setDtHatchComment runs, so iterate it only after a null
             * check.
             */
            private List<DtHatchCommentEntity> dtHatchComment;

            public void set_strResChannelAdvantage(String _strResChannelAdvantage) {
                this._strResChannelAdvantage = _strResChannelAdvantage;
            }

            public void set_strResVarieties(String _strResVarieties) {
                this._strResVarieties = _strResVarieties;
            }

            public void setIEntrpResLab(int iEntrpResLab) {
                this.iEntrpResLab = iEntrpResLab;
            }

            /**
             * Any int is stored unchanged; no range is enforced, and an unset status reads 0.
             */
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

            public void setStrEntrpResLoc(String strEntrpResLoc) {
                this.strEntrpResLoc = strEntrpResLoc;
            }

            public void setStrEntrpResName(String strEntrpResName) {
                this.strEntrpResName = strEntrpResName;
            }

            public void setStrResEntryCond(String strResEntryCond) {
                this.strResEntryCond = strResEntryCond;
            }

            /**
             * Keeps the caller's list reference without copying it, so later edits to that list
             * show through this object.
             */
            public void setDtHatchComment(List<DtHatchCommentEntity> dtHatchComment) {
                this.dtHatchComment = dtHatchComment;
            }

            public String get_strResChannelAdvantage() {
                return _strResChannelAdvantage;
            }

            public String get_strResVarieties() {
                return _strResVarieties;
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

            public String getStrEntrpResLoc() {
                return strEntrpResLoc;
            }

            public String getStrEntrpResName() {
                return strEntrpResName;
            }

            public String getStrResEntryCond() {
                return strResEntryCond;
            }

            /**
             * Hands back the stored list itself, so adding or removing entries through it changes
             * this detail.
             */
            public List<DtHatchCommentEntity> getDtHatchComment() {
                return dtHatchComment;
            }

            /**
             * Has the same two string fields as the item type in NetDiscoverRescource but is a
             * separate type, so converting between them means copying both strings by hand.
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

                public void setStrResSerType(String strResSerType) {
                    this.strResSerType = strResSerType;
                }

                /**
                 * strIndex is text, so ordering items with String.compareTo on it puts "10" before
                 * "9"; parse it first to get numeric order.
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
