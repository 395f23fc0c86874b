/*
 * Holds the parsed reply to adding a new post: one result object with a numeric code, two text
 * fields and a payload of no fixed type. The shape matches CommentResponseModel.
 */
package com.quarevio.lbjhinvestment.fragment.home.model;

public class DynamicModel {

    /**
     * The field name mirrors the reply's top-level key, which name-based binding depends on.
     */
    private CtUserNewAddDynamicInfoResultEntity Ct_UserNewAddDynamicInfoResult;

    public void setCt_UserNewAddDynamicInfoResult(CtUserNewAddDynamicInfoResultEntity Ct_UserNewAddDynamicInfoResult) {
        this.Ct_UserNewAddDynamicInfoResult = Ct_UserNewAddDynamicInfoResult;
    }

    public CtUserNewAddDynamicInfoResultEntity getCt_UserNewAddDynamicInfoResult() {
        return Ct_UserNewAddDynamicInfoResult;
    }

    public static class CtUserNewAddDynamicInfoResultEntity {
        private String _strInfoJson;
        private String _strDescJson;
        private int iCode;
        /**
         * Typed Object, so callers must inspect or cast whatever the mapper stores before using
         * it.
         */
        private Object _strInfodata;

        public void set_strInfoJson(String _strInfoJson) {
            this._strInfoJson = _strInfoJson;
        }

        public void set_strDescJson(String _strDescJson) {
            this._strDescJson = _strDescJson;
        }

        public void setICode(int iCode) {
            this.iCode = iCode;
        }

        public void set_strInfodata(Object _strInfodata) {
            this._strInfodata = _strInfodata;
        }

        public String get_strInfoJson() {
            return _strInfoJson;
        }

        public String get_strDescJson() {
            return _strDescJson;
        }

        /**
         * Defaults to 0 when never set, the same value callers treat as success.
         */
        public int getICode() {
            return iCode;
        }

        public Object get_strInfodata() {
            return _strInfodata;
        }
    }

}
