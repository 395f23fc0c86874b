/*
 * Holds the reply to a forgot-password request: one nested result sits under the
 * CtUserForgotPasswordResult property. ReturnPWD reads its iCode, treats 0 as success and any
 * other value as failure.
 */
package com.quarevio.lbjhinvestment.fragment.login.registered.model;

public class ForgotInfo {
    /**
     * CtUserForgotPasswordResult : {"_strDescJson":"成功","_strInfoJson":"0","iCode":0}
     */

    private ForgotInfoData CtUserForgotPasswordResult;

    public void setCtUserForgotPasswordResult(ForgotInfoData CtUserForgotPasswordResult) {
        this.CtUserForgotPasswordResult = CtUserForgotPasswordResult;
    }

    public ForgotInfoData getCtUserForgotPasswordResult() {
        return CtUserForgotPasswordResult;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing ForgotInfo. Its four
     * fields mirror the reply's keys, and ReturnPWD reads only iCode.
     */
    public class ForgotInfoData {
        /**
         * _strDescJson : 成功
         * _strInfoJson : 0
         * strInfodata:0
         * iCode : 0
         */

        private String _strDescJson;
        private String _strInfoJson;
        private String _strInfodata;
        /**
         * A primitive int, so it stays 0 until setiCode is called, and ReturnPWD reads 0 as
         * success.
         */
        private int iCode;

        public String get_strDescJson() {
            return _strDescJson;
        }

        public String get_strInfoJson() {
            return _strInfoJson;
        }

        public String get_strInfodata() {
            return _strInfodata;
        }

        public int getiCode() {
            return iCode;
        }

        public void set_strDescJson(String _strDescJson) {
            this._strDescJson = _strDescJson;
        }

        public void set_strInfoJson(String _strInfoJson) {
            this._strInfoJson = _strInfoJson;
        }

        public void set_strInfodata(String _strInfodata) {
            this._strInfodata = _strInfodata;
        }

        public void setiCode(int iCode) {
            this.iCode = iCode;
        }
    }
}
