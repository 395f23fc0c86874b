/*
 * Wraps one BacklogChildPendingIsModelData holding strDescJson, strInfoJson and iCode, with plain
 * setters and getters and no list or other payload.
 */
package com.quarevio.lbjhinvestment.fragment.mine.model;

public class BacklogChildPendingIsModel {
    private BacklogChildPendingIsModelData Ct_PersonDisposeTaskInfoResult;

    public void setCt_PersonDisposeTaskInfoResult(BacklogChildPendingIsModelData ct_PersonDisposeTaskInfoResult) {
        Ct_PersonDisposeTaskInfoResult = ct_PersonDisposeTaskInfoResult;
    }

    public BacklogChildPendingIsModelData getCt_PersonDisposeTaskInfoResult() {
        return Ct_PersonDisposeTaskInfoResult;
    }

    /**
     * A non-static inner class, so it must be created from a BacklogChildPendingIsModel instance,
     * as in outer.new BacklogChildPendingIsModelData(). iCode reads 0 and both strings read null
     * until their setters run.
     */
    public class BacklogChildPendingIsModelData {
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
