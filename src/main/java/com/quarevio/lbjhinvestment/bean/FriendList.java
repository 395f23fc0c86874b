/*
 * Data holder with three levels: FriendList wraps a result entity with two strings, an int code
 * and a list of items, each item with five strings and two booleans. Fields are public and most
 * also have getters and setters, so callers may use either route; neither copies nor checks
 * values.
 */
package com.quarevio.lbjhinvestment.bean;

import java.util.List;

//好友列表
public class FriendList {

    /**
     * Being public, this field can be read or replaced directly as well as through the accessors
     * below.
     */
    public CtGetUserFriendListInfoV1ResultEntity Ct_GetUserFriendListInfoV1Result;

    public CtGetUserFriendListInfoV1ResultEntity getCt_GetUserFriendListInfoV1Result() {
        return Ct_GetUserFriendListInfoV1Result;
    }

    public void setCt_GetUserFriendListInfoV1Result(CtGetUserFriendListInfoV1ResultEntity ct_GetUserFriendListInfoV1Result) {
        Ct_GetUserFriendListInfoV1Result = ct_GetUserFriendListInfoV1Result;
    }

    /**
     * The nested classes are static, so each can be constructed without an enclosing FriendList.
     */
    public static class CtGetUserFriendListInfoV1ResultEntity {

        public String _strDescJson;
        public String _strInfoJson;
        public int iCode;
        public List<CtUserfriendItemEntity> ctUserfriendItem;

        public String get_strDescJson() {
            return _strDescJson;
        }

        public void set_strDescJson(String _strDescJson) {
            this._strDescJson = _strDescJson;
        }

        public String get_strInfoJson() {
            return _strInfoJson;
        }

        public void set_strInfoJson(String _strInfoJson) {
            this._strInfoJson = _strInfoJson;
        }

        public int getICode() {
            return iCode;
        }

        public void setICode(int iCode) {
            this.iCode = iCode;
        }

        public List<CtUserfriendItemEntity> getCtUserfriendItem() {
            return ctUserfriendItem;
        }

        public void setCtUserfriendItem(List<CtUserfriendItemEntity> ctUserfriendItem) {
            this.ctUserfriendItem = ctUserfriendItem;
        }

        public static class CtUserfriendItemEntity {

            public String Ct_UserCtId;
            public String Ct_UserDesc;
            public String Ct_UserName;
            public String Ct_UserPhoto;
            public String Ct_UserRule;
            /**
             * Its accessors are isBIsJoinFlag and setBIsJoinFlag, keeping the b prefix.
             */
            public boolean bIsJoinFlag;
            /**
             * Unlike the other fields, isSelect has no getter or setter, so it is reachable only
             * as a public field, and it is false until set.
             */
            public boolean isSelect;

            public String getCt_UserCtId() {
                return Ct_UserCtId;
            }

            public void setCt_UserCtId(String Ct_UserCtId) {
                this.Ct_UserCtId = Ct_UserCtId;
            }

            public String getCt_UserDesc() {
                return Ct_UserDesc;
            }

            public void setCt_UserDesc(String Ct_UserDesc) {
                this.Ct_UserDesc = Ct_UserDesc;
            }

            public String getCt_UserName() {
                return Ct_UserName;
            }

            public void setCt_UserName(String Ct_UserName) {
                this.Ct_UserName = Ct_UserName;
            }

            public String getCt_UserPhoto() {
                return Ct_UserPhoto;
            }

            public void setCt_UserPhoto(String Ct_UserPhoto) {
                this.Ct_UserPhoto = Ct_UserPhoto;
            }

            public String getCt_UserRule() {
                return Ct_UserRule;
            }

            public void setCt_UserRule(String Ct_UserRule) {
                this.Ct_UserRule = Ct_UserRule;
            }

            public boolean isBIsJoinFlag() {
                return bIsJoinFlag;
            }

            public void setBIsJoinFlag(boolean bIsJoinFlag) {
                this.bIsJoinFlag = bIsJoinFlag;
            }
        }
    }
}
