/*
 * Holds the reply to one call as a single static nested entity with an integer code, two text
 * fields and an untyped payload, reached through getCt_UserCnacelAttentInfoResult(). Because the
 * entity is a static nested class, it can be created without a CannelAttenInfo instance.
 */
package com.quarevio.lbjhinvestment.fragment.mine.other.bean;

public class CannelAttenInfo {

    private CtUserCnacelAttentInfoResultEntity Ct_UserCnacelAttentInfoResult;

    public void setCt_UserCnacelAttentInfoResult(CtUserCnacelAttentInfoResultEntity Ct_UserCnacelAttentInfoResult) {
        this.Ct_UserCnacelAttentInfoResult = Ct_UserCnacelAttentInfoResult;
    }

    public CtUserCnacelAttentInfoResultEntity getCt_UserCnacelAttentInfoResult() {
        return Ct_UserCnacelAttentInfoResult;
    }

    public static class CtUserCnacelAttentInfoResultEntity {

        private int iCode;
        private String _strInfoJson;
        private String _strDescJson;
        /**
         * Typed as Object, so it can hold any value or null, and callers must check its type
         * before casting.
         */
        private Object _strInfodata;

        public void set_strDescJson(String _strDescJson) {
            this._strDescJson = _strDescJson;
        }

        public void set_strInfoJson(String _strInfoJson) {
            this._strInfoJson = _strInfoJson;
        }

        public void set_strInfodata(Object _strInfodata) {
            this._strInfodata = _strInfodata;
        }

        /**
         * Uses the setICode/getICode spelling, while the inner-class beans in this package use
         * setiCode/getiCode for the same field name.
         */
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
