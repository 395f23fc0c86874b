/*
 * Wraps a single result object that carries an integer code and two strings. The outer class only
 * stores and returns that object.
 */
package com.quarevio.lbjhinvestment.fragment.mine.model;

public class ResouceBitmapDeleteModel {
    /**
     * Null until its setter runs, so getCt_DeleteIncubationImageInfoResult can return null.
     */
    private ResouceBitmapDeleteModelData Ct_DeleteIncubationImageInfoResult;


    public void setCt_DeleteIncubationImageInfoResult(ResouceBitmapDeleteModelData ct_DeleteIncubationImageInfoResult) {
        Ct_DeleteIncubationImageInfoResult = ct_DeleteIncubationImageInfoResult;
    }

    public ResouceBitmapDeleteModelData getCt_DeleteIncubationImageInfoResult() {
        return Ct_DeleteIncubationImageInfoResult;
    }

    /**
     * Inner class, so creating one needs an existing ResouceBitmapDeleteModel. Its code reads 0
     * and its strings read null until set.
     */
    public class ResouceBitmapDeleteModelData {
        private int iCode;
        private String _strDescJson;
        private String _strInfoJson;

        public void setiCode(int iCode) {
            this.iCode = iCode;
        }

        public void set_strDescJson(String _strDescJson) {
            this._strDescJson = _strDescJson;
        }

        public void set_strInfoJson(String _strInfoJson) {
            this._strInfoJson = _strInfoJson;
        }

        public int getiCode() {
            return iCode;
        }

        public String get_strDescJson() {
            return _strDescJson;
        }

        public String get_strInfoJson() {
            return _strInfoJson;
        }

    }
}
