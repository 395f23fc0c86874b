/*
 * Holds an int code, two strings and an untyped payload behind plain getters and setters, with no
 * nesting or checks. Unset references read as null and the code reads as 0.
 */
package com.quarevio.lbjhinvestment.fragment.mine.model;

public class DeleteSpaceAddrModel {


        private String _strDescJson;
        private String _strInfoJson;
        /**
         * Unlike the two String fields, this one is typed Object, so any value fits and callers
         * must check its type before casting.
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
