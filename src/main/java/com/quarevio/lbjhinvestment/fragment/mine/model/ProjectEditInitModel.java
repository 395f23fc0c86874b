/*
 * Holds an integer code, two text fields and one data object. The data object has twelve text
 * attributes, a finance-level id/name pair, a status id/name pair and three lists of index/value
 * pairs. Unlike the sibling models, the nested data class and its five item classes are non-static
 * inner classes. Each data object therefore needs an enclosing ProjectEditInitModel to be
 * constructed, and each item needs an enclosing data object. All members are plain setters and
 * getters that store and return references as given.
 */
package com.quarevio.lbjhinvestment.fragment.mine.model;

import java.util.List;

public class ProjectEditInitModel {

    private ProjectEditInitModelData _projeditinititem;
    /**
     * A primitive int, so it reads 0 when never set. Its accessors are setiCode and getiCode with
     * a lower-case i, whereas the other models use setICode and getICode.
     */
    private int iCode;
    private String _strInfoJson;
    private String _strDescJson;

    public void set_projeditinititem(ProjectEditInitModelData _projeditinititem) {
        this._projeditinititem = _projeditinititem;
    }

    /**
     * Returns the stored data object, or null if set_projeditinititem was never called, so callers
     * should check before reading its fields.
     */
    public ProjectEditInitModelData get_projeditinititem() {
        return _projeditinititem;
    }

    public void setiCode(int iCode) {
        this.iCode = iCode;
    }

    public void set_strInfoJson(String _strInfoJson) {
        this._strInfoJson = _strInfoJson;
    }

    public void set_strDescJson(String _strDescJson) {
        this._strDescJson = _strDescJson;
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
     * A non-static inner class, so outside ProjectEditInitModel it can only be created as
     * outerInstance.new ProjectEditInitModelData(). Each instance keeps a hidden reference to its
     * enclosing model.
     */
    public class ProjectEditInitModelData {

        private String strCtUserId;
        private String strCtProjViedo;
        private String strCtProjName;
        private String strCtProjLoc;
        private String strCtProjIndex;
        private String strCtProjImage;
        private String strCtProjFincancNum;
        private String strCtProjFinance;
        private String strCtProjFinaceScale;
        private String strCtProjDetails;
        private String strCtProjDescribe;
        private String strCtProjBpPlan;
        /**
         * Despite the str prefix, this field holds an Item1 object carrying a finance-level id and
         * name, not a String; its getter and setter use the same type.
         */
        private ProjectEditInitModelDataItem1 strCtProjFinanceLevel;
        /**
         * Holds a status id/name pair as one Item2 object and stays null until setCtProjStatusObj
         * runs.
         */
        private ProjectEditInitModelDataItem2 CtProjStatusObj;
        /**
         * The three lists all hold index/value string pairs of the same shape, but each uses its
         * own item class, so an Item3 cannot be put into the Item4 or Item5 list.
         */
        private List<ProjectEditInitModelDataItem3> CtProjCommonSummonRes;
        private List<ProjectEditInitModelDataItem4> CtProjCommonProjImage;
        private List<ProjectEditInitModelDataItem5> CtProjCommonDir;

        public void setStrCtUserId(String strCtUserId) {
            this.strCtUserId = strCtUserId;
        }

        public void setStrCtProjViedo(String strCtProjViedo) {
            this.strCtProjViedo = strCtProjViedo;
        }

        public void setStrCtProjName(String strCtProjName) {
            this.strCtProjName = strCtProjName;
        }

        public void setStrCtProjLoc(String strCtProjLoc) {
            this.strCtProjLoc = strCtProjLoc;
        }

        public void setStrCtProjIndex(String strCtProjIndex) {
            this.strCtProjIndex = strCtProjIndex;
        }

        public void setStrCtProjImage(String strCtProjImage) {
            this.strCtProjImage = strCtProjImage;
        }

        public void setStrCtProjFincancNum(String strCtProjFincancNum) {
            this.strCtProjFincancNum = strCtProjFincancNum;
        }

        public void setStrCtProjFinance(String strCtProjFinance) {
            this.strCtProjFinance = strCtProjFinance;
        }

        public void setStrCtProjFinaceScale(String strCtProjFinaceScale) {
            this.strCtProjFinaceScale = strCtProjFinaceScale;
        }

        public void setStrCtProjDetails(String strCtProjDetails) {
            this.strCtProjDetails = strCtProjDetails;
        }

        public void setStrCtProjDescribe(String strCtProjDescribe) {
            this.strCtProjDescribe = strCtProjDescribe;
        }

        public void setStrCtProjBpPlan(String strCtProjBpPlan) {
            this.strCtProjBpPlan = strCtProjBpPlan;
        }

        /**
         * Stores the reference directly, so later changes to the passed Item1 are visible through
         * getStrCtProjFinanceLevel.
         */
        public void setStrCtProjFinanceLevel(ProjectEditInitModelDataItem1 strCtProjFinanceLevel) {
            this.strCtProjFinanceLevel = strCtProjFinanceLevel;
        }

        public void setCtProjStatusObj(ProjectEditInitModelDataItem2 CtProjStatusObj) {
            this.CtProjStatusObj = CtProjStatusObj;
        }

        /**
         * Keeps the caller's list rather than a copy, so the caller and this object share it;
         * passing null leaves the getter returning null.
         */
        public void setCtProjCommonSummonRes(List<ProjectEditInitModelDataItem3> CtProjCommonSummonRes) {
            this.CtProjCommonSummonRes = CtProjCommonSummonRes;
        }

        public void setCtProjCommonProjImage(List<ProjectEditInitModelDataItem4> CtProjCommonProjImage) {
            this.CtProjCommonProjImage = CtProjCommonProjImage;
        }

        public void setCtProjCommonDir(List<ProjectEditInitModelDataItem5> CtProjCommonDir) {
            this.CtProjCommonDir = CtProjCommonDir;
        }

        public String getStrCtUserId() {
            return strCtUserId;
        }

        public String getStrCtProjViedo() {
            return strCtProjViedo;
        }

        public String getStrCtProjName() {
            return strCtProjName;
        }

        public String getStrCtProjLoc() {
            return strCtProjLoc;
        }

        public String getStrCtProjIndex() {
            return strCtProjIndex;
        }

        public String getStrCtProjImage() {
            return strCtProjImage;
        }

        public String getStrCtProjFincancNum() {
            return strCtProjFincancNum;
        }

        public String getStrCtProjFinance() {
            return strCtProjFinance;
        }

        public String getStrCtProjFinaceScale() {
            return strCtProjFinaceScale;
        }

        public String getStrCtProjDetails() {
            return strCtProjDetails;
        }

        public String getStrCtProjDescribe() {
            return strCtProjDescribe;
        }

        public String getStrCtProjBpPlan() {
            return strCtProjBpPlan;
        }

        public ProjectEditInitModelDataItem1 getStrCtProjFinanceLevel() {
            return strCtProjFinanceLevel;
        }

        public ProjectEditInitModelDataItem2 getCtProjStatusObj() {
            return CtProjStatusObj;
        }

        public List<ProjectEditInitModelDataItem3> getCtProjCommonSummonRes() {
            return CtProjCommonSummonRes;
        }

        public List<ProjectEditInitModelDataItem4> getCtProjCommonProjImage() {
            return CtProjCommonProjImage;
        }

        /**
         * Returns the shared list itself, so adding or removing items through it changes this
         * object's contents.
         */
        public List<ProjectEditInitModelDataItem5> getCtProjCommonDir() {
            return CtProjCommonDir;
        }

        /**
         * An inner class of ProjectEditInitModelData, so building one needs a data instance, for
         * example data.new ProjectEditInitModelDataItem1().
         */
        public class ProjectEditInitModelDataItem1 {

            private String CtProjFinanceLevId;
            private String CtProjFinanceLevName;

            public void setCtProjFinanceLevId(String CtProjFinanceLevId) {
                this.CtProjFinanceLevId = CtProjFinanceLevId;
            }

            public void setCtProjFinanceLevName(String CtProjFinanceLevName) {
                this.CtProjFinanceLevName = CtProjFinanceLevName;
            }

            public String getCtProjFinanceLevId() {
                return CtProjFinanceLevId;
            }

            public String getCtProjFinanceLevName() {
                return CtProjFinanceLevName;
            }
        }

        /**
         * Same id/name pair shape as Item1 but used for status, and it also needs an enclosing
         * data instance to be created.
         */
        public class ProjectEditInitModelDataItem2 {

            private String projstatusId;
            private String projstatusName;

            public void setProjstatusId(String projstatusId) {
                this.projstatusId = projstatusId;
            }

            public void setProjstatusName(String projstatusName) {
                this.projstatusName = projstatusName;
            }

            public String getProjstatusId() {
                return projstatusId;
            }

            public String getProjstatusName() {
                return projstatusName;
            }
        }

        /**
         * The element type of CtProjCommonSummonRes; strIndex and strValues are kept as strings
         * with no parsing or range check.
         */
        public class ProjectEditInitModelDataItem3 {

            private String strIndex;
            private String strValues;

            public void setStrIndex(String strIndex) {
                this.strIndex = strIndex;
            }

            public void setStrValues(String strValues) {
                this.strValues = strValues;
            }

            public String getStrIndex() {
                return strIndex;
            }

            public String getStrValues() {
                return strValues;
            }
        }

        /**
         * The element type of CtProjCommonProjImage. Its setters are declared in a different order
         * than in Item3 and Item5, which has no effect on behaviour.
         */
        public class ProjectEditInitModelDataItem4 {

            private String strIndex;
            private String strValues;

            public void setStrValues(String strValues) {
                this.strValues = strValues;
            }

            public void setStrIndex(String strIndex) {
                this.strIndex = strIndex;
            }

            public String getStrIndex() {
                return strIndex;
            }

            public String getStrValues() {
                return strValues;
            }
        }

        /**
         * The element type of CtProjCommonDir, with the same two string fields as Item3 and Item4.
         */
        public class ProjectEditInitModelDataItem5 {

            private String strIndex;
            private String strValues;

            public void setStrIndex(String strIndex) {
                this.strIndex = strIndex;
            }

            public void setStrValues(String strValues) {
                this.strValues = strValues;
            }

            public String getStrIndex() {
                return strIndex;
            }

            public String getStrValues() {
                return strValues;
            }
        }
    }
}
