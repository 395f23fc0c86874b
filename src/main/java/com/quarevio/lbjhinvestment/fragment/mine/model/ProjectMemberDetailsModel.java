/*
 * Holds an integer code and two strings, each set and read through its own accessor with no
 * checks. The code is 0 and the strings are null until set.
 */
package com.quarevio.lbjhinvestment.fragment.mine.model;

public class ProjectMemberDetailsModel {

    private String _strDescJson;
    private int iCode;
    private String _strInfoJson;


    public void set_strDescJson(String _strDescJson) {
        this._strDescJson = _strDescJson;
    }

    public void set_strInfoJson(String _strInfoJson) {
        this._strInfoJson = _strInfoJson;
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

    public int getICode() {
        return iCode;
    }

}
