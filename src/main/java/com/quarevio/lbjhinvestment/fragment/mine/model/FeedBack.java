/*
 * Wraps one result object holding a status code and three strings behind a single outer field;
 * nothing is parsed or checked.
 */
package com.quarevio.lbjhinvestment.fragment.mine.model;

public class FeedBack {

    private FeedBackData Ct_AddUserFeedBackInfoResult;

    public void setCt_AddUserFeedBackInfoResult(FeedBackData ct_AddUserFeedBackInfoResult) {
        Ct_AddUserFeedBackInfoResult = ct_AddUserFeedBackInfoResult;
    }

    public FeedBackData getCt_AddUserFeedBackInfoResult() {
        return Ct_AddUserFeedBackInfoResult;
    }

    /**
     * Non-static inner class, so it keeps a reference to its FeedBack and must be created from
     * one. Unlike EditSpaceAddrModel, _strInfodata here is a String, not an Object.
     */
    public class FeedBackData {

        private String _strDescJson;
        private String _strInfoJson;
        private String _strInfodata;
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

        public void setiCode(int iCode) {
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

        public int getiCode() {
            return iCode;
        }
    }
}
