/*
 * Wraps one inner result object with an int code and three strings behind plain getters and
 * setters. The inner class is non-static, so it can only be created through an EditResouceEntrep
 * instance. Until the outer setter runs, the getter returns null, and the inner strings stay null
 * until set.
 */
package com.quarevio.lbjhinvestment.fragment.mine.model;

public class EditResouceEntrep {


    private EditResouceEntrepData Ct_UpdateEntrepConditionResult;

    public void setCt_UpdateEntrepConditionResult(EditResouceEntrepData Ct_UpdateEntrepConditionResult) {
        this.Ct_UpdateEntrepConditionResult = Ct_UpdateEntrepConditionResult;
    }

    public EditResouceEntrepData getCt_UpdateEntrepConditionResult() {
        return Ct_UpdateEntrepConditionResult;
    }

    public class EditResouceEntrepData{

        private String _strInfodata;
        /**
         * Reads as 0 when never set; the setter applies no range check.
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
