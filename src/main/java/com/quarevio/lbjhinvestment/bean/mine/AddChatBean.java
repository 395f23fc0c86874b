/*
 * Holds one result wrapper whose only field points to an AddChatBeanData, which carries two
 * strings and an int code. Nothing here goes beyond getters and setters.
 */
package com.quarevio.lbjhinvestment.bean.mine;

public class AddChatBean {
    /**
     * This field is null until the setter runs, because nothing in this class creates the nested
     * object itself.
     */
    private AddChatBeanData CtAgreeToFriendRequestResult;

    public void setCtAgreeToFriendRequestResult(AddChatBeanData ct_AgreeToFriendRequestResult) {
        CtAgreeToFriendRequestResult = ct_AgreeToFriendRequestResult;
    }

    public AddChatBeanData getCtAgreeToFriendRequestResult() {
        return CtAgreeToFriendRequestResult;
    }

    /**
     * AddChatBeanData is a non-static inner class, so each instance needs an enclosing
     * AddChatBean, built as outer.new AddChatBeanData().
     */
    public class AddChatBeanData {
        private String _strDescJson;
        private String _strInfoJson;
        private int iCode;

        public String get_strDescJson() {
            return _strDescJson;
        }

        public String get_strInfoJson() {
            return _strInfoJson;
        }

        public int getiCode() {
            return iCode;
        }

        public void set_strDescJson(String _strDescJson) {
            this._strDescJson = _strDescJson;
        }

        public void set_strInfoJson(String _strInfoJson) {
            this._strInfoJson = _strInfoJson;
        }

        public void setiCode(int iCode) {
            this.iCode = iCode;
        }
    }
}
