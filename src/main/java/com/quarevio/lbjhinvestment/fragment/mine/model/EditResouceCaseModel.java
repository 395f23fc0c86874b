/*
 * Wraps one inner result object that holds an int code and three strings through plain getters and
 * setters. The inner class is non-static, so it must be created from an EditResouceCaseModel
 * instance. getCt_UpdateEntrepCaseResult returns null until its setter is called.
 */
package com.quarevio.lbjhinvestment.fragment.mine.model;

public class EditResouceCaseModel {


    private EditResouceCaseModelData Ct_UpdateEntrepCaseResult;

    public void setCt_UpdateEntrepCaseResult(EditResouceCaseModelData Ct_UpdateEntrepCaseResult) {
        this.Ct_UpdateEntrepCaseResult = Ct_UpdateEntrepCaseResult;
    }

    public EditResouceCaseModelData getCt_UpdateEntrepCaseResult() {
        return Ct_UpdateEntrepCaseResult;
    }

    public class EditResouceCaseModelData{

        private String _strInfodata;
        /**
         * Defaults to 0 when never set; no check limits its range.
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
