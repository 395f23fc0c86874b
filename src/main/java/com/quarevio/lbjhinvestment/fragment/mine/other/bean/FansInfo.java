/*
 * Holds a list-shaped result. FansInfo wraps one FansInfoData, which carries an integer code, two
 * text fields and a list of FansInfoDataItem entries, each holding four strings and a boolean
 * flag. Callers chain getCt_GetUserFansInfoListResult(), getCtUserFansList() and an entry getter,
 * with each link null until it is set. The nested classes are inner classes, so each instance is
 * created through an instance of its enclosing class.
 */
package com.quarevio.lbjhinvestment.fragment.mine.other.bean;

import java.util.List;

public class FansInfo {

    private FansInfoData Ct_GetUserFansInfoListResult;

    public FansInfoData getCt_GetUserFansInfoListResult() {
        return Ct_GetUserFansInfoListResult;
    }

    public void setCt_GetUserFansInfoListResult(FansInfoData Ct_GetUserFansInfoListResult) {
        this.Ct_GetUserFansInfoListResult = Ct_GetUserFansInfoListResult;
    }

    public class FansInfoData {

        private int iCode;
        private String _strInfoJson;
        private String _strDescJson;
        /**
         * Returned as the stored reference without copying, so edits through the getter change
         * this object, and a list that was never set comes back as null rather than empty.
         */
        private List<FansInfoDataItem> ctUserFansList;

        public void set_strDescJson(String _strDescJson) {
            this._strDescJson = _strDescJson;
        }

        public void set_strInfoJson(String _strInfoJson) {
            this._strInfoJson = _strInfoJson;
        }

        public void setiCode(int iCode) {
            this.iCode = iCode;
        }

        public void setCtUserFansList(List<FansInfoDataItem> ctUserFansList) {
            this.ctUserFansList = ctUserFansList;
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

        public List<FansInfoDataItem> getCtUserFansList() {
            return ctUserFansList;
        }

        public class FansInfoDataItem {

            private String FansUserId;
            private String FansUserName;
            private String FansUserTime;
            /**
             * The accessors keep this spelling, setFanstUserPhoto and getFanstUserPhoto, so
             * callers must use them exactly as written.
             */
            private String FanstUserPhoto;

            /**
             * Defaults to false, so an entry whose flag was never set reads the same as one set to
             * false; it is read through isAttentFlag rather than a get accessor.
             */
            private boolean IsAttentFlag;

            public void setIsAttentFlag(boolean IsAttentFlag) {
                this.IsAttentFlag = IsAttentFlag;
            }

            public boolean isAttentFlag() {
                return IsAttentFlag;
            }

            public void setFansUserId(String FansUserId) {
                this.FansUserId = FansUserId;
            }

            public void setFansUserName(String FansUserName) {
                this.FansUserName = FansUserName;
            }

            public void setFansUserTime(String FansUserTime) {
                this.FansUserTime = FansUserTime;
            }

            public void setFanstUserPhoto(String FanstUserPhoto) {
                this.FanstUserPhoto = FanstUserPhoto;
            }

            public String getFansUserId() {
                return FansUserId;
            }

            public String getFansUserName() {
                return FansUserName;
            }

            public String getFansUserTime() {
                return FansUserTime;
            }

            public String getFanstUserPhoto() {
                return FanstUserPhoto;
            }
        }
    }
}
