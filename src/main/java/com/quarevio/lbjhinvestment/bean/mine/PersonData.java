/*
 * Groups one person's data: an int code, two strings, lists of four record types, a list of
 * Integers, and one detail object that itself nests a further record. Every record type is a
 * non-static inner class, so each must be created through an enclosing instance.
 * PersonDataItemData is created through a PersonDataItem, and the other record types through a
 * PersonData. None of the classes checks or copies what it stores, so each getter hands back the
 * stored value or reference as is, and unset object fields stay null.
 */
package com.quarevio.lbjhinvestment.bean.mine;

import java.util.List;

public class PersonData {
    /**
     * A primitive, so an unset code reads 0.
     */
    private int iCode;
    private String _strInfoJson;
    private String _strDescJson;
    /**
     * The list references are stored as passed and returned as is. A change made through one
     * holder of a list therefore shows up for every other holder, and each list is null until its
     * setter is called.
     */
    private List<PersonDataAttent> _CtUserAttent;
    private List<PersonDataEduHis> _CtUserEduHis;
    private List<PersonDataGoodDt> _CtUserGoodDt;
    private List<PersonDataWorkHis> _CtUserWorkHis;
    private PersonDataItem _ctpersonzoominfo;
    /**
     * Unlike the other lists, this one holds boxed Integers. An element can therefore be null, and
     * unboxing such an element into an int throws NullPointerException.
     */
    private List<Integer> _CtUserBackObj;

    /**
     * This accessor pair is named Ct_UserBackObj while the field is _CtUserBackObj. Code that
     * binds by field name and code that binds by accessor name therefore see different names for
     * the same value.
     */
    public void setCt_UserBackObj(List<Integer> ct_UserBackObj) {
        _CtUserBackObj = ct_UserBackObj;
    }

    public List<Integer> getCt_UserBackObj() {
        return _CtUserBackObj;
    }

    public void setiCode(int iCode) {
        this.iCode = iCode;
    }

    public void set_strInfoJson(String _strInfoJson) {
        this._strInfoJson = _strInfoJson;
    }

    public void set_strDescJson(String _strDescJson) {
        this._strDescJson = _strDescJson;
    }

    /**
     * Replaces the whole list reference. Passing null clears it, and the earlier list object
     * itself is left untouched.
     */
    public void set_CtUserAttent(List<PersonDataAttent> _CtUserAttent) {
        this._CtUserAttent = _CtUserAttent;
    }

    public void set_CtUserEduHis(List<PersonDataEduHis> _CtUserEduHis) {
        this._CtUserEduHis = _CtUserEduHis;
    }

    public void set_CtUserGoodDt(List<PersonDataGoodDt> _CtUserGoodDt) {
        this._CtUserGoodDt = _CtUserGoodDt;
    }

    public void set_CtUserWorkHis(List<PersonDataWorkHis> _CtUserWorkHis) {
        this._CtUserWorkHis = _CtUserWorkHis;
    }

    /**
     * Stores the detail object as given. It must have been created as an inner instance, but its
     * enclosing PersonData need not be this one.
     */
    public void set_ctpersonzoominfo(PersonDataItem _ctpersonzoominfo) {
        this._ctpersonzoominfo = _ctpersonzoominfo;
    }

    public int getiCode() {
        return iCode;
    }

    public String get_strInfoJson() {
        return _strInfoJson;
    }

    public String get_strDescJson() {
        return _strDescJson;
    }

    /**
     * Returns the live list, not a copy, so adding to or removing from the result changes this
     * object's state.
     */
    public List<PersonDataAttent> get_CtUserAttent() {
        return _CtUserAttent;
    }

    public List<PersonDataEduHis> get_CtUserEduHis() {
        return _CtUserEduHis;
    }

    public List<PersonDataGoodDt> get_CtUserGoodDt() {
        return _CtUserGoodDt;
    }

    public List<PersonDataWorkHis> get_CtUserWorkHis() {
        return _CtUserWorkHis;
    }

    /**
     * Returns null until set_ctpersonzoominfo has been called, because nothing here builds a
     * default.
     */
    public PersonDataItem get_ctpersonzoominfo() {
        return _ctpersonzoominfo;
    }

    /**
     * Inner class of PersonData, created as personData.new PersonDataItem(). It holds boolean
     * flags, strings, ints and one nested PersonDataItemData.
     */
    public class PersonDataItem {
        /**
         * The three boolean flags read false when never set, and that cannot be told apart from an
         * explicit false.
         */
        private boolean _bIsAttentFlag;
        private boolean _bIsFriendFlag;
        private boolean _isVLogonStatus;
        private String _strAttentLim;
        private String _strCurrCompany;
        private String _strCurrPost;
        private String _strFriendVoip;
        private String _strRlyFriendId;
        private String _strUserBroth;
        private String _strUserDesc;
        /**
         * Declared int, like the other numeric _str fields below, so each defaults to 0 and can
         * hold only values within int range. Text must be parsed before it can be stored here.
         */
        private int _strUserEconomy;
        private int _strUserExperience;
        private int _strUserFaceTime;
        private int _strUserFamAttitude;
        private int _strUserFans;
        /**
         * Held as a String, not a number, so arithmetic on it needs parsing first.
         * Integer.parseInt throws NumberFormatException on null or non-digit text.
         */
        private String _iUserDynamicNum;
        private String _strUserIndustry;
        private int _strUserIntend;
        private int _strUserIntoMoney;
        private String _strUserLoc;
        private String _strUserName;
        private String _strUserPhoto;
        private String _strUserRegTime;
        /**
         * The only nested object among these fields, and it stays null until set_strUserRule is
         * called.
         */
        private PersonDataItemData _strUserRule;
        private String _strUserSigle;
        private int _strUserStatus;
        private int _strFriend;

        public void set_strCurrPost(String _strCurrPost) {
            this._strCurrPost = _strCurrPost;
        }

        public String get_strCurrPost() {
            return _strCurrPost;
        }

        public String get_iUserDynamicNum() {
            return _iUserDynamicNum;
        }

        public void set_iUserDynamicNum(String _iUserDynamicNum) {
            this._iUserDynamicNum = _iUserDynamicNum;
        }

        public String get_strUserIndustry() {
            return _strUserIndustry;
        }

        public void set_strUserIndustry(String _strUserIndustry) {
            this._strUserIndustry = _strUserIndustry;
        }

        public void set_strFriendVoip(String _strFriendVoip) {
            this._strFriendVoip = _strFriendVoip;
        }

        public String get_strFriendVoip() {
            return _strFriendVoip;
        }

        public void set_strRlyFriendId(String _strRlyFriendId) {
            this._strRlyFriendId = _strRlyFriendId;
        }

        public String get_strRlyFriendId() {
            return _strRlyFriendId;
        }

        /**
         * The getter adds the is prefix to a field that already starts with _is, which gives
         * is_isVLogonStatus. Bean introspection therefore reports the property as _isVLogonStatus.
         */
        public boolean is_isVLogonStatus() {
            return _isVLogonStatus;
        }

        public void set_isVLogonStatus(boolean _isVLogonStatus) {
            this._isVLogonStatus = _isVLogonStatus;
        }

        public void set_bIsAttentFlag(boolean _bIsAttentFlag) {
            this._bIsAttentFlag = _bIsAttentFlag;
        }

        public void set_bIsFriendFlag(boolean _bIsFriendFlag) {
            this._bIsFriendFlag = _bIsFriendFlag;
        }

        public boolean is_bIsAttentFlag() {
            return _bIsAttentFlag;
        }

        public boolean is_bIsFriendFlag() {
            return _bIsFriendFlag;
        }

        public void set_strAttentLim(String _strAttentLim) {
            this._strAttentLim = _strAttentLim;
        }

        public void set_strCurrCompany(String _strCurrCompany) {
            this._strCurrCompany = _strCurrCompany;
        }

        public void set_strUserBroth(String _strUserBroth) {
            this._strUserBroth = _strUserBroth;
        }

        /**
         * Stores the int as given, and negative values are accepted because nothing checks the
         * range.
         */
        public void set_strFriend(int _strFriend) {
            this._strFriend = _strFriend;
        }

        public void set_strUserEconomy(int _strUserEconomy) {
            this._strUserEconomy = _strUserEconomy;
        }

        public void set_strUserDesc(String _strUserDesc) {
            this._strUserDesc = _strUserDesc;
        }

        public void set_strUserExperience(int _strUserExperience) {
            this._strUserExperience = _strUserExperience;
        }

        public void set_strUserFaceTime(int _strUserFaceTime) {
            this._strUserFaceTime = _strUserFaceTime;
        }

        public void set_strUserFamAttitude(int _strUserFamAttitude) {
            this._strUserFamAttitude = _strUserFamAttitude;
        }

        public void set_strUserFans(int _strUserFans) {
            this._strUserFans = _strUserFans;
        }

        public void set_strUserIntend(int _strUserIntend) {
            this._strUserIntend = _strUserIntend;
        }

        public void set_strUserIntoMoney(int _strUserIntoMoney) {
            this._strUserIntoMoney = _strUserIntoMoney;
        }

        public void set_strUserLoc(String _strUserLoc) {
            this._strUserLoc = _strUserLoc;
        }

        public void set_strUserName(String _strUserName) {
            this._strUserName = _strUserName;
        }

        public void set_strUserPhoto(String _strUserPhoto) {
            this._strUserPhoto = _strUserPhoto;
        }

        public void set_strUserRegTime(String _strUserRegTime) {
            this._strUserRegTime = _strUserRegTime;
        }

        public void set_strUserSigle(String _strUserSigle) {
            this._strUserSigle = _strUserSigle;
        }

        public void set_strUserStatus(int _strUserStatus) {
            this._strUserStatus = _strUserStatus;
        }

        /**
         * Any PersonDataItemData may be stored, including one created through a different
         * PersonDataItem, because the field only records the reference.
         */
        public void set_strUserRule(PersonDataItemData _strUserRule) {
            this._strUserRule = _strUserRule;
        }

        public String get_strAttentLim() {
            return _strAttentLim;
        }

        public String get_strCurrCompany() {
            return _strCurrCompany;
        }

        public String get_strUserBroth() {
            return _strUserBroth;
        }

        public int get_strFriend() {
            return _strFriend;
        }

        public int get_strUserEconomy() {
            return _strUserEconomy;
        }

        public String get_strUserDesc() {
            return _strUserDesc;
        }

        public int get_strUserExperience() {
            return _strUserExperience;
        }

        public int get_strUserFaceTime() {
            return _strUserFaceTime;
        }

        public int get_strUserFamAttitude() {
            return _strUserFamAttitude;
        }

        public int get_strUserFans() {
            return _strUserFans;
        }

        public int get_strUserIntend() {
            return _strUserIntend;
        }

        public int get_strUserIntoMoney() {
            return _strUserIntoMoney;
        }

        public String get_strUserLoc() {
            return _strUserLoc;
        }

        public String get_strUserName() {
            return _strUserName;
        }

        public String get_strUserPhoto() {
            return _strUserPhoto;
        }

        public String get_strUserRegTime() {
            return _strUserRegTime;
        }

        public String get_strUserSigle() {
            return _strUserSigle;
        }

        public int get_strUserStatus() {
            return _strUserStatus;
        }

        public PersonDataItemData get_strUserRule() {
            return _strUserRule;
        }

        /**
         * Inner class of PersonDataItem, so creating one needs an item instance, as in item.new
         * PersonDataItemData(). That item in turn needed a PersonData to be created.
         */
        public class PersonDataItemData {
            /**
             * An int here, whereas the Ct_Index fields of the record classes below are Strings, so
             * indexes from the two cannot be compared without converting one of them.
             */
            private int Ct_Index;
            private String Ct_UserRule;

            public void setCt_Index(int ct_Index) {
                Ct_Index = ct_Index;
            }

            public void setCt_UserRule(String ct_UserRule) {
                Ct_UserRule = ct_UserRule;
            }

            public int getCt_Index() {
                return Ct_Index;
            }

            public String getCt_UserRule() {
                return Ct_UserRule;
            }
        }
    }

    /**
     * Element type of the _CtUserWorkHis list. All seven fields are Strings that are never parsed,
     * so the time fields keep whatever text was stored in them.
     */
    public class PersonDataWorkHis {
        private String Ct_CompanyLogon;
        private String Ct_Index;
        private String Ct_UserEntryTime;
        private String Ct_UserLiveTime;
        private String Ct_UserOcCompany;
        private String Ct_UserOccPost;
        private String Ct_UserSpanceTime;

        public void setCt_CompanyLogon(String ct_CompanyLogon) {
            Ct_CompanyLogon = ct_CompanyLogon;
        }

        public String getCt_CompanyLogon() {
            return Ct_CompanyLogon;
        }

        public void setCt_UserSpanceTime(String ct_UserSpanceTime) {
            Ct_UserSpanceTime = ct_UserSpanceTime;
        }

        public String getCt_UserSpanceTime() {
            return Ct_UserSpanceTime;
        }

        /**
         * The index is kept as text, so sorting entries by it compares strings, and "10" orders
         * before "2".
         */
        public void setCt_Index(String ct_Index) {
            Ct_Index = ct_Index;
        }

        public void setCt_UserEntryTime(String ct_UserEntryTime) {
            Ct_UserEntryTime = ct_UserEntryTime;
        }

        public void setCt_UserLiveTime(String ct_UserLiveTime) {
            Ct_UserLiveTime = ct_UserLiveTime;
        }

        public void setCt_UserOcCompany(String ct_UserOcCompany) {
            Ct_UserOcCompany = ct_UserOcCompany;
        }

        public void setCt_UserOccPost(String ct_UserOccPost) {
            Ct_UserOccPost = ct_UserOccPost;
        }

        public String getCt_Index() {
            return Ct_Index;
        }

        public String getCt_UserEntryTime() {
            return Ct_UserEntryTime;
        }

        public String getCt_UserLiveTime() {
            return Ct_UserLiveTime;
        }

        public String getCt_UserOcCompany() {
            return Ct_UserOcCompany;
        }

        public String getCt_UserOccPost() {
            return Ct_UserOccPost;
        }
    }

    /**
     * Has the same three String fields as PersonDataAttent but is a separate type, so an entry of
     * one list cannot be added to the other.
     */
    public class PersonDataGoodDt {
        private String Ct_Index;
        private String Ct_UserColor;
        private String Ct_UserObject;

        public void setCt_Index(String ct_Index) {
            Ct_Index = ct_Index;
        }

        public void setCt_UserColor(String ct_UserColor) {
            Ct_UserColor = ct_UserColor;
        }

        public void setCt_UserObject(String ct_UserObject) {
            Ct_UserObject = ct_UserObject;
        }

        public String getCt_Index() {
            return Ct_Index;
        }

        public String getCt_UserColor() {
            return Ct_UserColor;
        }

        public String getCt_UserObject() {
            return Ct_UserObject;
        }
    }

    /**
     * Element type of the _CtUserEduHis list, with eight String fields. Like the work record, it
     * carries its entry, live and span times as raw text.
     */
    public class PersonDataEduHis {
        private String Ct_Index;
        private String Ct_UserEduIcon;
        private String Ct_UserEntryTime;
        private String Ct_UserHigEdu;
        private String Ct_UserLearnProf;
        private String Ct_UserLiveTime;
        private String Ct_UserSchoolName;
        private String Ct_UserSpanceTime;

        public void setCt_UserEduIcon(String ct_UserEduIcon) {
            Ct_UserEduIcon = ct_UserEduIcon;
        }

        public String getCt_UserEduIcon() {
            return Ct_UserEduIcon;
        }

        public void setCt_UserSpanceTime(String ct_UserSpanceTime) {
            Ct_UserSpanceTime = ct_UserSpanceTime;
        }

        public String getCt_UserSpanceTime() {
            return Ct_UserSpanceTime;
        }

        public void setCt_Index(String ct_Index) {
            Ct_Index = ct_Index;
        }

        public void setCt_UserEntryTime(String ct_UserEntryTime) {
            Ct_UserEntryTime = ct_UserEntryTime;
        }

        public void setCt_UserHigEdu(String ct_UserHigEdu) {
            Ct_UserHigEdu = ct_UserHigEdu;
        }

        public void setCt_UserLearnProf(String ct_UserLearnProf) {
            Ct_UserLearnProf = ct_UserLearnProf;
        }

        public void setCt_UserLiveTime(String ct_UserLiveTime) {
            Ct_UserLiveTime = ct_UserLiveTime;
        }

        public void setCt_UserSchoolName(String ct_UserSchoolName) {
            Ct_UserSchoolName = ct_UserSchoolName;
        }

        public String getCt_Index() {
            return Ct_Index;
        }

        public String getCt_UserEntryTime() {
            return Ct_UserEntryTime;
        }

        public String getCt_UserHigEdu() {
            return Ct_UserHigEdu;
        }

        public String getCt_UserLearnProf() {
            return Ct_UserLearnProf;
        }

        public String getCt_UserLiveTime() {
            return Ct_UserLiveTime;
        }

        public String getCt_UserSchoolName() {
            return Ct_UserSchoolName;
        }
    }

    /**
     * Element type of the _CtUserAttent list, and its fields match those of PersonDataGoodDt one
     * for one.
     */
    public class PersonDataAttent {
        private String Ct_Index;
        private String Ct_UserColor;
        private String Ct_UserObject;

        public void setCt_Index(String ct_Index) {
            Ct_Index = ct_Index;
        }

        public void setCt_UserColor(String ct_UserColor) {
            Ct_UserColor = ct_UserColor;
        }

        public void setCt_UserObject(String ct_UserObject) {
            Ct_UserObject = ct_UserObject;
        }

        public String getCt_Index() {
            return Ct_Index;
        }

        public String getCt_UserColor() {
            return Ct_UserColor;
        }

        public String getCt_UserObject() {
            return Ct_UserObject;
        }
    }
}
