/*
 * Holds one parsed result: a nested record of three user strings (logon URL, name, signature) plus
 * two JSON strings and an integer code. Every field is private and reached only through its own
 * getter and setter. These store and return references as given, with no checks, so unset fields
 * read as null, or 0 for the code.
 */
package com.quarevio.lbjhinvestment.investment.model;

public class MenuDataModel {

    /**
     * Starts null and stays so until the setter is called, so readers of the getter should expect
     * null.
     */
    private CtpersonzoomleftinfoEntity _ctpersonzoomleftinfo;
    private String _strDescJson;
    private String _strInfoJson;
    private int iCode;

    public void set_ctpersonzoomleftinfo(CtpersonzoomleftinfoEntity _ctpersonzoomleftinfo) {
        this._ctpersonzoomleftinfo = _ctpersonzoomleftinfo;
    }

    public void set_strDescJson(String _strDescJson) {
        this._strDescJson = _strDescJson;
    }

    public void set_strInfoJson(String _strInfoJson) {
        this._strInfoJson = _strInfoJson;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public CtpersonzoomleftinfoEntity get_ctpersonzoomleftinfo() {
        return _ctpersonzoomleftinfo;
    }

    public String get_strDescJson() {
        return _strDescJson;
    }

    public String get_strInfoJson() {
        return _strInfoJson;
    }

    public int getICode() {
        return iCode;
    }

    /**
     * Static nested, so it can be built without an enclosing MenuDataModel and then attached
     * through set_ctpersonzoomleftinfo.
     */
    public static class CtpersonzoomleftinfoEntity {

        private String strCtUserLogonUrl;
        private String strCtUserName;
        private String strCtUserPersonSig;

        public void setStrCtUserLogonUrl(String strCtUserLogonUrl) {
            this.strCtUserLogonUrl = strCtUserLogonUrl;
        }

        public void setStrCtUserName(String strCtUserName) {
            this.strCtUserName = strCtUserName;
        }

        public void setStrCtUserPersonSig(String strCtUserPersonSig) {
            this.strCtUserPersonSig = strCtUserPersonSig;
        }

        public String getStrCtUserLogonUrl() {
            return strCtUserLogonUrl;
        }

        public String getStrCtUserName() {
            return strCtUserName;
        }

        public String getStrCtUserPersonSig() {
            return strCtUserPersonSig;
        }
    }
}
