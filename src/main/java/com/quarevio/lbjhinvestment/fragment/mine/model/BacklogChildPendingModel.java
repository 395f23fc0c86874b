/*
 * Wraps one BacklogChildPendingModelData, which holds strDescJson, strInfoJson, iCode and a list
 * of BacklogChildPendingModelDataItem entries with nine String values each. Data passes in through
 * setters and out through getters unchanged, and nothing checks, converts or derives a value.
 * References are null and iCode is 0 until set.
 */
package com.quarevio.lbjhinvestment.fragment.mine.model;

import java.util.List;

public class BacklogChildPendingModel {

    private BacklogChildPendingModelData Ct_GetUserTaskInfoResult;

    public void setCt_GetUserTaskInfoResult(BacklogChildPendingModelData Ct_GetUserTaskInfoResult) {
        this.Ct_GetUserTaskInfoResult = Ct_GetUserTaskInfoResult;
    }

    public BacklogChildPendingModelData getCt_GetUserTaskInfoResult() {
        return Ct_GetUserTaskInfoResult;
    }

    /**
     * A non-static inner class: it must be built from a BacklogChildPendingModel instance, as in
     * outer.new BacklogChildPendingModelData(), and it keeps a hidden reference to that object.
     */
    public class BacklogChildPendingModelData {

        private String strDescJson;
        private String strInfoJson;
        private int iCode;
        /**
         * Null until set_ctUserTaskWaitInfoItem runs. An empty list and a null list stay distinct,
         * so code that reads it must handle both.
         */
        private List<BacklogChildPendingModelDataItem> _ctUserTaskWaitInfoItem;

        public void setiCode(int iCode) {
            this.iCode = iCode;
        }

        public void setStrDescJson(String strDescJson) {
            this.strDescJson = strDescJson;
        }

        public void setStrInfoJson(String strInfoJson) {
            this.strInfoJson = strInfoJson;
        }

        /**
         * Keeps the caller's list reference rather than a copy, so later edits to that list show
         * up through get_ctUserTaskWaitInfoItem.
         */
        public void set_ctUserTaskWaitInfoItem(List<BacklogChildPendingModelDataItem> _ctUserTaskWaitInfoItem) {
            this._ctUserTaskWaitInfoItem = _ctUserTaskWaitInfoItem;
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

        public List<BacklogChildPendingModelDataItem> get_ctUserTaskWaitInfoItem() {
            return _ctUserTaskWaitInfoItem;
        }

        /**
         * Also non-static, so each item needs a BacklogChildPendingModelData instance to be
         * created; it keeps only String fields and has no logic beyond its accessors.
         */
        public class BacklogChildPendingModelDataItem {
            /**
             * strResjName and its accessors sit apart from the other eight fields, which are
             * declared below them; declaration order has no effect on behaviour.
             */
            private String strResjName;

            public String getStrResjName() {
                return strResjName;
            }

            public void setStrResjName(String strResjName) {
                this.strResjName = strResjName;
            }

            /**
             * Each of these eight fields is read and written only by its own getter and setter
             * below, with no rule linking fields, so setting one never changes another.
             */
            private String strDisposeStatus;
            private String strIndex;
            private String strProjCrtUserMail;
            private String strProjCrtUserName;
            private String strProjCrtUserPhone;
            private String strProjId;
            private String strProjImage;
            private String strProjName;

            public void setStrDisposeStatus(String strDisposeStatus) {
                this.strDisposeStatus = strDisposeStatus;
            }

            public void setStrIndex(String strIndex) {
                this.strIndex = strIndex;
            }

            public void setStrProjCrtUserMail(String strProjCrtUserMail) {
                this.strProjCrtUserMail = strProjCrtUserMail;
            }

            public void setStrProjCrtUserName(String strProjCrtUserName) {
                this.strProjCrtUserName = strProjCrtUserName;
            }

            public void setStrProjCrtUserPhone(String strProjCrtUserPhone) {
                this.strProjCrtUserPhone = strProjCrtUserPhone;
            }

            public void setStrProjId(String strProjId) {
                this.strProjId = strProjId;
            }

            public void setStrProjImage(String strProjImage) {
                this.strProjImage = strProjImage;
            }

            public void setStrProjName(String strProjName) {
                this.strProjName = strProjName;
            }

            public String getStrDisposeStatus() {
                return strDisposeStatus;
            }

            public String getStrIndex() {
                return strIndex;
            }

            public String getStrProjCrtUserMail() {
                return strProjCrtUserMail;
            }

            public String getStrProjCrtUserName() {
                return strProjCrtUserName;
            }

            public String getStrProjCrtUserPhone() {
                return strProjCrtUserPhone;
            }

            public String getStrProjId() {
                return strProjId;
            }

            public String getStrProjImage() {
                return strProjImage;
            }

            public String getStrProjName() {
                return strProjName;
            }
        }
    }
}
