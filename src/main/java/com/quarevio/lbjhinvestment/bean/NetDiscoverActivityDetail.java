/*
 * Mirrors the JSON shape in the class comments for a single detail reply. The outer object wraps a
 * result entity with an int code and two text fields, and that entity wraps one details entity
 * holding text fields and two boolean flags. All three classes implement Serializable, and their
 * fields are only Strings, primitives and each other, so the whole tree can go through Java object
 * serialization as one unit. Access is plain get and set with no validation; unset references read
 * as null, unset flags as false and an unset code as 0.
 */
package com.quarevio.lbjhinvestment.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared in any of the three classes, so the JVM derives one from each
 * class's shape. Adding, removing or retyping a field changes it, and instances serialized before
 * such a change then fail to deserialize with InvalidClassException.
 */
public class NetDiscoverActivityDetail implements Serializable {
    /**
     * Ct_GetUserActiveDetailsInfoResult : {"_activedetails":{"_strActiveMoeny":"string","_strActiveKeepTime":"string","_strActiveLoc":"string","_strActiveReportNum":"string","_strActiveIssuesTime":"string","_strActiveOrganizers":"string","_bIsReportFlag":true,"_strActiveImage":"string","_bIsDelayFlag":true,"_strActiveName":"string","_strActiveStatus":"string","_strActiveDesc":"string","_strActivePlaces":"string","_strActiveTalkGropuId":"string"},"iCode":0,"_strInfoJson":"string","_strDescJson":"string"}
     */

    private CtGetUserActiveDetailsInfoResultEntity Ct_GetUserActiveDetailsInfoResult;

    public void setCt_GetUserActiveDetailsInfoResult(CtGetUserActiveDetailsInfoResultEntity Ct_GetUserActiveDetailsInfoResult) {
        this.Ct_GetUserActiveDetailsInfoResult = Ct_GetUserActiveDetailsInfoResult;
    }

    /**
     * Returns null until a result entity has been set, so readers must check before calling
     * get_activedetails on it.
     */
    public CtGetUserActiveDetailsInfoResultEntity getCt_GetUserActiveDetailsInfoResult() {
        return Ct_GetUserActiveDetailsInfoResult;
    }


    /**
     * Must implement Serializable because the outer class keeps it in a non-transient field;
     * otherwise serializing the outer object would throw NotSerializableException. Being static,
     * it needs no enclosing instance.
     */
    public static class CtGetUserActiveDetailsInfoResultEntity implements Serializable{
        /**
         * _activedetails : {"_strActiveMoeny":"string","_strActiveKeepTime":"string","_strActiveLoc":"string","_strActiveReportNum":"string","_strActiveIssuesTime":"string","_strActiveOrganizers":"string","_bIsReportFlag":true,"_strActiveImage":"string","_bIsDelayFlag":true,"_strActiveName":"string","_strActiveStatus":"string","_strActiveDesc":"string","_strActivePlaces":"string","_strActiveTalkGropuId":"string"}
         * iCode : 0
         * _strInfoJson : string
         * _strDescJson : string
         */

        private ActivedetailsEntity _activedetails;
        /**
         * Primitive int, so a code that was never set reads as 0, matching the value in the
         * sample.
         */
        private int iCode;
        private String _strInfoJson;
        private String _strDescJson;

        /**
         * Stores the given details object by reference; later changes to that object show through
         * get_activedetails.
         */
        public void set_activedetails(ActivedetailsEntity _activedetails) {
            this._activedetails = _activedetails;
        }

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
         * Null until set_activedetails runs, so every field read on the details needs that check
         * first.
         */
        public ActivedetailsEntity get_activedetails() {
            return _activedetails;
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
         * Serializable for the same reason as its holder: it sits in a non-transient field, so
         * leaving the interface off would break serialization of the whole tree.
         */
        public static class ActivedetailsEntity implements Serializable{
            /**
             * _strActiveMoeny : string
             * _strActiveKeepTime : string
             * _strActiveLoc : string
             * _strActiveReportNum : string
             * _strActiveIssuesTime : string
             * _strActiveOrganizers : string
             * _bIsReportFlag : true
             * _strActiveImage : string
             * _bIsDelayFlag : true
             * _strActiveName : string
             * _strActiveStatus : string
             * _strActiveDesc : string
             * _strActivePlaces : string
             * _strActiveTalkGropuId : string
             */

            private String _strActiveMoeny;
            private String _strActiveKeepTime;
            private String _strActiveLoc;
            private String _strActiveReportNum;
            private String _strActiveIssuesTime;
            private String _strActiveOrganizers;
            /**
             * Primitive boolean, so a flag that was never set reads as false and cannot be told
             * apart from an explicit false; the same holds for _bIsDelayFlag.
             */
            private boolean _bIsReportFlag;
            private String _strActiveImage;
            private boolean _bIsDelayFlag;
            private String _strActiveName;
            private String _strActiveStatus;
            private String _strActiveDesc;
            private String _strActivePlaces;
            private String _strActiveTalkGropuId;
            /**
             * This field and the next two are not in the sample JSON. They stay null unless their
             * setters run, and they still take part in serialization.
             */
            private String _strProjUserId;
            private String _strActiveProvince;
            private String _strActiveCity;

            public void set_strActiveProvince(String _strActiveProvince) {
                this._strActiveProvince = _strActiveProvince;
            }

            public void set_strActiveCity(String _strActiveCity) {
                this._strActiveCity = _strActiveCity;
            }

            public String get_strActiveProvince() {
                return _strActiveProvince;
            }

            public String get_strActiveCity() {
                return _strActiveCity;
            }

            public void set_strActiveTalkGropuId(String _strActiveTalkGropuId) {
                this._strActiveTalkGropuId = _strActiveTalkGropuId;
            }

            public String get_strActiveTalkGropuId() {
                return _strActiveTalkGropuId;
            }

            public void set_bIsDelayFlag(boolean _bIsDelayFlag) {
                this._bIsDelayFlag = _bIsDelayFlag;
            }

            public void set_strProjUserId(String _strProjUserId) {
                this._strProjUserId = _strProjUserId;
            }

            /**
             * Boolean getters take the is prefix on the field name, giving is_bIsDelayFlag and
             * is_bIsReportFlag rather than get names.
             */
            public boolean is_bIsDelayFlag() {
                return _bIsDelayFlag;
            }

            public String get_strProjUserId() {
                return _strProjUserId;
            }

            public boolean is_bIsReportFlag() {
                return _bIsReportFlag;
            }

            public void set_bIsReportFlag(boolean _bIsReportFlag) {
                this._bIsReportFlag = _bIsReportFlag;
            }

            public void set_strActiveDesc(String _strActiveDesc) {
                this._strActiveDesc = _strActiveDesc;
            }

            public void set_strActiveImage(String _strActiveImage) {
                this._strActiveImage = _strActiveImage;
            }

            public void set_strActiveIssuesTime(String _strActiveIssuesTime) {
                this._strActiveIssuesTime = _strActiveIssuesTime;
            }

            public void set_strActiveKeepTime(String _strActiveKeepTime) {
                this._strActiveKeepTime = _strActiveKeepTime;
            }

            public void set_strActiveLoc(String _strActiveLoc) {
                this._strActiveLoc = _strActiveLoc;
            }

            /**
             * Stores the text as given; no number parsing or formatting happens in this class.
             */
            public void set_strActiveMoeny(String _strActiveMoeny) {
                this._strActiveMoeny = _strActiveMoeny;
            }

            public void set_strActiveName(String _strActiveName) {
                this._strActiveName = _strActiveName;
            }

            public void set_strActiveOrganizers(String _strActiveOrganizers) {
                this._strActiveOrganizers = _strActiveOrganizers;
            }

            public void set_strActivePlaces(String _strActivePlaces) {
                this._strActivePlaces = _strActivePlaces;
            }

            public void set_strActiveReportNum(String _strActiveReportNum) {
                this._strActiveReportNum = _strActiveReportNum;
            }

            public void set_strActiveStatus(String _strActiveStatus) {
                this._strActiveStatus = _strActiveStatus;
            }

            public String get_strActiveDesc() {
                return _strActiveDesc;
            }

            public String get_strActiveImage() {
                return _strActiveImage;
            }

            public String get_strActiveIssuesTime() {
                return _strActiveIssuesTime;
            }

            public String get_strActiveKeepTime() {
                return _strActiveKeepTime;
            }

            public String get_strActiveLoc() {
                return _strActiveLoc;
            }

            /**
             * Returns the stored text unchanged, or null if never set; any arithmetic on it needs
             * parsing by the caller.
             */
            public String get_strActiveMoeny() {
                return _strActiveMoeny;
            }

            public String get_strActiveName() {
                return _strActiveName;
            }

            public String get_strActiveOrganizers() {
                return _strActiveOrganizers;
            }

            public String get_strActivePlaces() {
                return _strActivePlaces;
            }

            /**
             * A String like the other fields; a caller parsing it with Integer.parseInt gets
             * NumberFormatException on null or non-digit text.
             */
            public String get_strActiveReportNum() {
                return _strActiveReportNum;
            }

            /**
             * The status comes back as raw text, so any comparison against status values is done
             * by the caller.
             */
            public String get_strActiveStatus() {
                return _strActiveStatus;
            }
        }
    }
}
