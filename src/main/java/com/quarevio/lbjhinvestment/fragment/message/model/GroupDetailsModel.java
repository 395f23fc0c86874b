/*
 * Holds a response with an int code, two String fields and one nested bean of group fields; every
 * accessor only stores or returns a value. The bean starts null, so getCtmsgrouppropary() must be
 * null-checked before reading any group field through it.
 */
package com.quarevio.lbjhinvestment.fragment.message.model;

public class GroupDetailsModel {

    private String _strDescJson;
    private String _strInfoJson;
    private CtmsgroupproparyBean ctmsgrouppropary;
    /**
     * Primitive int, so it reads 0 until setICode runs.
     */
    private int iCode;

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

    public CtmsgroupproparyBean getCtmsgrouppropary() {
        return ctmsgrouppropary;
    }

    public void setCtmsgrouppropary(CtmsgroupproparyBean ctmsgrouppropary) {
        this.ctmsgrouppropary = ctmsgrouppropary;
    }

    public int getICode() {
        return iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    /**
     * Static nested, so a bean can be built and passed to setCtmsgrouppropary without any outer
     * instance.
     */
    public static class CtmsgroupproparyBean {

        private boolean IsGroupTop;
        private String strGroupDesc;
        private String strGroupId;
        private String strGroupLgon;
        /**
         * An int despite the str prefix, defaulting to 0, so an unset value and a real 0 read
         * alike through getStrGroupMemNum.
         */
        private int strGroupMemNum;
        private String strGroupName;

        public boolean isIsGroupTop() {
            return IsGroupTop;
        }

        public void setIsGroupTop(boolean IsGroupTop) {
            this.IsGroupTop = IsGroupTop;
        }

        public String getStrGroupDesc() {
            return strGroupDesc;
        }

        public void setStrGroupDesc(String strGroupDesc) {
            this.strGroupDesc = strGroupDesc;
        }

        public String getStrGroupId() {
            return strGroupId;
        }

        public void setStrGroupId(String strGroupId) {
            this.strGroupId = strGroupId;
        }

        public String getStrGroupLgon() {
            return strGroupLgon;
        }

        public void setStrGroupLgon(String strGroupLgon) {
            this.strGroupLgon = strGroupLgon;
        }

        public int getStrGroupMemNum() {
            return strGroupMemNum;
        }

        public void setStrGroupMemNum(int strGroupMemNum) {
            this.strGroupMemNum = strGroupMemNum;
        }

        public String getStrGroupName() {
            return strGroupName;
        }

        public void setStrGroupName(String strGroupName) {
            this.strGroupName = strGroupName;
        }
    }
}
