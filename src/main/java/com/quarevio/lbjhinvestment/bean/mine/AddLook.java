/*
 * Wraps a single nested result object that the outer class only stores and returns. The nested
 * class holds three Object values, two strings and an int code, each with a getter and setter.
 */
package com.quarevio.lbjhinvestment.bean.mine;

public class AddLook {
    /**
     * This field is null until set, and the getter returns whatever reference was last stored, so
     * callers must null-check it.
     */
    private CtUserAddAttentInfoV1ResultBean Ct_UserAddAttentInfoV1Result;

    public CtUserAddAttentInfoV1ResultBean getCt_UserAddAttentInfoV1Result() {
        return Ct_UserAddAttentInfoV1Result;
    }

    public void setCt_UserAddAttentInfoV1Result(CtUserAddAttentInfoV1ResultBean Ct_UserAddAttentInfoV1Result) {
        this.Ct_UserAddAttentInfoV1Result = Ct_UserAddAttentInfoV1Result;
    }

    /**
     * Declared static, unlike the inner classes in the neighbouring beans, so it can be built with
     * new AddLook.CtUserAddAttentInfoV1ResultBean() without any AddLook instance.
     */
    public static class CtUserAddAttentInfoV1ResultBean {
        private Object _MyNearFrdListInfo;
        private String _strDescJson;
        private String _strInfoJson;
        private Object _strInfodata;
        /**
         * Typed Object like the two Object fields above, so the runtime type of the stored value
         * decides how it can be used. String.valueOf on an unset field yields the text "null".
         */
        private Object _strMeetProjId;
        /**
         * Defaults to 0 when never set.
         */
        private int iCode;

        public Object get_MyNearFrdListInfo() {
            return _MyNearFrdListInfo;
        }

        public void set_MyNearFrdListInfo(Object _MyNearFrdListInfo) {
            this._MyNearFrdListInfo = _MyNearFrdListInfo;
        }

        public String get_strDescJson() {
            return _strDescJson;
        }

        public void set_strDescJson(String _strDescJson) {
            this._strDescJson = _strDescJson;
        }

        public String get_strInfoJson() {
            return _strInfoJson;
        }

        public void set_strInfoJson(String _strInfoJson) {
            this._strInfoJson = _strInfoJson;
        }

        public Object get_strInfodata() {
            return _strInfodata;
        }

        public void set_strInfodata(Object _strInfodata) {
            this._strInfodata = _strInfodata;
        }

        public Object get_strMeetProjId() {
            return _strMeetProjId;
        }

        public void set_strMeetProjId(Object _strMeetProjId) {
            this._strMeetProjId = _strMeetProjId;
        }

        public int getICode() {
            return iCode;
        }

        public void setICode(int iCode) {
            this.iCode = iCode;
        }
    }
}
