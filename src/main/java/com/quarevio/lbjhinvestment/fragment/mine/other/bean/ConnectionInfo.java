/*
 * Holds a list-shaped result. ConnectionInfo wraps one CtGetUserNetWorkExtensionInfoResultEntity,
 * which carries an integer code, two text fields and a list of CtUserMachFriendItemEntity entries
 * of four strings each. Callers reach an entry by chaining
 * getCt_GetUserNetWorkExtensionInfoResult(), get_ctUserMachFriendItem() and an entry getter, and
 * every link is null until its setter runs. Both nested classes are static, so either one can be
 * created on its own without an enclosing instance.
 */
package com.quarevio.lbjhinvestment.fragment.mine.other.bean;

import java.util.List;

public class ConnectionInfo {

    private CtGetUserNetWorkExtensionInfoResultEntity Ct_GetUserNetWorkExtensionInfoResult;

    public void setCt_GetUserNetWorkExtensionInfoResult(CtGetUserNetWorkExtensionInfoResultEntity Ct_GetUserNetWorkExtensionInfoResult) {
        this.Ct_GetUserNetWorkExtensionInfoResult = Ct_GetUserNetWorkExtensionInfoResult;
    }

    public CtGetUserNetWorkExtensionInfoResultEntity getCt_GetUserNetWorkExtensionInfoResult() {
        return Ct_GetUserNetWorkExtensionInfoResult;
    }

    public static class CtGetUserNetWorkExtensionInfoResultEntity {

        private int iCode;
        private String _strInfoJson;
        private String _strDescJson;
        /**
         * The getter hands back this exact List, so changes made through it alter this object, and
         * a list that was never set is null rather than empty.
         */
        private List<CtUserMachFriendItemEntity> _ctUserMachFriendItem;

        public void set_strDescJson(String _strDescJson) {
            this._strDescJson = _strDescJson;
        }

        public void set_strInfoJson(String _strInfoJson) {
            this._strInfoJson = _strInfoJson;
        }

        /**
         * Accessors use the ICode spelling, as in CannelAttenInfo, rather than the iCode form of
         * the inner-class beans.
         */
        public void setICode(int iCode) {
            this.iCode = iCode;
        }

        public void set_ctUserMachFriendItem(List<CtUserMachFriendItemEntity> _ctUserMachFriendItem) {
            this._ctUserMachFriendItem = _ctUserMachFriendItem;
        }

        public String get_strDescJson() {
            return _strDescJson;
        }

        public String get_strInfoJson() {
            return _strInfoJson;
        }

        public int getICode() {
            return iCode;
        }

        public List<CtUserMachFriendItemEntity> get_ctUserMachFriendItem() {
            return _ctUserMachFriendItem;
        }

        /**
         * Static, unlike the item classes in FansInfo and FriendInfo, so no reference to an outer
         * object is kept with each entry.
         */
        public static class CtUserMachFriendItemEntity {

            private String strFriendId;
            private String strFriendName;
            private String strFriendPhoto;
            private String strFriendRegTime;

            public void setStrFriendId(String strFriendId) {
                this.strFriendId = strFriendId;
            }

            public void setStrFriendName(String strFriendName) {
                this.strFriendName = strFriendName;
            }

            public void setStrFriendPhoto(String strFriendPhoto) {
                this.strFriendPhoto = strFriendPhoto;
            }

            public void setStrFriendRegTime(String strFriendRegTime) {
                this.strFriendRegTime = strFriendRegTime;
            }

            public String getStrFriendId() {
                return strFriendId;
            }

            public String getStrFriendName() {
                return strFriendName;
            }

            public String getStrFriendPhoto() {
                return strFriendPhoto;
            }

            public String getStrFriendRegTime() {
                return strFriendRegTime;
            }
        }
    }
}
