/*
 * Holds a user-project list result as a plain object: a status code, two strings and a list of
 * UserProjectData entries. All fields are private and set only through setters, with nothing
 * initialised by default.
 */
package com.quarevio.lbjhinvestment.fragment.mine.other.bean;

import java.util.List;

public class UserProject {

    private int iCode;
    private String _strInfoJson;
    private String _strDescJson;
    /**
     * Null until set_CtUserProjectItem runs. The getter returns the stored reference unchanged, so
     * callers must handle null.
     */
    private List<UserProjectData> _CtUserProjectItem;

    public void setiCode(int iCode) {
        this.iCode = iCode;
    }

    public void set_strInfoJson(String _strInfoJson) {
        this._strInfoJson = _strInfoJson;
    }

    public void set_strDescJson(String _strDescJson) {
        this._strDescJson = _strDescJson;
    }

    public void set_CtUserProjectItem(List<UserProjectData> _CtUserProjectItem) {
        this._CtUserProjectItem = _CtUserProjectItem;
    }

    public List<UserProjectData> get_CtUserProjectItem() {
        return _CtUserProjectItem;
    }

    public int getiCode() {
        return iCode;
    }

    public String get_strInfoJson() {
        return _strInfoJson;
    }

    public String get_strDescJson() {
        return _strDescJson;
    }

    /**
     * A non-static inner class, so each instance needs an enclosing UserProject, as in project.new
     * UserProjectData().
     */
    public class UserProjectData {

        private String strProjId;
        private String strProjLogon;
        private String strProjName;
        private String strProjRegTime;
        private String strUpdateTime;
        /**
         * A primitive boolean, so it reads false until setStrProjHealthStat is called.
         */
        private boolean strProjHealthStat;

        public void setStrProjHealthStat(boolean strProjHealthStat) {
            this.strProjHealthStat = strProjHealthStat;
        }

        public void setStrProjId(String strProjId) {
            this.strProjId = strProjId;
        }

        public void setStrProjLogon(String strProjLogon) {
            this.strProjLogon = strProjLogon;
        }

        public void setStrProjName(String strProjName) {
            this.strProjName = strProjName;
        }

        public void setStrProjRegTime(String strProjRegTime) {
            this.strProjRegTime = strProjRegTime;
        }

        public void setStrUpdateTime(String strUpdateTime) {
            this.strUpdateTime = strUpdateTime;
        }

        public boolean isStrProjHealthStat() {
            return strProjHealthStat;
        }

        public String getStrProjId() {
            return strProjId;
        }

        public String getStrProjLogon() {
            return strProjLogon;
        }

        public String getStrProjName() {
            return strProjName;
        }

        public String getStrProjRegTime() {
            return strProjRegTime;
        }

        public String getStrUpdateTime() {
            return strUpdateTime;
        }

    }
}
