/*
 * Wraps one nested result object that carries an int code, two strings and an untyped Object
 * payload, each behind a plain getter and setter. The outer getter returns null until its setter
 * is called, so reading the code first needs a null check on the wrapper's single field.
 */
package com.quarevio.lbjhinvestment.fragment.mine.model;

public class DeleteDymic {

        private CtDeleteDynamicCommentResultEntity Ct_DeleteDynamicCommentResult;

        public void setCt_DeleteDynamicCommentResult(CtDeleteDynamicCommentResultEntity Ct_DeleteDynamicCommentResult) {
            this.Ct_DeleteDynamicCommentResult = Ct_DeleteDynamicCommentResult;
        }

        public CtDeleteDynamicCommentResultEntity getCt_DeleteDynamicCommentResult() {
            return Ct_DeleteDynamicCommentResult;
        }

        /**
         * Static nested class, so it can be created on its own without a DeleteDymic instance.
         */
        public static class CtDeleteDynamicCommentResultEntity {
            private String _strDescJson;
            private String _strInfoJson;
            /**
             * Typed as Object, so it can hold any value; callers must test its runtime type before
             * casting.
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
