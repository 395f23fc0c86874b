/*
 * Carries a registration or login reply as flat fields: a flag, profile strings, a result code,
 * description and info strings, a login id and four StrRly values. Each accessor only stores or
 * returns its field, with no checks. toString renders the whole object for logging or debugging.
 */
package com.quarevio.lbjhinvestment.fragment.login.registered.model;

public class RegisterInfo {

    //是否v用户
    private String BisVFlag;
    //个人签名
    private String StrCtUserNick;
    /**
     * A primitive int, so it reads 0 until setICode is called.
     */
    private int ICode;
    private String StrCtUserPost;
    private String StrCyUserRule;
    /**
     * The same description and info pair as the other reply holders, here in capitalised form with
     * getStr-prefixed getters.
     */
    private String StrDescJson;
    private String StrInfoJson;
    /**
     * Returned unchanged by getStrLoginIdJson; nothing here parses it.
     */
    private String StrLoginIdJson;
    private String StrRlySubAccountSid;
    private String StrRlySubToke;
    /**
     * The odd casing is carried into its accessors, getStrRlyVoiPWd and setStrRlyVoiPWd.
     */
    private String StrRlyVoiPWd;
    private String StrRlyVoipAccount;
    private String StrUserPhoto;

    /**
     * The flag is kept as a String rather than a boolean, so callers must compare its text
     * themselves.
     */
    public String getBisVFlag() {
        return BisVFlag;
    }

    public void setBisVFlag(String bisVFlag) {
        BisVFlag = bisVFlag;
    }

    /**
     * The setters are grouped ahead of the getters below. Each one assigns as given, so null and
     * empty strings are stored unchanged.
     */
    public void setStrCtUserNick(String strCtUserNick) {
        StrCtUserNick = strCtUserNick;
    }

    public void setICode(int ICode) {
        this.ICode = ICode;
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

    public String getStrCtUserNick() {
        return StrCtUserNick;
    }

    public int getICode() {
        return ICode;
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

    /**
     * Concatenates every field in declaration order, with Strings in single quotes and ICode
     * unquoted. With only ICode set to 0, the output begins RegisterInfo{BisVFlag='null',
     * StrCtUserNick='null', ICode=0, and null shows for each unset String.
     */
    @Override
    public String toString() {
        return "RegisterInfo{" +
                "BisVFlag='" + BisVFlag + '\'' +
                ", StrCtUserNick='" + StrCtUserNick + '\'' +
                ", ICode=" + ICode +
                ", StrCtUserPost='" + StrCtUserPost + '\'' +
                ", StrCyUserRule='" + StrCyUserRule + '\'' +
                ", StrDescJson='" + StrDescJson + '\'' +
                ", StrInfoJson='" + StrInfoJson + '\'' +
                ", StrLoginIdJson='" + StrLoginIdJson + '\'' +
                ", StrRlySubAccountSid='" + StrRlySubAccountSid + '\'' +
                ", StrRlySubToke='" + StrRlySubToke + '\'' +
                ", StrRlyVoiPWd='" + StrRlyVoiPWd + '\'' +
                ", StrRlyVoipAccount='" + StrRlyVoipAccount + '\'' +
                ", StrUserPhoto='" + StrUserPhoto + '\'' +
                '}';
    }
}
