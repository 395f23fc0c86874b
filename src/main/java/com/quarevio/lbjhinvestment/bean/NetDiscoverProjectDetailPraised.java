/*
 * Wraps one result record holding two strings, an Object-typed data value and an int code inside a
 * single outer field. The outer class only keeps a reference to the nested entity, which in turn
 * only keeps its four values; reads return exactly what was last written, and unset fields read as
 * null or 0.
 */
package com.quarevio.lbjhinvestment.bean;

public class NetDiscoverProjectDetailPraised {

    /**
     * Ct_UserCancelThumbProjInfoToDbResult : {"_strDescJson":"String","_strInfoJson":"String","_strInfodata":"Object","iCode":0}
     */

    private CtUserCancelThumbProjInfoToDbResultEntity Ct_UserCancelThumbProjInfoToDbResult;

    public void setCt_UserCancelThumbProjInfoToDbResult(CtUserCancelThumbProjInfoToDbResultEntity Ct_UserCancelThumbProjInfoToDbResult) {
        this.Ct_UserCancelThumbProjInfoToDbResult = Ct_UserCancelThumbProjInfoToDbResult;
    }

    public CtUserCancelThumbProjInfoToDbResultEntity getCt_UserCancelThumbProjInfoToDbResult() {
        return Ct_UserCancelThumbProjInfoToDbResult;
    }

    /**
     * Each field name mirrors a key in the sample shape above, with the leading underscore and
     * mixed case kept as they are, so keep the names and that shape in step when renaming.
     */
    public static class CtUserCancelThumbProjInfoToDbResultEntity {
        /**
         * _strDescJson : String
         * _strInfoJson : String
         * _strInfodata : Object
         * iCode : 0
         */

        private String _strDescJson;
        private String _strInfoJson;
        private Object _strInfodata;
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
