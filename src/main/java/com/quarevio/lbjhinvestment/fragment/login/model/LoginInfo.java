/*
 * Holds the login reply that the ResultCallback in LoginFragment fills in. LoginFragment reads
 * ICode to choose the outcome, and on success copies the nickname, photo, signature,
 * _IsUserValidate, StrLoginIdJson and strUserRongToken into preferences. Every field has a plain
 * getter and setter and no other logic.
 */
package com.quarevio.lbjhinvestment.fragment.login.model;

public class LoginInfo {
    /**
     * As a primitive int it defaults to 0 when never set, the same value LoginFragment treats as a
     * successful login.
     */
    private int ICode;
    /**
     * LoginFragment stores this value under both the NICK and username keys.
     */
    private String StrCtUserNick;
    private String StrCtUserPost;
    private String StrCyUserRule;
    private String StrDescJson;
    private String StrInfoJson;
    /**
     * LoginFragment saves this as UID and also passes it to MobclickAgent.onProfileSignIn.
     */
    private String StrLoginIdJson;
    private String StrRlySubAccountSid;
    private String StrRlySubToke;
    private String StrRlyVoiPWd;
    private String StrRlyVoipAccount;
    private String StrUserPhoto;
    private String StrPersonsignue;

    /**
     * This setter sits above the BisVFlag field it writes; Java field order has no effect on it.
     */
    public void setBisVFlag(String bisVFlag) {
        BisVFlag = bisVFlag;
    }

    private String BisVFlag;
    /**
     * Unlike the other fields it starts with a lowercase letter; LoginFragment writes it to both
     * TOKEN and RYTOKEN.
     */
    private String strUserRongToken;
    /**
     * Kept as a String and stored unchanged under the ISVIP key.
     */
    private String _IsUserValidate;

    public String getStrUserRongToken() {
        return strUserRongToken;
    }

    public void setStrUserRongToken(String strUserRongToken) {
        this.strUserRongToken = strUserRongToken;
    }

    public String get_IsUserValidate() {
        return _IsUserValidate;
    }

    public void set_IsUserValidate(String _IsUserValidate) {
        this._IsUserValidate = _IsUserValidate;
    }

    public String getStrPersonsignue() {
        return StrPersonsignue;
    }

    public void setStrPersonsignue(String strPersonsignue) {
        StrPersonsignue = strPersonsignue;
    }

    public String getBisVFlag() {
        return BisVFlag;
    }

    /**
     * Returns a primitive, so the chained comparisons in LoginFragment never meet a null code.
     */
    public int getICode() {
        return ICode;
    }

    public String getStrCtUserNick() {
        return StrCtUserNick;
    }

    public String getStrCtUserPost() {
        return StrCtUserPost;
    }

    public String getStrCyUserRule() {
        return StrCyUserRule;
    }

    public String getStrDescJson() {
        return StrDescJson;
    }

    public String getStrInfoJson() {
        return StrInfoJson;
    }

    public String getStrLoginIdJson() {
        return StrLoginIdJson;
    }

    public String getStrRlySubAccountSid() {
        return StrRlySubAccountSid;
    }

    public String getStrRlySubToke() {
        return StrRlySubToke;
    }

    public String getStrRlyVoiPWd() {
        return StrRlyVoiPWd;
    }

    public String getStrRlyVoipAccount() {
        return StrRlyVoipAccount;
    }

    public String getStrUserPhoto() {
        return StrUserPhoto;
    }

    public void setICode(int ICode) {
        this.ICode = ICode;
    }

    public void setStrCtUserNick(String strCtUserNick) {
        StrCtUserNick = strCtUserNick;
    }

    public void setStrCtUserPost(String strCtUserPost) {
        StrCtUserPost = strCtUserPost;
    }

    public void setStrCyUserRule(String strCyUserRule) {
        StrCyUserRule = strCyUserRule;
    }

    public void setStrDescJson(String strDescJson) {
        StrDescJson = strDescJson;
    }

    public void setStrInfoJson(String strInfoJson) {
        StrInfoJson = strInfoJson;
    }

    public void setStrLoginIdJson(String strLoginIdJson) {
        StrLoginIdJson = strLoginIdJson;
    }

    public void setStrRlySubAccountSid(String strRlySubAccountSid) {
        StrRlySubAccountSid = strRlySubAccountSid;
    }

    public void setStrRlySubToke(String strRlySubToke) {
        StrRlySubToke = strRlySubToke;
    }

    public void setStrRlyVoiPWd(String strRlyVoiPWd) {
        StrRlyVoiPWd = strRlyVoiPWd;
    }

    public void setStrRlyVoipAccount(String strRlyVoipAccount) {
        StrRlyVoipAccount = strRlyVoipAccount;
    }

    public void setStrUserPhoto(String strUserPhoto) {
        StrUserPhoto = strUserPhoto;
    }
}
