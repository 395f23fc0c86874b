/*
 * Holds the parsed reply listing friends that can be mentioned. One result object carries a
 * numeric code, two text fields and a list of friend entries, each with an id, a name and a photo.
 * Callers reach the entries through getCt_ToMsgGetUserFriendInfoAryResult followed by
 * get_CtCallFriendListItem, and both steps can return null when the reply lacks the key.
 */
package com.quarevio.lbjhinvestment.fragment.home.model;

import java.util.List;

public class DynamicFriendModel {

    /**
     * The field name mirrors the reply's top-level key, so renaming it breaks name-based binding.
     */
    private CtToMsgGetUserFriendInfoAryResultEntity Ct_ToMsgGetUserFriendInfoAryResult;

    public void setCt_ToMsgGetUserFriendInfoAryResult(CtToMsgGetUserFriendInfoAryResultEntity Ct_ToMsgGetUserFriendInfoAryResult) {
        this.Ct_ToMsgGetUserFriendInfoAryResult = Ct_ToMsgGetUserFriendInfoAryResult;
    }

    public CtToMsgGetUserFriendInfoAryResultEntity getCt_ToMsgGetUserFriendInfoAryResult() {
        return Ct_ToMsgGetUserFriendInfoAryResult;
    }

    public static class CtToMsgGetUserFriendInfoAryResultEntity {

        private String _strInfoJson;
        private String _strDescJson;
        private int iCode;
        /**
         * The leading capital after the underscore is part of the key name, and it carries into
         * the accessor names.
         */
        private List<CtCallFriendListItemEntity> _CtCallFriendListItem;

        public void set_strInfoJson(String _strInfoJson) {
            this._strInfoJson = _strInfoJson;
        }

        public void set_strDescJson(String _strDescJson) {
            this._strDescJson = _strDescJson;
        }

        public void setICode(int iCode) {
            this.iCode = iCode;
        }

        public void set_CtCallFriendListItem(List<CtCallFriendListItemEntity> _CtCallFriendListItem) {
            this._CtCallFriendListItem = _CtCallFriendListItem;
        }

        public String get_strInfoJson() {
            return _strInfoJson;
        }

        public String get_strDescJson() {
            return _strDescJson;
        }

        /**
         * Reads 0 when the reply omits the code, the same value callers treat as success.
         */
        public int getICode() {
            return iCode;
        }

        public List<CtCallFriendListItemEntity> get_CtCallFriendListItem() {
            return _CtCallFriendListItem;
        }

        /**
         * One friend entry. All three fields are plain Strings that stay null when absent.
         */
        public static class CtCallFriendListItemEntity {

            private String strCallFriendId;
            private String strCallFriendName;
            private String strCallFriendPhoto;

            public void setStrCallFriendPhoto(String strCallFriendPhoto) {
                this.strCallFriendPhoto = strCallFriendPhoto;
            }

            public String getStrCallFriendPhoto() {
                return strCallFriendPhoto;
            }

            public void setStrCallFriendId(String strCallFriendId) {
                this.strCallFriendId = strCallFriendId;
            }

            public void setStrCallFriendName(String strCallFriendName) {
                this.strCallFriendName = strCallFriendName;
            }

            public String getStrCallFriendId() {
                return strCallFriendId;
            }

            public String getStrCallFriendName() {
                return strCallFriendName;
            }
        }
    }
}
