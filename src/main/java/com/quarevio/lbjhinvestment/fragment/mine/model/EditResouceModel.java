/*
 * Holds one nested result object: a status code plus two JSON-text strings, reached through a
 * single outer field. Values move only through setters and getters, and nothing is parsed or
 * checked here.
 */
package com.quarevio.lbjhinvestment.fragment.mine.model;

public class EditResouceModel {

    private EditResouceModelData Ct_UpdateEntrepResInfoResult;

    public void setCt_UpdateEntrepResInfoResult(EditResouceModelData ct_UpdateEntrepResInfoResult) {
        Ct_UpdateEntrepResInfoResult = ct_UpdateEntrepResInfoResult;
    }

    public EditResouceModelData getCt_UpdateEntrepResInfoResult() {
        return Ct_UpdateEntrepResInfoResult;
    }

    /**
     * This is a non-static inner class, so each instance keeps a hidden reference to an outer
     * EditResouceModel and can only be created from one. Because iCode is a primitive, it reads 0
     * when never set.
     */
    public class EditResouceModelData {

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

        public int getiCode() {
            return iCode;
        }

        public String get_strInfoJson() {
            return _strInfoJson;
        }

        public String get_strDescJson() {
            return _strDescJson;
        }
    }
}
