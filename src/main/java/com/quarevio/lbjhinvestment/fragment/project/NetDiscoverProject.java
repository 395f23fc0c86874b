/*
 * Holds a list of project summaries together with three top-level fields: iCode, _strDescJson and
 * _strInfoJson. Each CtUserProjectItemEntity summary keeps text fields and may carry a list of
 * Item entries, each holding an id and a name. Every accessor only stores or returns the field,
 * with no checks and no copying, so a field that was never set reads as null, or as 0 for iCode.
 * ProjectAdapter reads the summary fields to fill one list row per entity.
 */
package com.quarevio.lbjhinvestment.fragment.project;

import java.util.List;

/**
 * Only silences unused-member warnings at compile time and changes nothing at run time;
 * NetDiscoverProjectDetail carries no such annotation.
 */
@SuppressWarnings("unused")
public class NetDiscoverProject {

    /**
     * A primitive int, so it reads 0 until setICode runs, and an unset value cannot be told apart
     * from an explicit 0.
     */
    private int iCode;
    private String _strDescJson;
    private String _strInfoJson;
    /**
     * Kept by reference: the setter stores the caller's list and the getter hands back that same
     * object, so adding or removing entries through either side changes what the other sees.
     */
    private List<CtUserProjectItemEntity> _CtUserProjectItem;

    public String get_strInfoJson() {
        return _strInfoJson;
    }

    public void set_strInfoJson(String _strInfoJson) {
        this._strInfoJson = _strInfoJson;
    }

    public String get_strDescJson() {
        return _strDescJson;
    }

    public void set_strDescJson(String _strDescJson) {
        this._strDescJson = _strDescJson;
    }

    public int getICode() {
        return iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public List<CtUserProjectItemEntity> get_CtUserProjectItem() {
        return _CtUserProjectItem;
    }

    public void set_CtUserProjectItem(List<CtUserProjectItemEntity> _CtUserProjectItem) {
        this._CtUserProjectItem = _CtUserProjectItem;
    }


    /**
     * Static nested, so it can be created without a NetDiscoverProject instance. Every field
     * except strProjDirAry is a String, including strCreditLine, which ProjectAdapter prints after
     * a fixed text prefix instead of treating it as a number.
     */
    public static class CtUserProjectItemEntity {
        /**
         * strProjName : 项目名称
         * strProjId : 项目id
         * strProjLogon : 项目logo
         * strProjLoc : 项目Lv
         * strProjStatus : 查询类型（项目ID或者个人id）
         * strProjMoeryStatus : 获投状态
         * strCreditLine : 融资多少万
         * strProjDescInfo : 项目描述
         * strProjRegTime : 注册时间
         * strProjTraitInfo : 项目特色
         * strUpdateTime : 数据更新时间
         */

        private String strProjName;
        private String strProjId;
        private String strProjLogon;
        private String strProjLoc;
        private String strProjStatus;
        private String strProjMoeryStatus;
        private String strCreditLine;
        private String strProjDescInfo;
        private String strProjRegTime;
        private String strProjTraitInfo;
        /**
         * A List of Item despite the str prefix, and null until set. ProjectAdapter reads only the
         * strProjDirTempName of each entry, and only when the list holds zero to three entries.
         */
        private List<Item> strProjDirAry;
        private String strUpdateTime;

        public String getStrProjDescInfo() {
            return strProjDescInfo;
        }

        public void setStrProjDescInfo(String strProjDescInfo) {
            this.strProjDescInfo = strProjDescInfo;
        }

        public void setStrCreditLine(String strCreditLine) {
            this.strCreditLine = strCreditLine;
        }

        public List<Item> getStrProjDirAry() {
            return strProjDirAry;
        }

        public void setStrProjDirAry(List<Item> strProjDirAry) {
            this.strProjDirAry = strProjDirAry;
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

        public void setStrUpdateTime(String strUpdateTime) {
            this.strUpdateTime = strUpdateTime;
        }

        public String getStrCreditLine() {
            return strCreditLine;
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

        public String getStrUpdateTime() {
            return strUpdateTime;
        }


        /**
         * Not static, so every Item belongs to an enclosing CtUserProjectItemEntity instance. Code
         * outside that class must create one as entity.new Item() rather than new Item().
         */
        public class Item {

            /**
             * The id and the name are set independently; nothing here keeps them consistent or
             * requires both to be present.
             */
            private String strProjDirTempId;
            private String strProjDirTempName;

            public String getStrProjDirTempId() {
                return strProjDirTempId;
            }
            public String getStrProjDirTempName() {
                return strProjDirTempName;
            }

            public void setStrProjDirTempId(String strProjDirTempId) {
                this.strProjDirTempId = strProjDirTempId;
            }
            public void setStrProjDirTempName(String strProjDirTempName) {
                this.strProjDirTempName = strProjDirTempName;
            }
        }
    }
}
