/*
 * Mirrors a label query reply. The wrapper holds one LabelData with a status code, two string
 * fields and a list of items. Each item pairs a label text with its id.
 */
package com.quarevio.lbjhinvestment.fragment.home.release;

import java.util.List;

public class Label {
    private LabelData Ct_UserGetDynamicLableResult;

    public void setCt_UserGetDynamicLableResult(LabelData ct_UserGetDynamicLableResult) {
        Ct_UserGetDynamicLableResult = ct_UserGetDynamicLableResult;
    }

    public LabelData getCt_UserGetDynamicLableResult() {
        return Ct_UserGetDynamicLableResult;
    }

    /**
     * This is an inner, non-static class. Creating one in code therefore needs an instance of
     * Label, and each LabelDataItem likewise needs a LabelData.
     */
    public class LabelData{
        private List<LabelDataItem> _AuditDynamicAry;
        private int iCode;
        private String _strInfoJson;
        private String _strDescJson;

        public void setiCode(int iCode) {
            this.iCode = iCode;
        }

        public void set_strInfoJson(String _strInfoJson) {
            this._strInfoJson = _strInfoJson;
        }

        public void set_strDescJson(String _strDescJson) {
            this._strDescJson = _strDescJson;
        }

        public void set_AuditDynamicAry(List<LabelDataItem> _AuditDynamicAry) {
            this._AuditDynamicAry = _AuditDynamicAry;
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

        public List<LabelDataItem> get_AuditDynamicAry() {
            return _AuditDynamicAry;
        }

        /**
         * Pairs a label's display text with its id. The class has only plain getters and setters.
         */
        public class LabelDataItem{
            private String strDynamicLable;
            private String strLableId;

            public void setStrDynamicLable(String strDynamicLable) {
                this.strDynamicLable = strDynamicLable;
            }

            public void setStrLableId(String strLableId) {
                this.strLableId = strLableId;
            }

            public String getStrLableId() {

                return strLableId;
            }

            public String getStrDynamicLable() {

                return strDynamicLable;
            }
        }
    }
}
