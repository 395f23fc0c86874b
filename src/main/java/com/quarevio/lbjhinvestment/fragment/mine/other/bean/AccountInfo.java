/*
 * Holds one nested result. AccountInfo wraps a single AccountInfoData, which pairs an integer code
 * and two text fields with one AccountInfoDataitem of per-user string values. Callers reach a
 * value by chaining getCtGetUserAccountInfoResult(), get_ctcommaccountitem() and then an item
 * getter. Each link in that chain stays null until its setter runs, because nothing here
 * initializes it. Both nested classes are non-static inner classes, so each instance must be
 * created through an instance of its enclosing class.
 */
package com.quarevio.lbjhinvestment.fragment.mine.other.bean;

public class AccountInfo {

    private AccountInfoData CtGetUserAccountInfoResult;

    public void setCtGetUserAccountInfoResult(AccountInfoData CtGetUserAccountInfoResult) {
        this.CtGetUserAccountInfoResult = CtGetUserAccountInfoResult;
    }

    public AccountInfoData getCtGetUserAccountInfoResult() {
        return CtGetUserAccountInfoResult;
    }

    /**
     * As an inner class, AccountInfoData keeps a hidden reference to its AccountInfo and cannot be
     * built with a plain new from outside, so creating code needs the outerInstance.new
     * AccountInfoData() form.
     */
    public class AccountInfoData {

        /**
         * Defaults to 0 when never set, so a 0 read back cannot be told apart from a code that was
         * never assigned.
         */
        private int iCode;
        private String _strInfoJson;
        private String _strDescJson;
        /**
         * Holds a single item rather than a list, and get_ctcommaccountitem returns this same
         * reference, so changes made through it show up in this object.
         */
        private AccountInfoDataitem _ctcommaccountitem;

        public void setiCode(int iCode) {
            this.iCode = iCode;
        }

        public void set_strInfoJson(String _strInfoJson) {
            this._strInfoJson = _strInfoJson;
        }

        public void set_strDescJson(String _strDescJson) {
            this._strDescJson = _strDescJson;
        }

        public void set_ctcommaccountitem(AccountInfoDataitem _ctcommaccountitem) {
            this._ctcommaccountitem = _ctcommaccountitem;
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

        public AccountInfoDataitem get_ctcommaccountitem() {
            return _ctcommaccountitem;
        }

        public class AccountInfoDataitem {

            private String strCtUserPhone;
            private String strCtUserMail;
            private String strCtUseBusVouchr;
            private String strCtUserBasePwd;
            private String strCtUserCreditValue;
            private String strCtVirtualCurrency;
            /**
             * Held as a String despite its prefix, so callers must compare its text rather than
             * test a boolean value.
             */
            private String bIsApprove;

            public void setStrCtUserPhone(String strCtUserPhone) {
                this.strCtUserPhone = strCtUserPhone;
            }

            public void setStrCtUserMail(String strCtUserMail) {
                this.strCtUserMail = strCtUserMail;
            }

            public void setStrCtUseBusVouchr(String strCtUseBusVouchr) {
                this.strCtUseBusVouchr = strCtUseBusVouchr;
            }

            public String getStrCtUseBusVouchr() {
                return strCtUseBusVouchr;
            }

            public void setStrCtUserBasePwd(String strCtUserBasePwd) {
                this.strCtUserBasePwd = strCtUserBasePwd;
            }

            public String getStrCtUserBasePwd() {
                return strCtUserBasePwd;
            }

            public void setStrCtUserCreditValue(String strCtUserCreditValue) {
                this.strCtUserCreditValue = strCtUserCreditValue;
            }

            public void setStrCtVirtualCurrency(String strCtVirtualCurrency) {
                this.strCtVirtualCurrency = strCtVirtualCurrency;
            }

            public void setbIsApprove(String bIsApprove) {
                this.bIsApprove = bIsApprove;
            }

            public String getbIsApprove() {
                return bIsApprove;
            }

            public String getStrCtUserPhone() {
                return strCtUserPhone;
            }

            public String getStrCtUserMail() {
                return strCtUserMail;
            }

            public String getStrCtUserCreditValue() {
                return strCtUserCreditValue;
            }

            public String getStrCtVirtualCurrency() {
                return strCtVirtualCurrency;
            }
        }
    }
}
