/*
 * Data holder with three levels: ChatBean wraps a ChatBeanData holding two strings, an int code
 * and a list of ChatBeanDataItem entries, each with seven string fields. The accessors only store
 * and return values. Each level overrides toString, and ChatBean's output nests ChatBeanData's,
 * which in turn prints the list through each item's own toString.
 */
package com.quarevio.lbjhinvestment.bean;

import java.util.List;

public class ChatBean {

    private ChatBeanData CtGetFriendRequestResult;

    @Override
    public String toString() {
        return "ChatBean{" +
                "CtGetFriendRequestResult=" + CtGetFriendRequestResult +
                '}';
    }

    public void setCtGetFriendRequestResult(ChatBeanData CtGetFriendRequestResult) {
        this.CtGetFriendRequestResult = CtGetFriendRequestResult;
    }

    public ChatBeanData getCtGetFriendRequestResult() {
        return CtGetFriendRequestResult;
    }

    /**
     * ChatBeanData and ChatBeanDataItem are inner, not static, classes. Each instance holds a
     * hidden reference to its enclosing object, so in Java one can only be constructed through an
     * enclosing instance, as in bean.new ChatBeanData().
     */
    public class ChatBeanData {

        private String _strDescJson;
        private String _strInfoJson;
        private int iCode;
        private List<ChatBeanDataItem> ctUserfriendRequestItem;

        @Override
        public String toString() {
            return "ChatBeanData{" +
                    "_strDescJson='" + _strDescJson + '\'' +
                    ", _strInfoJson='" + _strInfoJson + '\'' +
                    ", iCode=" + iCode +
                    ", ctUserfriendRequestItem=" + ctUserfriendRequestItem +
                    '}';
        }

        public void set_strDescJson(String _strDescJson) {
            this._strDescJson = _strDescJson;
        }

        public void set_strInfoJson(String _strInfoJson) {
            this._strInfoJson = _strInfoJson;
        }

        /**
         * The accessors for iCode are setiCode and getiCode with a lowercase i, unlike the
         * setICode and getICode pairs in the other beans.
         */
        public void setiCode(int iCode) {
            this.iCode = iCode;
        }

        public void setCtUserfriendRequestItem(List<ChatBeanDataItem> ctUserfriendRequestItem) {
            this.ctUserfriendRequestItem = ctUserfriendRequestItem;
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

        public List<ChatBeanDataItem> getCtUserfriendRequestItem() {
            return ctUserfriendRequestItem;
        }

        public class ChatBeanDataItem {

            private String Ct_Index;
            private String Ct_UserAgreeStat;
            private String Ct_UserFriendId;
            private String Ct_UserName;
            private String Ct_UserPhoto;
            private String Ct_UserAddmsg;

            /**
             * Prints five fields; Ct_UserAddmsg and Ct_UserTime do not appear in this output.
             */
            @Override
            public String toString() {
                return "ChatBeanDataItem{" +
                        "Ct_Index='" + Ct_Index + '\'' +
                        ", Ct_UserAgreeStat='" + Ct_UserAgreeStat + '\'' +
                        ", Ct_UserFriendId='" + Ct_UserFriendId + '\'' +
                        ", Ct_UserName='" + Ct_UserName + '\'' +
                        ", Ct_UserPhoto='" + Ct_UserPhoto + '\'' +
                        '}';
            }

            public String getCt_UserAddmsg() {
                return Ct_UserAddmsg;
            }

            public void setCt_UserAddmsg(String ct_UserAddmsg) {
                Ct_UserAddmsg = ct_UserAddmsg;
            }

            public String getCt_UserTime() {
                return Ct_UserTime;
            }

            public void setCt_UserTime(String ct_UserTime) {
                Ct_UserTime = ct_UserTime;
            }

            /**
             * Declared after its accessors, which Java allows because field order does not affect
             * access. It is null until set.
             */
            private String Ct_UserTime;

            public void setCt_Index(String Ct_Index) {
                this.Ct_Index = Ct_Index;
            }

            public void setCt_UserAgreeStat(String Ct_UserAgreeStat) {
                this.Ct_UserAgreeStat = Ct_UserAgreeStat;
            }

            public void setCt_UserFriendId(String Ct_UserFriendId) {
                this.Ct_UserFriendId = Ct_UserFriendId;
            }

            public void setCt_UserName(String Ct_UserName) {
                this.Ct_UserName = Ct_UserName;
            }

            public void setCt_UserPhoto(String Ct_UserPhoto) {
                this.Ct_UserPhoto = Ct_UserPhoto;
            }

            public String getCt_Index() {
                return Ct_Index;
            }

            public String getCt_UserAgreeStat() {
                return Ct_UserAgreeStat;
            }

            public String getCt_UserFriendId() {
                return Ct_UserFriendId;
            }

            public String getCt_UserName() {
                return Ct_UserName;
            }

            public String getCt_UserPhoto() {
                return Ct_UserPhoto;
            }
        }
    }
}
