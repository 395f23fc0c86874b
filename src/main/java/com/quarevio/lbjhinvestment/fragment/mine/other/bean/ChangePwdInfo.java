/*
 * Holds the reply to one call. ChangePwdInfo wraps a single inner ChangePwdInfoData with an
 * integer code and three text fields, read through getCt_UserChangePasswordResult(). Each value
 * stays null, or 0 for the code, until its setter runs, and ChangePwdInfoData needs a
 * ChangePwdInfo instance to be created because it is a non-static inner class.
 */
package com.quarevio.lbjhinvestment.fragment.mine.other.bean;

public class ChangePwdInfo {

    private ChangePwdInfoData Ct_UserChangePasswordResult;

    public void setCt_UserChangePasswordResult(ChangePwdInfoData Ct_UserChangePasswordResult) {
        this.Ct_UserChangePasswordResult = Ct_UserChangePasswordResult;
    }

    public ChangePwdInfoData getCt_UserChangePasswordResult() {
        return Ct_UserChangePasswordResult;
    }

    public class ChangePwdInfoData {

        private int iCode;
        private String _strInfoJson;
        private String _strDescJson;
        /**
         * Unlike the Object-typed field of the same name in CannelAttenInfo, this one only accepts
         * a String.
         */
        private String _strInfodata;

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
    }
}
