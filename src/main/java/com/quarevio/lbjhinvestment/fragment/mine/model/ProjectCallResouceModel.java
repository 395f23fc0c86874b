/*
 * Holds an integer code, two text fields and one list of index/value string pairs, all stored and
 * returned through plain setters and getters without copying or checks.
 */
package com.quarevio.lbjhinvestment.fragment.mine.model;

import java.util.List;

public class ProjectCallResouceModel {

    private String _strDescJson;
    private String _strInfoJson;
    private int iCode;
    /**
     * Null until set_projsummonresitem runs. The getter returns the same list object, so changes
     * made through it are seen by every holder.
     */
    private List<ProjsummonresitemEntity> _projsummonresitem;

    public void set_strDescJson(String _strDescJson) {
        this._strDescJson = _strDescJson;
    }

    public void set_strInfoJson(String _strInfoJson) {
        this._strInfoJson = _strInfoJson;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void set_projsummonresitem(List<ProjsummonresitemEntity> _projsummonresitem) {
        this._projsummonresitem = _projsummonresitem;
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

    public List<ProjsummonresitemEntity> get_projsummonresitem() {
        return _projsummonresitem;
    }

    /**
     * A static nested pair type whose field names match CtprojinnovatEntity in ProjectBeforeMode,
     * but the two classes are separate and not interchangeable.
     */
    public static class ProjsummonresitemEntity {

        private String strProjInnovatIndex;
        private String strProjInnovatValues;

        public void setStrProjInnovatIndex(String strProjInnovatIndex) {
            this.strProjInnovatIndex = strProjInnovatIndex;
        }

        public void setStrProjInnovatValues(String strProjInnovatValues) {
            this.strProjInnovatValues = strProjInnovatValues;
        }

        public String getStrProjInnovatIndex() {
            return strProjInnovatIndex;
        }

        public String getStrProjInnovatValues() {
            return strProjInnovatValues;
        }
    }
}
