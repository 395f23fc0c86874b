/*
 * Holds _strInfoJson, iCode, _strDescJson and _strInfodata directly, with no wrapper object,
 * through plain setters and getters. The class is package-private, so only code in this package
 * can use it.
 */
package com.quarevio.lbjhinvestment.fragment.mine.model;

class AddSpaceAddrModel {

    private String _strInfoJson;
    private int iCode;
    private String _strDescJson;
    /**
     * Object-typed, so callers must check its type before casting.
     */
    private Object _strInfodata;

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
