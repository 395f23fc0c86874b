/*
 * Holds one integer code, two text fields and a nested entity with seven text attributes. Each
 * value is reached only through a plain setter and getter pair, with no checks or conversion.
 * Callers fill an instance through the setters and read it back through the getters. Nothing is
 * computed, so a field that was never set reads as null, or as 0 for the code.
 */
package com.quarevio.lbjhinvestment.fragment.mine.model;

public class OldEntrepreneurModel {

    /**
     * Kept as a reference to the nested entity and stays null until setUserEntrepEditView is
     * called, so callers must check for null before reading its attributes.
     */
    private UserEntrepEditViewEntity UserEntrepEditView;
    /**
     * A primitive int, so it reads 0 rather than null when never set; a caller cannot tell an
     * explicit 0 from a missing value.
     */
    private int iCode;
    private String strDescJson;
    private String strInfoJson;

    public void setUserEntrepEditView(UserEntrepEditViewEntity UserEntrepEditView) {
        this.UserEntrepEditView = UserEntrepEditView;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void setStrDescJson(String strDescJson) {
        this.strDescJson = strDescJson;
    }

    public void setStrInfoJson(String strInfoJson) {
        this.strInfoJson = strInfoJson;
    }

    public UserEntrepEditViewEntity getUserEntrepEditView() {
        return UserEntrepEditView;
    }

    public int getICode() {
        return iCode;
    }

    public String getStrDescJson() {
        return strDescJson;
    }

    public String getStrInfoJson() {
        return strInfoJson;
    }

    /**
     * Declared static, so instances can be built on their own without an OldEntrepreneurModel.
     * Each of the seven string attributes is stored exactly as given, including null or empty.
     */
    public static class UserEntrepEditViewEntity {

        private String _strUserEconomy;
        private String _strUserExperience;
        private String _strUserFaceTime;
        private String _strUserFamAttitude;
        private String _strUserIntend;
        private String _strUserIntoMoney;
        private String _strUserStatus;

        public void set_strUserEconomy(String _strUserEconomy) {
            this._strUserEconomy = _strUserEconomy;
        }

        public void set_strUserExperience(String _strUserExperience) {
            this._strUserExperience = _strUserExperience;
        }

        public void set_strUserFaceTime(String _strUserFaceTime) {
            this._strUserFaceTime = _strUserFaceTime;
        }

        public void set_strUserFamAttitude(String _strUserFamAttitude) {
            this._strUserFamAttitude = _strUserFamAttitude;
        }

        public void set_strUserIntend(String _strUserIntend) {
            this._strUserIntend = _strUserIntend;
        }

        public void set_strUserIntoMoney(String _strUserIntoMoney) {
            this._strUserIntoMoney = _strUserIntoMoney;
        }

        public void set_strUserStatus(String _strUserStatus) {
            this._strUserStatus = _strUserStatus;
        }

        public String get_strUserEconomy() {
            return _strUserEconomy;
        }

        public String get_strUserExperience() {
            return _strUserExperience;
        }

        public String get_strUserFaceTime() {
            return _strUserFaceTime;
        }

        public String get_strUserFamAttitude() {
            return _strUserFamAttitude;
        }

        public String get_strUserIntend() {
            return _strUserIntend;
        }

        public String get_strUserIntoMoney() {
            return _strUserIntoMoney;
        }

        public String get_strUserStatus() {
            return _strUserStatus;
        }
    }
}
