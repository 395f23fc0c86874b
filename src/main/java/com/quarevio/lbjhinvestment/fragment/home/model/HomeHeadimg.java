/*
 * Holds a single header-image response as a numeric code, two message strings and one string of
 * image content, each passed in through a setter and read back unchanged through its getter.
 */
package com.quarevio.lbjhinvestment.fragment.home.model;

public class HomeHeadimg {
    private String _strDescJson;//"提示信息"
    private String _strInfoJson;//"获取信息成功"
    private String _strInfodata;//"图片内容",
    /**
     * Defaults to 0, the value in the trailing note, until setICode is called.
     */
    private int iCode;//0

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
