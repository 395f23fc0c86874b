/*
 * Plain holder for a response: an int code, two String fields and four Object-typed fields. Each
 * setter stores its argument as given and each getter returns it, with no checks.
 */
package com.quarevio.lbjhinvestment.fragment.message.model;

public class DeleteGroupModel {

    /**
     * Typed Object, so any value may be stored; a reader must test the runtime type with
     * instanceof before casting, or the cast throws ClassCastException.
     */
    private Object _MyNearFrdListInfo;
    private String _strDescJson;
    private String _strInfoJson;
    /**
     * Object here, while GroupIsTopModel declares the same name as String.
     */
    private Object _strInfodata;
    private Object _strMeetProjId;
    /**
     * Reads 0 until setICode runs.
     */
    private int iCode;
    private Object strUserRongToken;

    public Object get_MyNearFrdListInfo() {
        return _MyNearFrdListInfo;
    }

    public void set_MyNearFrdListInfo(Object _MyNearFrdListInfo) {
        this._MyNearFrdListInfo = _MyNearFrdListInfo;
    }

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

    public Object get_strInfodata() {
        return _strInfodata;
    }

    public void set_strInfodata(Object _strInfodata) {
        this._strInfodata = _strInfodata;
    }

    public Object get_strMeetProjId() {
        return _strMeetProjId;
    }

    public void set_strMeetProjId(Object _strMeetProjId) {
        this._strMeetProjId = _strMeetProjId;
    }

    public int getICode() {
        return iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public Object getStrUserRongToken() {
        return strUserRongToken;
    }

    public void setStrUserRongToken(Object strUserRongToken) {
        this.strUserRongToken = strUserRongToken;
    }
}
