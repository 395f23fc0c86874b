/*
 * Wraps one result object that holds an int code, two strings and a list of items, each item
 * carrying three strings. Both nested classes are inner, non-static classes, so an
 * EditResouceCaseModelData can only be created through an EditResouceCaseExListModel instance, and
 * each item only through a data instance. The accessors just store and return references, giving
 * null for unset objects and lists and 0 for the code.
 */
package com.quarevio.lbjhinvestment.fragment.mine.model;

import java.util.List;

public class EditResouceCaseExListModel {

    private EditResouceCaseModelData Ct_GetEntrpResIncubationCaseExResult;

    public void setCt_GetEntrpResIncubationCaseExResult(EditResouceCaseModelData Ct_GetEntrpResIncubationCaseExResult) {
        this.Ct_GetEntrpResIncubationCaseExResult = Ct_GetEntrpResIncubationCaseExResult;
    }

    public EditResouceCaseModelData getCt_GetEntrpResIncubationCaseExResult() {
        return Ct_GetEntrpResIncubationCaseExResult;
    }

    /**
     * Non-static, so each instance keeps a hidden reference to its enclosing
     * EditResouceCaseExListModel, and code that builds one must write outer.new
     * EditResouceCaseModelData().
     */
    public class EditResouceCaseModelData{

        private int iCode;
        private String _strInfoJson;
        private String _strDescJson;

        /**
         * The setter keeps the caller's list, so edits made to it after setting show through the
         * getter; an unset list is null, not empty.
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
         * Also an inner class, so creating an item requires an existing EditResouceCaseModelData;
         * strIndex is a String, so any numeric use needs parsing.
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
