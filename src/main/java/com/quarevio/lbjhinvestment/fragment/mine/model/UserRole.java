/*
 * Holds an int iCode, two strings and a list of UserruleinfoiemEntity entries, each entry holding
 * three strings. All accessors only store and return fields, so unset strings and the list stay
 * null and iCode stays 0.
 */
package com.quarevio.lbjhinvestment.fragment.mine.model;

import java.util.List;

/**
 * 用户守则
 */

public class UserRole  {


    private String _strDescJson;


    private String _strInfoJson;


    private int iCode;


    /**
     * The setter stores the given list reference and the getter hands back the same object, so
     * edits made through either side are shared.
     */
    private List<UserruleinfoiemEntity> userruleinfoiem;



    public void set_strDescJson(String _strDescJson) {
        this._strDescJson = _strDescJson;
    }


    public void set_strInfoJson(String _strInfoJson) {
        this._strInfoJson = _strInfoJson;
    }


    public void setICode(int iCode) {
        this.iCode = iCode;
    }


    public void setUserruleinfoiem(List<UserruleinfoiemEntity> userruleinfoiem) {
        this.userruleinfoiem = userruleinfoiem;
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


    public List<UserruleinfoiemEntity> getUserruleinfoiem() {
        return userruleinfoiem;
    }


    /**
     * Static, so entries are created without a UserRole instance; strIndex and strRuleNum are kept
     * as strings, so any ordering by them compares text, where "10" sorts before "9".
     */
    public static class UserruleinfoiemEntity {
        private String strIndex;

        private String strRuleNum;

        private String strRuleObject;


        public void setStrIndex(String strIndex) {
            this.strIndex = strIndex;
        }


        public void setStrRuleNum(String strRuleNum) {
            this.strRuleNum = strRuleNum;
        }


        public void setStrRuleObject(String strRuleObject) {
            this.strRuleObject = strRuleObject;
        }


        public String getStrIndex() {
            return strIndex;
        }


        public String getStrRuleNum() {
            return strRuleNum;
        }


        public String getStrRuleObject() {
            return strRuleObject;
        }


    }
}
