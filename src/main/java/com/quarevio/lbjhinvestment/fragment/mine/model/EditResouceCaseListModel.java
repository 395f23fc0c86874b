/*
 * Wraps one result object that holds an int code, two strings and a list of three-string items. It
 * has the same shape as EditResouceCaseExListModel, but its nested classes are separate types.
 * Both nested classes are inner, non-static classes, so each needs an enclosing instance to be
 * created. The accessors only store and return references, leaving null for unset objects and
 * lists and 0 for the code.
 */
package com.quarevio.lbjhinvestment.fragment.mine.model;

import java.util.List;

public class EditResouceCaseListModel {


    /**
     * Both accessors read and write this one field, although their names leave out the Ex that the
     * field name contains.
     */
    private EditResouceCaseModelData Ct_GetEntrpResIncubationCaseExResult;

    public void setCt_GetEntrpResIncubationCaseResult(EditResouceCaseModelData Ct_GetEntrpResIncubationCaseResult) {
        this.Ct_GetEntrpResIncubationCaseExResult = Ct_GetEntrpResIncubationCaseResult;
    }

    public EditResouceCaseModelData getCt_GetEntrpResIncubationCaseResult() {
        return Ct_GetEntrpResIncubationCaseExResult;
    }

    /**
     * Same members as the class of the same name in EditResouceCaseExListModel, but a distinct
     * inner type, so an instance of one cannot be assigned to the other; creating it takes
     * outer.new EditResouceCaseModelData().
     */
    public class EditResouceCaseModelData{
        private int iCode;
        private String _strInfoJson;
        private String _strDescJson;
        /**
         * The setter stores the caller's list object, so later changes to it are seen through the
         * getter; it is null, not empty, when never set.
         */
        private List<EditResouceCaseModelDataItem> ctIncubtionProjCaseinfo;

        public void setCtIncubtionProjCaseinfo(List<EditResouceCaseModelDataItem> ctIncubtionProjCaseinfo) {
            this.ctIncubtionProjCaseinfo = ctIncubtionProjCaseinfo;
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

        public List<EditResouceCaseModelDataItem> getCtIncubtionProjCaseinfo() {
            return ctIncubtionProjCaseinfo;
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
         * Inner class of EditResouceCaseModelData, so each item needs an existing data instance;
         * its three fields are Strings, including strIndex.
         */
        public class EditResouceCaseModelDataItem{
            private String strEntreProjImg;
            private String strEntreProjName;
            private String strIndex;

            public void setStrIndex(String strIndex) {
                this.strIndex = strIndex;
            }

            public void setStrEntreProjName(String strEntreProjName) {
                this.strEntreProjName = strEntreProjName;
            }

            public void setStrEntreProjImg(String strEntreProjImg) {
                this.strEntreProjImg = strEntreProjImg;
            }

            public String getStrIndex() {
                return strIndex;
            }

            public String getStrEntreProjName() {
                return strEntreProjName;
            }

            public String getStrEntreProjImg() {
                return strEntreProjImg;
            }
        }

    }


}
