/*
 * Holds the parsed reply to a comment thumb-up request: a single result object with a numeric
 * code, two text fields and a payload. It is the same shape as CommentResponseModel.
 */
package com.quarevio.lbjhinvestment.fragment.home.model;

public class CommentZanModel {

    /**
     * The field name mirrors the reply's top-level key, which name-based mapping relies on.
     */
    private CtUserThumbCommentByCtUserIdResultEntity Ct_UserThumbCommentByCtUserIdResult;

    public void setCt_UserThumbCommentByCtUserIdResult(CtUserThumbCommentByCtUserIdResultEntity Ct_UserThumbCommentByCtUserIdResult) {
        this.Ct_UserThumbCommentByCtUserIdResult = Ct_UserThumbCommentByCtUserIdResult;
    }

    public CtUserThumbCommentByCtUserIdResultEntity getCt_UserThumbCommentByCtUserIdResult() {
        return Ct_UserThumbCommentByCtUserIdResult;
    }

    public static class CtUserThumbCommentByCtUserIdResultEntity {
        private String _strInfoJson;
        private String _strDescJson;
        private int iCode;
        /**
         * Unlike the Object payload in CommentResponseModel and DynamicModel, this payload is
         * declared as String. A reply whose payload is not text may therefore fail to bind here.
         */
        private String _strInfodata;

        public void set_strInfoJson(String _strInfoJson) {
            this._strInfoJson = _strInfoJson;
        }

        public void set_strDescJson(String _strDescJson) {
            this._strDescJson = _strDescJson;
        }

        public void setICode(int iCode) {
            this.iCode = iCode;
        }

        public void set_strInfodata(String _strInfodata) {
            this._strInfodata = _strInfodata;
        }

        public String get_strInfoJson() {
            return _strInfoJson;
        }

        public String get_strDescJson() {
            return _strDescJson;
        }

        /**
         * An int that defaults to 0 when never set, so an unset code reads the same as 0.
         */
        public int getICode() {
            return iCode;
        }

        public String get_strInfodata() {
            return _strInfodata;
        }
    }
}
