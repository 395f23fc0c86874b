/*
 * Holds one nested result whose class pairs an int code and two strings with a list of per-user
 * entries, each entry carrying four strings. Access is through getter and setter pairs that store
 * and return values as given. Unlike ZanCancelModel, none of these classes implement Serializable,
 * so an instance cannot be put through Java serialization.
 */
package com.quarevio.lbjhinvestment.fragment.home.model;

import java.util.List;

/**
 * @Package com.quarevio.lbjhinvestment.fragment.home.model
 */
public class ZanDetail {
    private CtUserGetThumbFriendPersonInfoResultEntity Ct_UserGetThumbFriendPersonInfoResult;

    public void setCt_UserGetThumbFriendPersonInfoResult(CtUserGetThumbFriendPersonInfoResultEntity Ct_UserGetThumbFriendPersonInfoResult) {
        this.Ct_UserGetThumbFriendPersonInfoResult = Ct_UserGetThumbFriendPersonInfoResult;
    }

    public CtUserGetThumbFriendPersonInfoResultEntity getCt_UserGetThumbFriendPersonInfoResult() {
        return Ct_UserGetThumbFriendPersonInfoResult;
    }

    public static class CtUserGetThumbFriendPersonInfoResultEntity {
        private String _strInfoJson;
        private int iCode;
        private String _strDescJson;
        /**
         * Null until set_dyThumbUserInfo is called, so code that iterates it must handle null as
         * well as an empty list.
         */
        private List<DyThumbUserInfoEntity> _dyThumbUserInfo;

        public void set_strInfoJson(String _strInfoJson) {
            this._strInfoJson = _strInfoJson;
        }

        public void setICode(int iCode) {
            this.iCode = iCode;
        }

        public void set_strDescJson(String _strDescJson) {
            this._strDescJson = _strDescJson;
        }

        /**
         * Stores the caller's list reference without copying it, so later changes to that list
         * show through get_dyThumbUserInfo.
         */
        public void set_dyThumbUserInfo(List<DyThumbUserInfoEntity> _dyThumbUserInfo) {
            this._dyThumbUserInfo = _dyThumbUserInfo;
        }

        public String get_strInfoJson() {
            return _strInfoJson;
        }

        public int getICode() {
            return iCode;
        }

        public String get_strDescJson() {
            return _strDescJson;
        }

        /**
         * Returns the stored list itself, so changes made through the returned list alter this
         * object's state.
         */
        public List<DyThumbUserInfoEntity> get_dyThumbUserInfo() {
            return _dyThumbUserInfo;
        }

        /**
         * Declared static, so entries can be created without an outer instance. Every field is a
         * String, including the time value, which is kept as given with no parsing.
         */
        public static class DyThumbUserInfoEntity {
            private String _strCtUserPhoto;
            private String _strCtUserName;
            private String _strCtUserId;
            private String _strCtThumbTime;

            public void set_strCtUserPhoto(String _strCtUserPhoto) {
                this._strCtUserPhoto = _strCtUserPhoto;
            }

            public void set_strCtUserName(String _strCtUserName) {
                this._strCtUserName = _strCtUserName;
            }

            public void set_strCtUserId(String _strCtUserId) {
                this._strCtUserId = _strCtUserId;
            }

            public void set_strCtThumbTime(String _strCtThumbTime) {
                this._strCtThumbTime = _strCtThumbTime;
            }

            public String get_strCtUserPhoto() {
                return _strCtUserPhoto;
            }

            public String get_strCtUserName() {
                return _strCtUserName;
            }

            public String get_strCtUserId() {
                return _strCtUserId;
            }

            public String get_strCtThumbTime() {
                return _strCtThumbTime;
            }
        }
    }
}
