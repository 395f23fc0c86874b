/*
 * Wraps one AddResouceIsModelData holding strDescJson, strInfoJson and iCode, with only setters
 * and getters and no checks.
 */
package com.quarevio.lbjhinvestment.fragment.mine.model;

public class AddResouceIsModel {
    private AddResouceIsModelData Ct_CreateEntrepResInfoResult;

    public void setCt_CreateEntrepResInfoResult(AddResouceIsModelData ct_CreateEntrepResInfoResult) {
        Ct_CreateEntrepResInfoResult = ct_CreateEntrepResInfoResult;
    }

    public AddResouceIsModelData getCt_CreateEntrepResInfoResult() {
        return Ct_CreateEntrepResInfoResult;
    }

    /**
     * A non-static inner class, so code must build it from an AddResouceIsModel instance, as in
     * outer.new AddResouceIsModelData(). Unlike several sibling models, its String fields have no
     * leading underscore.
     */
    public class AddResouceIsModelData {
        private String strDescJson;
        private String strInfoJson;
        private int iCode;

        public void setiCode(int iCode) {
            this.iCode = iCode;
        }

        public void setStrDescJson(String strDescJson) {
            this.strDescJson = strDescJson;
        }

        public void setStrInfoJson(String strInfoJson) {
            this.strInfoJson = strInfoJson;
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
    }
}
