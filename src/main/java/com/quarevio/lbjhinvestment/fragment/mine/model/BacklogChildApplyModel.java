/*
 * Wraps one BacklogChildApplyModelData, which holds strDescJson, strInfoJson, iCode and a list of
 * BacklogChildApplyModelDataItem entries, each a set of String values. Every member is a plain
 * setter or getter with no checks or defaults. References stay null and iCode stays 0 until set,
 * and values come back exactly as stored.
 */
package com.quarevio.lbjhinvestment.fragment.mine.model;

import java.util.List;

public class BacklogChildApplyModel {
    private BacklogChildApplyModelData Ct_GetUserApplyInfoResult;

    public void setCt_GetUserApplyInfoResult(BacklogChildApplyModelData ct_GetUserApplyInfoResult) {
        Ct_GetUserApplyInfoResult = ct_GetUserApplyInfoResult;
    }

    public BacklogChildApplyModelData getCt_GetUserApplyInfoResult() {
        return Ct_GetUserApplyInfoResult;
    }

    /**
     * A non-static inner class: it can only be created through an existing BacklogChildApplyModel,
     * as in outer.new BacklogChildApplyModelData(), and it holds a hidden reference to that
     * object.
     */
    public class BacklogChildApplyModelData {
        private String strDescJson;
        private String strInfoJson;
        private int iCode;
        /**
         * The setter stores the caller's list and the getter returns that same object, so changes
         * made through either reference are shared; a null list stays null.
         */
        private List<BacklogChildApplyModelDataItem> _ctEntrepResApplyInfoItem;

        public void setiCode(int iCode) {
            this.iCode = iCode;
        }

        public void setStrDescJson(String strDescJson) {
            this.strDescJson = strDescJson;
        }

        public void setStrInfoJson(String strInfoJson) {
            this.strInfoJson = strInfoJson;
        }

        public void set_ctEntrepResApplyInfoItem(List<BacklogChildApplyModelDataItem> _ctEntrepResApplyInfoItem) {
            this._ctEntrepResApplyInfoItem = _ctEntrepResApplyInfoItem;
        }

        public int getiCode() {
            return iCode;
        }

        public String getStrDescJson() {
            return strDescJson;
        }

        public String getStrInfoJson() {
            return strInfoJson;
        }

        public List<BacklogChildApplyModelDataItem> get_ctEntrepResApplyInfoItem() {
            return _ctEntrepResApplyInfoItem;
        }

        /**
         * Also non-static, so each item must be created from a BacklogChildApplyModelData
         * instance. Its fields are strProjName, strEntrepResRemark, strEntrepResId,
         * strEntrepResImg, strEntrepResName, strIndex, strEntrepResOwner and strEntrepResStatus,
         * all of type String.
         */
        public class BacklogChildApplyModelDataItem {
            private String strProjName;

            public String getStrProjName() {
                return strProjName;
            }

            public void setStrProjName(String strProjName) {
                this.strProjName = strProjName;
            }

            /**
             * These fields are declared after the strProjName accessors, and strEntrepResStatus
             * comes after all the getters. Java allows this, so any of them can be moved without
             * changing behaviour.
             */
            private String strEntrepResRemark;
            private String strEntrepResId;
            private String strEntrepResImg;
            private String strEntrepResName;
            private String strIndex;
            private String strEntrepResOwner;

            public void setStrEntrepResId(String strEntrepResId) {
                this.strEntrepResId = strEntrepResId;
            }

            public void setStrEntrepResImg(String strEntrepResImg) {
                this.strEntrepResImg = strEntrepResImg;
            }

            public void setStrEntrepResName(String strEntrepResName) {
                this.strEntrepResName = strEntrepResName;
            }

            public void setStrEntrepResOwner(String strEntrepResOwner) {
                this.strEntrepResOwner = strEntrepResOwner;
            }

            public void setStrEntrepResRemark(String strEntrepResRemark) {
                this.strEntrepResRemark = strEntrepResRemark;
            }

            public void setStrEntrepResStatus(String strEntrepResStatus) {
                this.strEntrepResStatus = strEntrepResStatus;
            }

            public void setStrIndex(String strIndex) {
                this.strIndex = strIndex;
            }

            public String getStrEntrepResId() {
                return strEntrepResId;
            }

            public String getStrEntrepResImg() {
                return strEntrepResImg;
            }

            public String getStrEntrepResName() {
                return strEntrepResName;
            }

            public String getStrEntrepResOwner() {
                return strEntrepResOwner;
            }

            public String getStrEntrepResRemark() {
                return strEntrepResRemark;
            }

            public String getStrEntrepResStatus() {
                return strEntrepResStatus;
            }

            public String getStrIndex() {
                return strIndex;
            }

            /**
             * Read by getStrEntrepResStatus and written by setStrEntrepResStatus above; its
             * position in the class body does not matter.
             */
            private String strEntrepResStatus;
        }
    }
}
