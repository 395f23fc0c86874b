/*
 * Flat result with a status code and three strings, where the data field is typed String rather
 * than Object as in EditSpaceAddrModel. Accessors use getICode and setICode, and iCode reads 0
 * when never set.
 */
package com.quarevio.lbjhinvestment.fragment.mine.model;

public class NormalModel {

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
