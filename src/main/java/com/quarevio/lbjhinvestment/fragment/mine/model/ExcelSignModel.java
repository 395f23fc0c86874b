/*
 * Holds a status code, two JSON-text strings and a list of entries, each with an object label, an
 * index and a colour value, all as strings. Values pass through setters and getters unchanged. The
 * list reference is stored as given and is null until set.
 */
package com.quarevio.lbjhinvestment.fragment.mine.model;

import java.util.List;

public class ExcelSignModel {

    private String _strDescJson;
    private String _strInfoJson;
    private int iCode;
    private List<UserGoodAndAttenEntity> UserGoodAndAtten;

    public void set_strDescJson(String _strDescJson) {
        this._strDescJson = _strDescJson;
    }

    public void set_strInfoJson(String _strInfoJson) {
        this._strInfoJson = _strInfoJson;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void setUserGoodAndAtten(List<UserGoodAndAttenEntity> UserGoodAndAtten) {
        this.UserGoodAndAtten = UserGoodAndAtten;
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

    public List<UserGoodAndAttenEntity> getUserGoodAndAtten() {
        return UserGoodAndAtten;
    }

    /**
     * strUserColor is plain text with no parsing, so whatever format is set is what the getter
     * returns. Code that turns it into a colour must handle null or malformed values itself.
     */
    public static class UserGoodAndAttenEntity {

        private String strUserObject;
        private String strIndex;
        private String strUserColor;

        public void setStrUserObject(String strUserObject) {
            this.strUserObject = strUserObject;
        }

        public void setStrIndex(String strIndex) {
            this.strIndex = strIndex;
        }

        public void setStrUserColor(String strUserColor) {
            this.strUserColor = strUserColor;
        }

        public String getStrUserObject() {
            return strUserObject;
        }

        public String getStrIndex() {
            return strIndex;
        }

        public String getStrUserColor() {
            return strUserColor;
        }
    }
}
