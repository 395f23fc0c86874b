/*
 * Wraps one inner result object that holds an int code and three strings, reached only through
 * plain getters and setters. Because the inner class is non-static, creating it needs an
 * EditResouceCulture instance. The outer getter returns null until set, so a null check should
 * come before reading the code.
 */
package com.quarevio.lbjhinvestment.fragment.mine.model;

public class EditResouceCulture {


    private EditResouceCultureData Ct_UpdateEntrepResServerInfoResult;

    public void setCt_UpdateEntrepResServerInfoResult(EditResouceCultureData Ct_UpdateEntrepResServerInfoResult) {
        this.Ct_UpdateEntrepResServerInfoResult = Ct_UpdateEntrepResServerInfoResult;
    }

    public EditResouceCultureData getCt_UpdateEntrepResServerInfoResult() {
        return Ct_UpdateEntrepResServerInfoResult;
    }

    public class EditResouceCultureData{

        private String _strInfodata;
        /**
         * Any int is accepted, and an unset value reads as 0.
         */
        private int iCode;
        private String _strInfoJson;
        private String _strDescJson;

        public void setiCode(int iCode) {
            this.iCode = iCode;
        }

        public void set_strInfoJson(String _strInfoJson) {
            this._strInfoJson = _strInfoJson;
        }

        public void set_strDescJson(String _strDescJson) {
            this._strDescJson = _strDescJson;
        }

        public void set_strInfodata(String _strInfodata) {
            this._strInfodata = _strInfodata;
        }

        public int getiCode() {
            return iCode;
        }

        public String get_strInfoJson() {
            return _strInfoJson;
        }

        public String get_strDescJson() {
            return _strDescJson;
        }

        public String get_strInfodata() {
            return _strInfodata;
        }
    }




}
