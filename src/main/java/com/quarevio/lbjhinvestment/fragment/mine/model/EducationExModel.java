/*
 * Holds a status code, two JSON-text strings and a list of entries of six strings each. Both the
 * outer class and the entry class are Serializable, so an instance can go through Java object
 * serialization as long as the list's own runtime class is serializable too.
 */
package com.quarevio.lbjhinvestment.fragment.mine.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding or removing
 * a field makes copies serialized earlier fail to read back.
 */
public class EducationExModel implements Serializable{

    private String _strDescJson;
    private String _strInfoJson;
    private int iCode;
    /**
     * Stored and returned as the same reference with no copy. It is null until set, so callers
     * iterating it need a null check first.
     */
    private List<UserEduHisEntity> UserEduHis;

    public void set_strDescJson(String _strDescJson) {
        this._strDescJson = _strDescJson;
    }

    public void set_strInfoJson(String _strInfoJson) {
        this._strInfoJson = _strInfoJson;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void setUserEduHis(List<UserEduHisEntity> UserEduHis) {
        this.UserEduHis = UserEduHis;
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

    public List<UserEduHisEntity> getUserEduHis() {
        return UserEduHis;
    }

    /**
     * Static nested class, so entries can be created without an outer instance. Fields such as
     * strUserEntryTime are plain strings with no parsing or format check.
     */
    public static class UserEduHisEntity implements Serializable{

        private String strIndex;
        private String strUserHigEdu;
        private String strUserLearnProf;
        private String strUserLiveTime;
        private String strUserSchoolName;
        private String strUserEntryTime;

        public void setStrIndex(String strIndex) {
            this.strIndex = strIndex;
        }

        public void setStrUserHigEdu(String strUserHigEdu) {
            this.strUserHigEdu = strUserHigEdu;
        }

        public void setStrUserLearnProf(String strUserLearnProf) {
            this.strUserLearnProf = strUserLearnProf;
        }

        public void setStrUserLiveTime(String strUserLiveTime) {
            this.strUserLiveTime = strUserLiveTime;
        }

        public void setStrUserSchoolName(String strUserSchoolName) {
            this.strUserSchoolName = strUserSchoolName;
        }

        public void setStrUserEntryTime(String strUserEntryTime) {
            this.strUserEntryTime = strUserEntryTime;
        }

        public String getStrIndex() {
            return strIndex;
        }

        public String getStrUserHigEdu() {
            return strUserHigEdu;
        }

        public String getStrUserLearnProf() {
            return strUserLearnProf;
        }

        public String getStrUserLiveTime() {
            return strUserLiveTime;
        }

        public String getStrUserSchoolName() {
            return strUserSchoolName;
        }

        public String getStrUserEntryTime() {
            return strUserEntryTime;
        }
    }
}
