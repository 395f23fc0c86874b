/*
 * Mirrors the JSON shape in the class comments. The outer object wraps one result entity with an
 * int code, two text fields and a list of entry entities, and each entry holds seven text values,
 * among them an image, a jump link and start and end times. Every member is a plain field behind a
 * setter and getter with no parsing, so times and links stay as the strings received. Callers walk
 * from getCt_GetAllEntrepAdPagesResult to get_ctserachaditemary to each entry, checking for null
 * at each step.
 */
package com.quarevio.lbjhinvestment.bean;

import java.util.List;

public class NetDiscoverBanner {
    /**
     * Ct_GetAllEntrepAdPagesResult : {"_strDescJson":"string","_strInfoJson":"string","iCode":0,"_ctserachaditemary":[{"Ct_Index":"string","Ct_ResName":"string","Ct_ResImage":"string","Ct_ResJumpLink":"string","Ct_ResTimeStamp":"string","Ct_ResStartTime":"string","Ct_ResEndTime":"string"}]}
     */

    private CtGetAllEntrepAdPagesResultEntity Ct_GetAllEntrepAdPagesResult;

    public void setCt_GetAllEntrepAdPagesResult(CtGetAllEntrepAdPagesResultEntity Ct_GetAllEntrepAdPagesResult) {
        this.Ct_GetAllEntrepAdPagesResult = Ct_GetAllEntrepAdPagesResult;
    }

    public CtGetAllEntrepAdPagesResultEntity getCt_GetAllEntrepAdPagesResult() {
        return Ct_GetAllEntrepAdPagesResult;
    }

    /**
     * Static, so it can be created without an enclosing NetDiscoverBanner instance.
     */
    public static class CtGetAllEntrepAdPagesResultEntity {
        /**
         * _strDescJson : string
         * _strInfoJson : string
         * iCode : 0
         * _ctserachaditemary : [{"Ct_Index":"string","Ct_ResName":"string","Ct_ResImage":"string","Ct_ResJumpLink":"string","Ct_ResTimeStamp":"string","Ct_ResStartTime":"string","Ct_ResEndTime":"string"}]
         */

        private String _strDescJson;
        private String _strInfoJson;
        /**
         * Primitive int; an unset code reads as 0, the same as the sample value.
         */
        private int iCode;
        /**
         * Null rather than empty until set_ctserachaditemary runs.
         */
        private List<CtserachaditemaryEntity> _ctserachaditemary;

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
         * Keeps the caller's list reference; later changes to that list show through the getter,
         * which returns the same reference.
         */
        public void set_ctserachaditemary(List<CtserachaditemaryEntity> _ctserachaditemary) {
            this._ctserachaditemary = _ctserachaditemary;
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

        public List<CtserachaditemaryEntity> get_ctserachaditemary() {
            return _ctserachaditemary;
        }

        /**
         * Static nested entry type; each instance is one element of the list above.
         */
        public static class CtserachaditemaryEntity {
            /**
             * Ct_Index : string
             * Ct_ResName : string
             * Ct_ResImage : string
             * Ct_ResJumpLink : string
             * Ct_ResTimeStamp : string
             * Ct_ResStartTime : string
             * Ct_ResEndTime : string
             */

            private String Ct_Index;
            private String Ct_ResName;
            private String Ct_ResImage;
            private String Ct_ResJumpLink;
            /**
             * This and the two time fields below are Strings, so ordering or comparing entries by
             * time needs parsing by the caller; no format is fixed here.
             */
            private String Ct_ResTimeStamp;
            private String Ct_ResStartTime;
            private String Ct_ResEndTime;

            public void setCt_Index(String Ct_Index) {
                this.Ct_Index = Ct_Index;
            }

            public void setCt_ResName(String Ct_ResName) {
                this.Ct_ResName = Ct_ResName;
            }

            public void setCt_ResImage(String Ct_ResImage) {
                this.Ct_ResImage = Ct_ResImage;
            }

            public void setCt_ResJumpLink(String Ct_ResJumpLink) {
                this.Ct_ResJumpLink = Ct_ResJumpLink;
            }

            public void setCt_ResTimeStamp(String Ct_ResTimeStamp) {
                this.Ct_ResTimeStamp = Ct_ResTimeStamp;
            }

            public void setCt_ResStartTime(String Ct_ResStartTime) {
                this.Ct_ResStartTime = Ct_ResStartTime;
            }

            public void setCt_ResEndTime(String Ct_ResEndTime) {
                this.Ct_ResEndTime = Ct_ResEndTime;
            }

            public String getCt_Index() {
                return Ct_Index;
            }

            public String getCt_ResName() {
                return Ct_ResName;
            }

            public String getCt_ResImage() {
                return Ct_ResImage;
            }

            /**
             * Returns the link text exactly as stored, or null if never set; nothing here checks
             * that it is a well-formed link.
             */
            public String getCt_ResJumpLink() {
                return Ct_ResJumpLink;
            }

            public String getCt_ResTimeStamp() {
                return Ct_ResTimeStamp;
            }

            public String getCt_ResStartTime() {
                return Ct_ResStartTime;
            }

            /**
             * Returns the end time as raw text; an entry whose time fields were never set returns
             * null from all three time getters.
             */
            public String getCt_ResEndTime() {
                return Ct_ResEndTime;
            }
        }
    }
}
