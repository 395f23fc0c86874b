/*
 * Holds an int code and three strings behind plain getters and setters, with no nesting, checks or
 * derived values. The strings read as null and the code as 0 until set, so an instance that was
 * never filled reports code 0.
 */
package com.quarevio.lbjhinvestment.fragment.mine.model;

public class DeleteEduModel {


        private String _strDescJson;
        private String _strInfoJson;
        private String _strInfodata;
        /**
         * Stored as given; any int, including negatives, is accepted.
         */
        private int iCode;

        public void set_strDescJson(String _strDescJson) {
            this._strDescJson = _strDescJson;
        }

        public void set_strInfoJson(String _strInfoJson) {
            this._strInfoJson = _strInfoJson;
        }

        public void set_strInfodata(String _strInfodata) {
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

        public String get_strInfodata() {
            return _strInfodata;
        }

        public int getICode() {
            return iCode;
        }

}
