/*
 * Wraps one nested result object that carries two JSON strings, two untyped payload slots and an
 * integer code. The outer class only stores and returns that entity, and the inner class is a
 * plain getter and setter holder. Nothing converts or checks values on the way in or out.
 */
package com.quarevio.lbjhinvestment.investment.model;

public class ProGenJinModel {

    /**
     * Null until the setter runs; the getter returns the stored reference unchanged.
     */
    private IsExistPersonVcProjectFollowUpResultEntity IsExistPersonVcProjectFollowUpResult;

    public void setIsExistPersonVcProjectFollowUpResult(IsExistPersonVcProjectFollowUpResultEntity IsExistPersonVcProjectFollowUpResult) {
        this.IsExistPersonVcProjectFollowUpResult = IsExistPersonVcProjectFollowUpResult;
    }

    public IsExistPersonVcProjectFollowUpResultEntity getIsExistPersonVcProjectFollowUpResult() {
        return IsExistPersonVcProjectFollowUpResult;
    }

    public static class IsExistPersonVcProjectFollowUpResultEntity {

        private String _strDescJson;
        private String _strInfoJson;
        /**
         * Both data slots are typed Object, so whatever was stored comes back without a static
         * type and readers must check or cast it.
         */
        private Object _strInfodata;
        private Object _strInfodata1;
        /**
         * An int field, so it reads 0 until setICode is called.
         */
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

        public void set_strInfodata1(Object _strInfodata1) {
            this._strInfodata1 = _strInfodata1;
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

        public Object get_strInfodata1() {
            return _strInfodata1;
        }

        public int getICode() {
            return iCode;
        }
    }
}
