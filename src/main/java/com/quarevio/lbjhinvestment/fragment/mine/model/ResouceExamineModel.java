/*
 * Wraps one submit-result entity that holds two text fields, a status code and an untyped payload.
 * The nested class is static, so it can be built on its own with new
 * ResouceExamineModel.CtUserSubimtResInfoToDbResultEntity().
 */
package com.quarevio.lbjhinvestment.fragment.mine.model;

public class ResouceExamineModel {
    private CtUserSubimtResInfoToDbResultEntity Ct_UserSubimtResInfoToDbResult;

    public void setCt_UserSubimtResInfoToDbResult(CtUserSubimtResInfoToDbResultEntity Ct_UserSubimtResInfoToDbResult) {
        this.Ct_UserSubimtResInfoToDbResult = Ct_UserSubimtResInfoToDbResult;
    }

    public CtUserSubimtResInfoToDbResultEntity getCt_UserSubimtResInfoToDbResult() {
        return Ct_UserSubimtResInfoToDbResult;
    }

    public static class CtUserSubimtResInfoToDbResultEntity {

        private String _strDescJson;
        private String _strInfoJson;
        /**
         * Declared as Object, so any value can be stored, and callers must check its runtime type
         * and cast before use. It stays null until set.
         */
        private Object _strInfodata;
        /**
         * Stays 0 until setICode runs.
         */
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
