/*
 * Holds a list-shaped result. FriendInfo wraps one FriendInfoData, which carries an integer code,
 * two text fields and a list of FriendInfoDataItem entries, each holding four strings and a
 * boolean flag. An entry is read by chaining getCt_GetUserFriendInfoListResult(),
 * getCtUserFriendList() and an item getter, and each link stays null until its setter runs. Both
 * nested classes are non-static inner classes, so each one must be created through an instance of
 * the class that encloses it.
 */
package com.quarevio.lbjhinvestment.fragment.mine.other.bean;

import java.util.List;

public class FriendInfo {

    private FriendInfoData Ct_GetUserFriendInfoListResult;

    public FriendInfoData getCt_GetUserFriendInfoListResult() {
        return Ct_GetUserFriendInfoListResult;
    }

    public void setCt_GetUserFriendInfoListResult(FriendInfoData Ct_GetUserFriendInfoListResult) {
        this.Ct_GetUserFriendInfoListResult = Ct_GetUserFriendInfoListResult;
    }

    public class FriendInfoData {

        private int iCode;
        private String _strInfoJson;
        private String _strDescJson;
        /**
         * Getter and setter pass the same List reference straight through, so a caller's changes
         * to the list affect this object, and a list that was never set is null rather than empty.
         */
        private List<FriendInfoDataItem> ctUserFriendList;

        public void set_strDescJson(String _strDescJson) {
            this._strDescJson = _strDescJson;
        }

        public void set_strInfoJson(String _strInfoJson) {
            this._strInfoJson = _strInfoJson;
        }

        public void setiCode(int iCode) {
            this.iCode = iCode;
        }

        public List<FriendInfoDataItem> getCtUserFriendList() {
            return ctUserFriendList;
        }

        public void setCtUserFriendList(List<FriendInfoDataItem> ctUserFriendList) {
            this.ctUserFriendList = ctUserFriendList;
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

        /**
         * As an inner class, each FriendInfoDataItem holds a reference to the FriendInfoData it
         * was created through.
         */
        public class FriendInfoDataItem {

            private String FriendsUserId;
            private String FriendsUserName;
            private String FriendsUserPhoto;
            private String FriendsUserTime;

            /**
             * Defaults to false when never set, so an unset flag and a false flag look the same;
             * it is read through isAttentFlag, whose name drops the Is prefix of the field.
             */
            private boolean IsAttentFlag;

            public void setIsAttentFlag(boolean IsAttentFlag) {
                this.IsAttentFlag = IsAttentFlag;
            }

            public boolean isAttentFlag() {
                return IsAttentFlag;
            }

            public void setFriendsUserId(String FriendsUserId) {
                this.FriendsUserId = FriendsUserId;
            }

            public void setFriendsUserName(String FriendsUserName) {
                this.FriendsUserName = FriendsUserName;
            }

            public void setFriendsUserPhoto(String FriendsUserPhoto) {
                this.FriendsUserPhoto = FriendsUserPhoto;
            }

            public void setFriendsUserTime(String FriendsUserTime) {
                this.FriendsUserTime = FriendsUserTime;
            }

            public String getFriendsUserId() {
                return FriendsUserId;
            }

            public String getFriendsUserName() {
                return FriendsUserName;
            }

            public String getFriendsUserPhoto() {
                return FriendsUserPhoto;
            }

            public String getFriendsUserTime() {
                return FriendsUserTime;
            }
        }
    }
}
