/*
 * Stores one result entry with a description string, an info string, an untyped payload and an
 * integer code, nested under one outer holder field. Every accessor is a direct read or write of
 * its field, with no copying, validation or conversion, and no state is shared between instances.
 */
package com.quarevio.lbjhinvestment.bean;

public class NetDiscoverProjectDetailPraise {

    /**
     * Ct_UserThumbProjInfoToDbResult : {"_strDescJson":"String","_strInfoJson":"String","_strInfodata":"Object","iCode":0}
     */

    private CtUserThumbProjInfoToDbResultEntity Ct_UserThumbProjInfoToDbResult;

    /**
     * Replaces the whole inner entity; passing null clears it, and later calls to the getter then
     * return null.
     */
    public void setCt_UserThumbProjInfoToDbResult(CtUserThumbProjInfoToDbResultEntity Ct_UserThumbProjInfoToDbResult) {
        this.Ct_UserThumbProjInfoToDbResult = Ct_UserThumbProjInfoToDbResult;
    }

    public CtUserThumbProjInfoToDbResultEntity getCt_UserThumbProjInfoToDbResult() {
        return Ct_UserThumbProjInfoToDbResult;
    }

    public static class CtUserThumbProjInfoToDbResultEntity {
        /**
         * _strDescJson : String
         * _strInfoJson : String
         * _strInfodata : Object
         * iCode : 0
         */

        private String _strDescJson;
        private String _strInfoJson;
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

        /**
         * Any int is accepted and stored as given; no range is checked, so negative values and 0
         * are kept unchanged.
         */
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
