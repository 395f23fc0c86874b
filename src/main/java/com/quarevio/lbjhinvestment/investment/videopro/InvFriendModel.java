/*
 * Plain data holder for a friend-list reply: a status code, two JSON string fields and a list of
 * friend entries, each with account fields, display fields and a selection flag. The accessors
 * only read and write fields; nothing here checks or converts values.
 */
package com.quarevio.lbjhinvestment.investment.videopro;

import java.util.List;

public class InvFriendModel{

    private String _strDescJson;
    /**
     * Status code of the reply, exposed through getICode and setICode.
     */
    private int iCode;
    private String _strInfoJson;
    /**
     * Friend entries; this stays null until setCtUserfriendItem is called, since nothing here
     * creates the list.
     */
    private List<CtUserfriendItemEntity> ctUserfriendItem;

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

    /**
     * One friend entry. Its string fields hold whatever their setters were given, and the class
     * does no parsing.
     */
    public static class CtUserfriendItemEntity {

        private String Ct_RlySubAccountSid;
        private String Ct_RlySubToken;
        private String Ct_RlyVoipAccount;
        private String Ct_RlyVoipPwd;
        private String Ct_UserCtId;
        private String Ct_UserDesc;
        private String Ct_UserName;
        private String Ct_UserPhoto;
        /**
         * Public and mutable, with no accessor, so list code can toggle it directly; it defaults
         * to false.
         */
        public boolean isSelect;
        private String Ct_UserRule;
        /**
         * Stays false until setBIsJoinFlag is called; the getter is named isBIsJoinFlag after the
         * field.
         */
        private boolean bIsJoinFlag;

        public String getCt_RlySubAccountSid() {
            return Ct_RlySubAccountSid;
        }

        public void setCt_RlySubAccountSid(String Ct_RlySubAccountSid) {
            this.Ct_RlySubAccountSid = Ct_RlySubAccountSid;
        }

        public String getCt_RlySubToken() {
            return Ct_RlySubToken;
        }

        public void setCt_RlySubToken(String Ct_RlySubToken) {
            this.Ct_RlySubToken = Ct_RlySubToken;
        }

        public String getCt_RlyVoipAccount() {
            return Ct_RlyVoipAccount;
        }

        public void setCt_RlyVoipAccount(String Ct_RlyVoipAccount) {
            this.Ct_RlyVoipAccount = Ct_RlyVoipAccount;
        }

        public String getCt_RlyVoipPwd() {
            return Ct_RlyVoipPwd;
        }

        public void setCt_RlyVoipPwd(String Ct_RlyVoipPwd) {
            this.Ct_RlyVoipPwd = Ct_RlyVoipPwd;
        }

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

        /**
         * Prints only desc, name and rule, so the ids, photo, account and token fields never
         * appear in text built from it.
         */
        @Override
        public String toString() {
            return "CtUserfriendItemEntity{" +
                    ", Ct_UserDesc='" + Ct_UserDesc + '\'' +
                    ", Ct_UserName='" + Ct_UserName + '\'' +
                    ", Ct_UserRule='" + Ct_UserRule + '\'' +
                    '}';
        }
    }
}
