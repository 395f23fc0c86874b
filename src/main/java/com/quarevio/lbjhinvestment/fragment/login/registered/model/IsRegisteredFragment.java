/*
 * Plain holder for a service reply: a description, an info string and an integer code. It has no
 * view logic. The sample above shows the info field carrying a nested JSON object as raw text
 * rather than as a parsed object.
 */
package com.quarevio.lbjhinvestment.fragment.login.registered.model;

public class IsRegisteredFragment {


    /**
     * _strDescJson : 操作成功
     * _strInfoJson : {"StrDescJson":"false","StrInfoJson":"true"}
     * iCode : 0
     */

    private String _strDescJson;
    private String _strInfoJson;
    private int iCode;

    public void set_strDescJson(String _strDescJson) {
        this._strDescJson = _strDescJson;
    }

    public void set_strInfoJson(String _strInfoJson) {
        this._strInfoJson = _strInfoJson;
    }

    public void setiCode(int iCode) {
        this.iCode = iCode;
    }

    public String get_strDescJson() {
        return _strDescJson;
    }

    public String get_strInfoJson() {
        return _strInfoJson;
    }

    public int getiCode() {
        return iCode;
    }
}
