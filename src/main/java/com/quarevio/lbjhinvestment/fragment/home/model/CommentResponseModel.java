/*
 * Holds the parsed reply to a push request: one result object carrying a numeric code, two text
 * fields and a payload. The payload has no fixed type.
 */
package com.quarevio.lbjhinvestment.fragment.home.model;

public class CommentResponseModel {

    /**
     * The field name matches the reply's top-level key, so a mapper that binds by name depends on
     * its exact spelling.
     */
    private CtUserPushRealTimeDynamicallyResultEntity Ct_UserPushRealTimeDynamicallyResult;

    public void setCt_UserPushRealTimeDynamicallyResult(CtUserPushRealTimeDynamicallyResultEntity Ct_UserPushRealTimeDynamicallyResult) {
        this.Ct_UserPushRealTimeDynamicallyResult = Ct_UserPushRealTimeDynamicallyResult;
    }

    public CtUserPushRealTimeDynamicallyResultEntity getCt_UserPushRealTimeDynamicallyResult() {
        return Ct_UserPushRealTimeDynamicallyResult;
    }

    /**
     * Result body. The same four-field shape appears in CommentZanModel and DynamicModel; here the
     * payload is typed Object.
     */
    public static class CtUserPushRealTimeDynamicallyResultEntity {
        private String _strInfoJson;
        private String _strDescJson;
        private int iCode;
        /**
         * Typed Object, so the payload keeps whatever shape the mapper gives it, and callers must
         * cast or inspect it before use.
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
         * Zero is the only value this module's callers treat as success, as in ZanDetailActivity.
         */
        public int getICode() {
            return iCode;
        }

        public Object get_strInfodata() {
            return _strInfodata;
        }
    }
}
