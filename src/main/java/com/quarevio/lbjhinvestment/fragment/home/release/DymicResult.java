/*
 * Plain holder for three strings, an int code and two Object-typed values, each behind a getter
 * and setter that store and return the value unchanged.
 */
package com.quarevio.lbjhinvestment.fragment.home.release;

public class DymicResult {
    /**
     * Typed as Object, like _strMeetProjId, so any value is accepted here, and readers must check
     * the runtime type and cast it themselves.
     */
    private Object _MyNearFrdListInfo;
    private String _strDescJson;
    private String _strInfoJson;
    private String _strInfodata;
    private Object _strMeetProjId;
    /**
     * Left at 0 when setICode is never called.
     */
    private int iCode;

    public void set_MyNearFrdListInfo(Object _MyNearFrdListInfo) {
        this._MyNearFrdListInfo = _MyNearFrdListInfo;
    }

    public void set_strDescJson(String _strDescJson) {
        this._strDescJson = _strDescJson;
    }

    public void set_strInfoJson(String _strInfoJson) {
        this._strInfoJson = _strInfoJson;
    }

    public void set_strInfodata(String _strInfodata) {
        this._strInfodata = _strInfodata;
    }

    public void set_strMeetProjId(Object _strMeetProjId) {
        this._strMeetProjId = _strMeetProjId;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public Object get_MyNearFrdListInfo() {
        return _MyNearFrdListInfo;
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

    public Object get_strMeetProjId() {
        return _strMeetProjId;
    }

    public int getICode() {
        return iCode;
    }
}
