/*
 * Holds a response with an int code, two String fields and a list of group entries, each made only
 * of String fields, including two flags and an index. Setters store values and lists by reference
 * and getters return them, with no checks or copies, so the list a caller passes in is the one
 * later read back.
 */
package com.quarevio.lbjhinvestment.fragment.message.model;

import java.util.List;

public class GroupList {

    private String _strDescJson;
    private String _strInfoJson;
    private int iCode;
    /**
     * No initializer, so get_CtMsGroupInfoAry returns null until set; check before iterating.
     */
    private List<CtMsGroupInfoAryEntity> _CtMsGroupInfoAry;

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

    public int getICode() {
        return iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public List<CtMsGroupInfoAryEntity> get_CtMsGroupInfoAry() {
        return _CtMsGroupInfoAry;
    }

    public void set_CtMsGroupInfoAry(List<CtMsGroupInfoAryEntity> _CtMsGroupInfoAry) {
        this._CtMsGroupInfoAry = _CtMsGroupInfoAry;
    }

    /**
     * Static nested, so entries can be built without a GroupList instance before being placed in
     * the list.
     */
    public static class CtMsGroupInfoAryEntity {

        /**
         * Both flags are Strings, not booleans, and no values are enforced here, so readers
         * compare text with equals, called on the literal so a null flag yields false instead of
         * throwing.
         */
        private String bIsJoinFlag;
        private String bIsPublicFlag;
        /**
         * Creation time is stored raw; nothing here parses or validates it.
         */
        private String strMsGroupCrTime;
        private String strMsGroupDesc;
        private String strMsGroupId;
        /**
         * Kept as String, so sorting entries by it is lexical unless parsed: "10" comes before
         * "9".
         */
        private String strMsGroupIndex;
        private String strMsGroupLogUrl;
        private String strMsGroupName;

        public String getBIsJoinFlag() {
            return bIsJoinFlag;
        }

        public void setBIsJoinFlag(String bIsJoinFlag) {
            this.bIsJoinFlag = bIsJoinFlag;
        }

        public String getBIsPublicFlag() {
            return bIsPublicFlag;
        }

        public void setBIsPublicFlag(String bIsPublicFlag) {
            this.bIsPublicFlag = bIsPublicFlag;
        }

        public String getStrMsGroupCrTime() {
            return strMsGroupCrTime;
        }

        public void setStrMsGroupCrTime(String strMsGroupCrTime) {
            this.strMsGroupCrTime = strMsGroupCrTime;
        }

        public String getStrMsGroupDesc() {
            return strMsGroupDesc;
        }

        public void setStrMsGroupDesc(String strMsGroupDesc) {
            this.strMsGroupDesc = strMsGroupDesc;
        }

        public String getStrMsGroupId() {
            return strMsGroupId;
        }

        public void setStrMsGroupId(String strMsGroupId) {
            this.strMsGroupId = strMsGroupId;
        }

        public String getStrMsGroupIndex() {
            return strMsGroupIndex;
        }

        public void setStrMsGroupIndex(String strMsGroupIndex) {
            this.strMsGroupIndex = strMsGroupIndex;
        }

        public String getStrMsGroupLogUrl() {
            return strMsGroupLogUrl;
        }

        public void setStrMsGroupLogUrl(String strMsGroupLogUrl) {
            this.strMsGroupLogUrl = strMsGroupLogUrl;
        }

        public String getStrMsGroupName() {
            return strMsGroupName;
        }

        public void setStrMsGroupName(String strMsGroupName) {
            this.strMsGroupName = strMsGroupName;
        }
    }
}
