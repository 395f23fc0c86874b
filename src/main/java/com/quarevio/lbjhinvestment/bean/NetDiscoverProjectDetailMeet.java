/*
 * Carries one result record of two strings, an Object-typed value and an int code under one outer
 * field. The class and its nested entity have the same fields and accessors as the other result
 * wrappers in this package, yet they are separate types, so an instance of one cannot stand in for
 * another.
 */
package com.quarevio.lbjhinvestment.bean;

public class NetDiscoverProjectDetailMeet {

    /**
     * Ct_UserMeetProjInfoToDbResult : {"_strDescJson":"String","_strInfoJson":"String","_strInfodata":"Object","iCode":0}
     */

    private CtUserMeetProjInfoToDbResultEntity Ct_UserMeetProjInfoToDbResult;

    public void setCt_UserMeetProjInfoToDbResult(CtUserMeetProjInfoToDbResultEntity Ct_UserMeetProjInfoToDbResult) {
        this.Ct_UserMeetProjInfoToDbResult = Ct_UserMeetProjInfoToDbResult;
    }

    /**
     * Gives back the stored reference itself; the outer object never creates an inner entity on
     * its own.
     */
    public CtUserMeetProjInfoToDbResultEntity getCt_UserMeetProjInfoToDbResult() {
        return Ct_UserMeetProjInfoToDbResult;
    }

    public static class CtUserMeetProjInfoToDbResultEntity {
        /**
         * _strDescJson : String
         * _strInfoJson : String
         * _strInfodata : Object
         * iCode : 0
         */

        private String _strDescJson;
        private String _strInfoJson;
        private Object _strInfodata;
        /**
         * Reads 0 when never set, so a 0 here cannot be told apart from a missing value.
         */
        private int iCode;

        public void set_strDescJson(String _strDescJson) {
            this._strDescJson = _strDescJson;
        }

        public void set_strInfoJson(String _strInfoJson) {
            this._strInfoJson = _strInfoJson;
        }

        public void set_strInfodata(Object _strInfodata) {
            this._strInfodata = _strInfodata;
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

        public Object get_strInfodata() {
            return _strInfodata;
        }

        public int getICode() {
            return iCode;
        }
    }
}
