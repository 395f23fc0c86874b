/*
 * Holds an int iCode, two strings and a list of StrUserWorkHisEntity records with five string
 * fields each, behind plain getters and setters. Both the outer class and the nested record
 * implement Serializable, so the whole object can go through Java serialization as long as the
 * List held at runtime is itself serializable.
 */
package com.quarevio.lbjhinvestment.fragment.mine.model;

import java.io.Serializable;
import java.util.List;

/**
 * 工作经历model
 */

public class WorkExModel implements Serializable{

    private String _strDescJson;


    private String _strInfoJson;


    private int iCode;

    /**
     * Null until setStrUserWorkHis runs; the getter returns the stored reference itself, not a
     * copy.
     */
    private List<StrUserWorkHisEntity> strUserWorkHis ;

    public void set_strDescJson(String _strDescJson) {
        this._strDescJson = _strDescJson;
    }


    public void set_strInfoJson(String _strInfoJson) {
        this._strInfoJson = _strInfoJson;
    }


    public void setICode(int iCode) {
        this.iCode = iCode;
    }


    public void setStrUserWorkHis(List<StrUserWorkHisEntity> strUserWorkHis) {
        this.strUserWorkHis = strUserWorkHis;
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


    public List<StrUserWorkHisEntity> getStrUserWorkHis() {
        return strUserWorkHis;
    }


    /**
     * No serialVersionUID is declared here or in the outer class, so the JVM derives one from each
     * class's members; adding, removing or retyping a field changes it, and earlier serialized
     * forms then fail to read back.
     */
    public static class StrUserWorkHisEntity implements Serializable {


        private String strIndex;


        private String strUserEntryTime;

        private String strUserLiveTime;

        private String strUserOcCompany;

        private String strUserOccPost;


        public void setStrIndex(String strIndex) {
            this.strIndex = strIndex;
        }


        public void setStrUserEntryTime(String strUserEntryTime) {
            this.strUserEntryTime = strUserEntryTime;
        }


        public void setStrUserLiveTime(String strUserLiveTime) {
            this.strUserLiveTime = strUserLiveTime;
        }


        public void setStrUserOcCompany(String strUserOcCompany) {
            this.strUserOcCompany = strUserOcCompany;
        }


        public void setStrUserOccPost(String strUserOccPost) {
            this.strUserOccPost = strUserOccPost;
        }


        public String getStrIndex() {
            return strIndex;
        }


        public String getStrUserEntryTime() {
            return strUserEntryTime;
        }


        public String getStrUserLiveTime() {
            return strUserLiveTime;
        }


        public String getStrUserOcCompany() {
            return strUserOcCompany;
        }


        public String getStrUserOccPost() {
            return strUserOccPost;
        }


    }


}
