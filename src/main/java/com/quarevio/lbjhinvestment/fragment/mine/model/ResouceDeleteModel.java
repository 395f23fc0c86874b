/*
 * Wraps one result entity holding an integer code, two strings and an untyped Object. The outer
 * class just stores and returns that entity.
 */
package com.quarevio.lbjhinvestment.fragment.mine.model;

public class ResouceDeleteModel {

    private CtDeleteResInfoToDbResultEntity CtDeleteResInfoToDbResult;

    /**
     * Stores the given entity reference as is; passing null leaves the getter returning null.
     */
    public void setCtDeleteResInfoToDbResult(CtDeleteResInfoToDbResultEntity CtDeleteResInfoToDbResult) {
        this.CtDeleteResInfoToDbResult = CtDeleteResInfoToDbResult;
    }

    public CtDeleteResInfoToDbResultEntity getCtDeleteResInfoToDbResult() {
        return CtDeleteResInfoToDbResult;
    }

    /**
     * Static nested class, so it can be built without an outer ResouceDeleteModel instance.
     */
    public static class CtDeleteResInfoToDbResultEntity {

        private String _strDescJson;
        private int iCode;
        private String _strInfoJson;
        /**
         * Declared as Object, so callers must check its runtime type and cast it before use. It is
         * null until set.
         */
        private Object _strInfodata;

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
