/*
 * Holds one CtUserSubimtActiveInfoToDbResultEntity in a single wrapper field, with plain setters
 * and getters on both levels and no logic or validation. Both classes have only the default
 * constructor. Every reference therefore starts null and iCode starts at 0 until the setters run.
 */
package com.quarevio.lbjhinvestment.fragment.mine.model;

public class ActivityExamineModel {

    private CtUserSubimtActiveInfoToDbResultEntity Ct_UserSubimtActiveInfoToDbResult;

    public void setCt_UserSubimtActiveInfoToDbResult(CtUserSubimtActiveInfoToDbResultEntity Ct_UserSubimtActiveInfoToDbResult) {
        this.Ct_UserSubimtActiveInfoToDbResult = Ct_UserSubimtActiveInfoToDbResult;
    }

    public CtUserSubimtActiveInfoToDbResultEntity getCt_UserSubimtActiveInfoToDbResult() {
        return Ct_UserSubimtActiveInfoToDbResult;
    }

    /**
     * Declared static, so it can be created without an ActivityExamineModel instance and then
     * attached with the outer setter.
     */
    public static class CtUserSubimtActiveInfoToDbResultEntity {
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
