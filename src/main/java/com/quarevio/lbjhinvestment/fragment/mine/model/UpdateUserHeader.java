/*
 * Carries an int iCode and two strings, each with a plain getter and setter; an unset iCode reads
 * as 0 and unset strings as null, so a caller cannot tell an explicit 0 from a missing value.
 */
package com.quarevio.lbjhinvestment.fragment.mine.model;

/**
 * 修改信息解析
 */

public class UpdateUserHeader{

    private int iCode;


    private String _strDescJson;


    private String _strInfoJson;


    public void setiCode(int iCode) {
        this.iCode = iCode;
    }


    public void set_strDescJson(String _strDescJson) {
        this._strDescJson = _strDescJson;
    }


    public void set_strInfoJson(String _strInfoJson) {
        this._strInfoJson = _strInfoJson;
    }


    public int getiCode() {
        return iCode;
    }


    public String get_strDescJson() {
        return _strDescJson;
    }


    public String get_strInfoJson() {
        return _strInfoJson;
    }


}
