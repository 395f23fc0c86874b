/*
 * Holds a generic response. Beside the two text fields and iCode, it carries a payload of
 * caller-chosen type T, so one class can wrap any payload shape.
 */
package com.quarevio.lbjhinvestment.bean;

public class NormalModel<T> {
    /**
     * _strDescJson : 返回json字符串
     * iCode : 错误代码
     */
    private String _strDescJson;
    private String _strInfoJson;
    private T _strInfodata;
    private int iCode;

    public void set_strDescJson(String _strDescJson) {
        this._strDescJson = _strDescJson;
    }

    public void set_strInfoJson(String _strInfoJson) {
        this._strInfoJson = _strInfoJson;
    }

    /**
     * The parameter is named _strInfoJson, but it is assigned to _strInfodata, the T payload, and
     * not to the string field of that name.
     */
    public void set_strInfodata(T _strInfoJson) {
        this._strInfodata = _strInfoJson;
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

    public T get_strInfodata() {
        return _strInfodata;
    }

    public int getICode() {
        return iCode;
    }
}
