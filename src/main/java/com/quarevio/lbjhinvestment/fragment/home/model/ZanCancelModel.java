/*
 * Holds one nested result object, whose class carries three strings and an int code, behind plain
 * getter and setter pairs that store and return values without checks or conversion. Both the
 * outer and the nested class implement Serializable, so a filled instance can go through Java
 * serialization as one object graph.
 */
package com.quarevio.lbjhinvestment.fragment.home.model;

import java.io.Serializable;

/**
 * @Package com.quarevio.lbjhinvestment.fragment.home.model
 */
public class ZanCancelModel implements Serializable{
    private CtUserCancelThumbCommentByCtUserIdResultEntity Ct_UserCancelThumbCommentByCtUserIdResult;

    public void setCt_UserCancelThumbCommentByCtUserIdResult(CtUserCancelThumbCommentByCtUserIdResultEntity Ct_UserCancelThumbCommentByCtUserIdResult) {
        this.Ct_UserCancelThumbCommentByCtUserIdResult = Ct_UserCancelThumbCommentByCtUserIdResult;
    }

    public CtUserCancelThumbCommentByCtUserIdResultEntity getCt_UserCancelThumbCommentByCtUserIdResult() {
        return Ct_UserCancelThumbCommentByCtUserIdResult;
    }

    /**
     * Must stay Serializable, because the outer class serializes this field, and a non-null
     * instance of a non-serializable class would throw NotSerializableException.
     */
    public static class CtUserCancelThumbCommentByCtUserIdResultEntity implements Serializable {
        private String _strInfoJson;
        private String _strInfodata;
        /**
         * Stays 0 until setICode is called, so a 0 here cannot tell an unset code from a received
         * zero.
         */
        private int iCode;
        private String _strDescJson;

        public void set_strInfoJson(String _strInfoJson) {
            this._strInfoJson = _strInfoJson;
        }

        public void set_strInfodata(String _strInfodata) {
            this._strInfodata = _strInfodata;
        }

        public void setICode(int iCode) {
            this.iCode = iCode;
        }

        public void set_strDescJson(String _strDescJson) {
            this._strDescJson = _strDescJson;
        }

        public String get_strInfoJson() {
            return _strInfoJson;
        }

        public String get_strInfodata() {
            return _strInfodata;
        }

        public int getICode() {
            return iCode;
        }

        public String get_strDescJson() {
            return _strDescJson;
        }
    }
}
