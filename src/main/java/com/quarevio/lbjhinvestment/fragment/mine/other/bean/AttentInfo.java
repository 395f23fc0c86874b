/*
 * Holds a list-shaped result. AttentInfo wraps one AttentInfoData, which carries an integer code,
 * two text fields and a list of AttentInfoDataItem entries of five strings each. Reading an entry
 * means chaining getCt_GetUserAttentInfoListResult(), getCtUserAttentionList() and an item getter,
 * and every link is null until it is set. The nested classes are inner classes, so each instance
 * is created through an instance of the class around it.
 */
package com.quarevio.lbjhinvestment.fragment.mine.other.bean;

import java.util.List;

public class AttentInfo {

    private AttentInfoData Ct_GetUserAttentInfoListResult;

    public void setCt_GetUserAttentInfoListResult(AttentInfoData Ct_GetUserAttentInfoListResult) {
        this.Ct_GetUserAttentInfoListResult = Ct_GetUserAttentInfoListResult;
    }

    public AttentInfoData getCt_GetUserAttentInfoListResult() {
        return Ct_GetUserAttentInfoListResult;
    }

    public class AttentInfoData {

        /**
         * Reads as 0 until setiCode runs, so an unset code and a code of 0 look the same.
         */
        private int iCode;
        private String _strInfoJson;
        private String _strDescJson;
        /**
         * Stored and returned as the same List reference with no copy, so adding or removing
         * through the getter changes this object, and a list that was never set comes back as null
         * rather than empty.
         */
        private List<AttentInfoDataItem> ctUserAttentionList;

        public void set_strDescJson(String _strDescJson) {
            this._strDescJson = _strDescJson;
        }

        public void set_strInfoJson(String _strInfoJson) {
            this._strInfoJson = _strInfoJson;
        }

        public void setiCode(int iCode) {
            this.iCode = iCode;
        }

        public void setCtUserAttentionList(List<AttentInfoDataItem> ctUserAttentionList) {
            this.ctUserAttentionList = ctUserAttentionList;
        }

        public String get_strDescJson() {
            return _strDescJson;
        }

        public String get_strInfoJson() {
            return _strInfoJson;
        }

        public int getiCode() {
            return iCode;
        }

        public List<AttentInfoDataItem> getCtUserAttentionList() {
            return ctUserAttentionList;
        }

        public class AttentInfoDataItem {

            private String AttentUserId;
            private String AttentUserName;
            private String AttentUserPhoto;
            private String AttentUserTime;
            /**
             * Kept as a String, unlike the boolean IsAttentFlag in the fan and friend items, so
             * callers must compare its text.
             */
            private String IsAttention;

            public void setAttentUserName(String AttentUserName) {
                this.AttentUserName = AttentUserName;
            }

            public void setAttentUserId(String AttentUserId) {
                this.AttentUserId = AttentUserId;
            }

            public void setAttentUserPhoto(String AttentUserPhoto) {
                this.AttentUserPhoto = AttentUserPhoto;
            }

            public void setAttentUserTime(String AttentUserTime) {
                this.AttentUserTime = AttentUserTime;
            }

            public void setIsAttention(String IsAttention) {
                this.IsAttention = IsAttention;
            }

            public String getAttentUserName() {
                return AttentUserName;
            }

            public String getAttentUserId() {
                return AttentUserId;
            }

            public String getAttentUserPhoto() {
                return AttentUserPhoto;
            }

            public String getAttentUserTime() {
                return AttentUserTime;
            }

            public String getIsAttention() {
                return IsAttention;
            }
        }
    }
}
