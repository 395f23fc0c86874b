/*
 * Wraps one CtUserCreateActiveResultEntity holding _strDescJson, _strInfoJson, _strInfodata and
 * iCode, reachable only through setters and getters with no checks. References start null and
 * iCode starts at 0 until set.
 */
package com.quarevio.lbjhinvestment.fragment.mine.model;

/**
 * 活动信息提交返回信息
 */

public class AddAchtiveResult {

    private CtUserCreateActiveResultEntity Ct_UserCreateActiveResult;

    public void setCt_UserCreateActiveResult(CtUserCreateActiveResultEntity Ct_UserCreateActiveResult) {
        this.Ct_UserCreateActiveResult = Ct_UserCreateActiveResult;
    }

    public CtUserCreateActiveResultEntity getCt_UserCreateActiveResult() {
        return Ct_UserCreateActiveResult;
    }

    /**
     * Static nested, so it can be created without an AddAchtiveResult instance.
     */
    public static class CtUserCreateActiveResultEntity {
        private String _strDescJson;
        private String _strInfoJson;
        /**
         * Typed as Object, so get_strInfodata returns whatever value was stored and callers must
         * check its type before casting.
         */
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
