/*
 * Holds one result record: two text fields, an untyped data value and an integer code, reached
 * through a single outer field. Values go in through the setters and come out unchanged through
 * the getters, with no checks or derived values, so a getter returns null or 0 until its setter
 * has run.
 */
package com.quarevio.lbjhinvestment.bean;

public class NetDiscoverProjectDetailFollowd {

    /**
     * Ct_UserCancelAttentProjInfoToDbResult : {"_strDescJson":"String","_strInfoJson":"String","_strInfodata":"Object","iCode":0}
     */

    private CtUserCancelAttentProjInfoToDbResultEntity Ct_UserCancelAttentProjInfoToDbResult;

    public void setCt_UserCancelAttentProjInfoToDbResult(CtUserCancelAttentProjInfoToDbResultEntity Ct_UserCancelAttentProjInfoToDbResult) {
        this.Ct_UserCancelAttentProjInfoToDbResult = Ct_UserCancelAttentProjInfoToDbResult;
    }

    /**
     * Returns null until the setter has run, so a caller reading the inner fields must check for
     * null first.
     */
    public CtUserCancelAttentProjInfoToDbResultEntity getCt_UserCancelAttentProjInfoToDbResult() {
        return Ct_UserCancelAttentProjInfoToDbResult;
    }

    public static class CtUserCancelAttentProjInfoToDbResultEntity {
        /**
         * _strDescJson : String
         * _strInfoJson : String
         * _strInfodata : Object
         * iCode : 0
         */

        private String _strDescJson;
        private String _strInfoJson;
        /**
         * Declared as Object, so a reader must cast it or test its type before use; it reads null
         * when never set.
         */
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
