/*
 * Holds a result record: an integer code, two strings and a list of project entries. Each entry
 * holds project strings, two int values and a list of directory items. Values go in only through
 * setters and come out through getters, with no checks, conversion or defaults beyond Java's own,
 * which are null for references and 0 for ints. Both nested classes are inner, not static. An
 * entry therefore needs an enclosing ProjectListModel when created with new, and an item needs an
 * enclosing entry.
 */
package com.quarevio.lbjhinvestment.fragment.mine.model;

import java.util.List;

public class ProjectListModel {
    /**
     * Stays 0 until setiCode is called. The class never reads or compares it, so any meaning of
     * its values lies with callers.
     */
    private int iCode;
    private String _strInfoJson;
    private String _strDescJson;


    /**
     * Null until set_CtUserProjectItem runs. The list object passed in is kept, not copied, so
     * callers must handle null and will see each other's changes to it.
     */
    private List<ProjectListModelData> _CtUserProjectItem;


    public void setiCode(int iCode) {
        this.iCode = iCode;
    }

    public void set_strInfoJson(String _strInfoJson) {
        this._strInfoJson = _strInfoJson;
    }

    public void set_strDescJson(String _strDescJson) {
        this._strDescJson = _strDescJson;
    }

    /**
     * Stores the caller's list reference directly, so adding to or clearing that list afterwards
     * changes what get_CtUserProjectItem returns.
     */
    public void set_CtUserProjectItem(List<ProjectListModelData> _CtUserProjectItem) {
        this._CtUserProjectItem = _CtUserProjectItem;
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
     * Returns the held reference itself, which may be null or empty, so callers that iterate it
     * should check for null first.
     */
    public List<ProjectListModelData> get_CtUserProjectItem() {
        return _CtUserProjectItem;
    }

    /**
     * Each instance keeps a hidden reference to the ProjectListModel that created it. Building one
     * outside the outer class therefore needs outerInstance.new ProjectListModelData().
     */
    public class ProjectListModelData {
        private String strOperProjUserId;
        private String strOperProjIndexId;

        public String getTempTime() {
            return tempTime;
        }

        public void setTempTime(String tempTime) {
            this.tempTime = tempTime;
        }

        /**
         * Nothing here derives this time string from strProjRegTime or strUpdateTime; each of the
         * three is set and read on its own.
         */
        private String tempTime;
        private String strProjStatus;
        private String strProjName;
        private String strProjId;
        private String strProjLoc;
        private String strProjLogon;
        private String strProjMoeryStatus;
        private String strProjRegTime;
        private String strUpdateTime;
        private String strProjTraitInfo;
        private String  strProjUserName;
        private String strProjUserId;
        private String strProjUserPhoto;
        private String strCreditLine;
        private String strProjAuditStatus;
        /**
         * Unlike its string neighbours this field is an int. It defaults to 0 rather than null,
         * and its getter returns a primitive that can never be null.
         */
        private int strProjAuditStat;


        public int getStrProjAuditStat() {
            return strProjAuditStat;
        }

        public void setStrProjAuditStat(int strProjAuditStat) {
            this.strProjAuditStat = strProjAuditStat;
        }

        private String strMeetProjStartTime;
        public int getiMeetProjStatus() {
            return iMeetProjStatus;
        }

        public void setiMeetProjStatus(int iMeetProjStatus) {
            this.iMeetProjStatus = iMeetProjStatus;
        }
        /**
         * Being an int, an unset value reads as 0, which callers cannot tell apart from an
         * explicit 0.
         */
        private int iMeetProjStatus;

        public String getStrMeetProjStartTime() {
            return strMeetProjStartTime;
        }

        public void setStrMeetProjStartTime(String strMeetProjStartTime) {
            this.strMeetProjStartTime = strMeetProjStartTime;
        }


        /**
         * Null until setStrProjDirAry is called. Like the outer list, it is kept by reference, so
         * the caller that set it can still change its contents.
         */
        private List<ProjectListModelDataItem> strProjDirAry;

        public void setStrProjAuditStatus(String strProjAuditStatus) {
            this.strProjAuditStatus = strProjAuditStatus;
        }

        public String getStrProjAuditStatus() {
            return strProjAuditStatus;
        }

        public void setStrCreditLine(String strCreditLine) {
            this.strCreditLine = strCreditLine;
        }

        public void setStrOperProjIndexId(String strOperProjIndexId) {
            this.strOperProjIndexId = strOperProjIndexId;
        }

        public void setStrOperProjUserId(String strOperProjUserId) {
            this.strOperProjUserId = strOperProjUserId;
        }

        public void setStrProjId(String strProjId) {
            this.strProjId = strProjId;
        }

        public void setStrProjLoc(String strProjLoc) {
            this.strProjLoc = strProjLoc;
        }

        public void setStrProjLogon(String strProjLogon) {
            this.strProjLogon = strProjLogon;
        }

        public void setStrProjMoeryStatus(String strProjMoeryStatus) {
            this.strProjMoeryStatus = strProjMoeryStatus;
        }

        public void setStrProjName(String strProjName) {
            this.strProjName = strProjName;
        }

        public void setStrProjRegTime(String strProjRegTime) {
            this.strProjRegTime = strProjRegTime;
        }

        public void setStrProjStatus(String strProjStatus) {
            this.strProjStatus = strProjStatus;
        }

        public void setStrProjTraitInfo(String strProjTraitInfo) {
            this.strProjTraitInfo = strProjTraitInfo;
        }

        public void setStrProjUserId(String strProjUserId) {
            this.strProjUserId = strProjUserId;
        }

        public void setStrProjUserName(String strProjUserName) {
            this.strProjUserName = strProjUserName;
        }

        public void setStrProjUserPhoto(String strProjUserPhoto) {
            this.strProjUserPhoto = strProjUserPhoto;
        }

        public void setStrUpdateTime(String strUpdateTime) {
            this.strUpdateTime = strUpdateTime;
        }

        public void setStrProjDirAry(List<ProjectListModelDataItem> strProjDirAry) {
            this.strProjDirAry = strProjDirAry;
        }

        public String getStrCreditLine() {
            return strCreditLine;
        }

        public String getStrOperProjIndexId() {
            return strOperProjIndexId;
        }

        public String getStrOperProjUserId() {
            return strOperProjUserId;
        }

        public String getStrProjId() {
            return strProjId;
        }

        public String getStrProjLoc() {
            return strProjLoc;
        }

        public String getStrProjLogon() {
            return strProjLogon;
        }

        public String getStrProjMoeryStatus() {
            return strProjMoeryStatus;
        }

        public String getStrProjName() {
            return strProjName;
        }

        public String getStrProjRegTime() {
            return strProjRegTime;
        }

        public String getStrProjStatus() {
            return strProjStatus;
        }

        public String getStrProjTraitInfo() {
            return strProjTraitInfo;
        }

        public String getStrProjUserId() {
            return strProjUserId;
        }

        public String getStrProjUserName() {
            return strProjUserName;
        }

        public String getStrProjUserPhoto() {
            return strProjUserPhoto;
        }

        public String getStrUpdateTime() {
            return strUpdateTime;
        }

        public List<ProjectListModelDataItem> getStrProjDirAry() {
            return strProjDirAry;
        }

        /**
         * Inner class of ProjectListModelData, so each instance needs an enclosing entry. It pairs
         * an id string with a name string and does nothing with either.
         */
        public class ProjectListModelDataItem {
            private String strProjDirTempId;
            private String strProjDirTempName;

            public void setStrProjDirTempId(String strProjDirTempId) {
                this.strProjDirTempId = strProjDirTempId;
            }

            public void setStrProjDirTempName(String strProjDirTempName) {
                this.strProjDirTempName = strProjDirTempName;
            }

            public String getStrProjDirTempId() {
                return strProjDirTempId;
            }

            public String getStrProjDirTempName() {
                return strProjDirTempName;
            }
        }

    }
}
