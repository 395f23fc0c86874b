/*
 * Holds one ActivityPersonListData, which carries _strDescJson, _strInfoJson, iCode and a list of
 * ActivityPersonListDataItem entries, each with four String values. All members are plain setters
 * and getters with no checks. Nothing is filled in until the setters are called, and null
 * references stay null.
 */
package com.quarevio.lbjhinvestment.fragment.mine.model;

import java.util.List;

public class ActivityPersonList {

    private ActivityPersonListData Ct_GetActiveReportUserListResult;

    public void setCt_GetActiveReportUserListResult(ActivityPersonListData Ct_GetActiveReportUserListResult) {
        this.Ct_GetActiveReportUserListResult = Ct_GetActiveReportUserListResult;
    }

    public ActivityPersonListData getCt_GetActiveReportUserListResult() {
        return Ct_GetActiveReportUserListResult;
    }

    /**
     * An inner class, not static: creating one in code needs an existing ActivityPersonList, as in
     * outer.new ActivityPersonListData(), and each instance keeps a hidden reference to that outer
     * object.
     */
    public class ActivityPersonListData {

        private String _strDescJson;
        private String _strInfoJson;
        private int iCode;

        /**
         * The getter hands back this same list reference, so edits to the returned list change the
         * stored data.
         */
        private List<ActivityPersonListDataItem> UserActiveReportItem;

        public void setiCode(int iCode) {
            this.iCode = iCode;
        }

        public void set_strInfoJson(String _strInfoJson) {
            this._strInfoJson = _strInfoJson;
        }

        public void set_strDescJson(String _strDescJson) {
            this._strDescJson = _strDescJson;
        }

        public void setUserActiveReportItem(List<ActivityPersonListDataItem> UserActiveReportItem) {
            this.UserActiveReportItem = UserActiveReportItem;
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

        public List<ActivityPersonListDataItem> getUserActiveReportItem() {
            return UserActiveReportItem;
        }

        /**
         * Also a non-static inner class, so it needs an ActivityPersonListData instance to be
         * created. Three of its fields are declared after the accessors, which Java allows.
         */
        public class ActivityPersonListDataItem {
            private String strCtUserId;

            public void setStrCtUserId(String strCtUserId) {
                this.strCtUserId = strCtUserId;
            }

            public void setStrCtUserName(String strCtUserName) {
                this.strCtUserName = strCtUserName;
            }

            public void setStrCtUserPhoto(String strCtUserPhoto) {
                this.strCtUserPhoto = strCtUserPhoto;
            }

            public void setStrCtRpTime(String strCtRpTime) {
                this.strCtRpTime = strCtRpTime;
            }

            public String getStrCtUserId() {
                return strCtUserId;
            }

            public String getStrCtUserName() {
                return strCtUserName;
            }

            public String getStrCtUserPhoto() {
                return strCtUserPhoto;
            }

            public String getStrCtRpTime() {
                return strCtRpTime;
            }

            private String strCtUserName;
            private String strCtUserPhoto;
            private String strCtRpTime;
        }
    }
}
