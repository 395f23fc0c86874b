/*
 * Mirrors the JSON in the class comment for a report reply: the outer object holds one data object
 * carrying an int code and two text fields, each behind a plain setter and getter.
 */
package com.quarevio.lbjhinvestment.bean;

public class NetDiscoverActivityDetailReport {

    /**
     * Ct_UserReportActiveResult : {"iCode":0,"_strInfoJson":"string","_strDescJson":"string"}
     */

    private NetDiscoverActivityDetailReportData Ct_UserReportActiveResult;

    public void setCt_UserReportActiveResult(NetDiscoverActivityDetailReportData Ct_UserReportActiveResult) {
        this.Ct_UserReportActiveResult = Ct_UserReportActiveResult;
    }

    public NetDiscoverActivityDetailReportData getCt_UserReportActiveResult() {
        return Ct_UserReportActiveResult;
    }

    /**
     * Non-static inner class, so an instance needs an enclosing report object and is created as
     * report.new NetDiscoverActivityDetailReportData().
     */
    public class NetDiscoverActivityDetailReportData{
        /**
         * iCode : 0
         * _strInfoJson : string
         * _strDescJson : string
         */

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

        /**
         * Returns 0 when the code was never set, since the field is a primitive int.
         */
        public int getiCode() {
            return iCode;
        }

        public String get_strInfoJson() {
            return _strInfoJson;
        }

        public String get_strDescJson() {
            return _strDescJson;
        }
    }
}
