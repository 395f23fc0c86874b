/*
 * Holds a three-level tree of values behind plain getters and setters: an outer result with an int
 * code and two strings, one UserZoomEditViewEntity, and inside that one basic-info entity plus two
 * lists of small entries. No method computes, validates or copies anything: each setter stores the
 * reference it is given and each getter returns it. Fields left unset keep Java defaults, which
 * are null for objects and lists, 0 for ints and false for booleans, so callers must check for
 * null before walking down the tree.
 */
package com.quarevio.lbjhinvestment.fragment.mine.model;

import java.util.List;

public class BeforeEdit {

        /**
         * The single nested view object is null until setUserZoomEditView runs, so a chained call
         * such as getUserZoomEditView().get_strUserBasdInfo() throws NullPointerException on an
         * instance that was never filled.
         */
        private UserZoomEditViewEntity UserZoomEditView;

        /**
         * Plain int with no range check; it reads as 0 when never set, which cannot be told apart
         * from an explicit 0.
         */
        private int iCode;
        private String strDescJson;
        private String strInfoJson;

        public void setUserZoomEditView(UserZoomEditViewEntity UserZoomEditView) {
            this.UserZoomEditView = UserZoomEditView;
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

        public UserZoomEditViewEntity getUserZoomEditView() {
            return UserZoomEditView;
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
         * Static nested class, so it can be created without a BeforeEdit instance; it groups one
         * basic-info entity and two lists of entries.
         */
        public static class UserZoomEditViewEntity {

            private StrUserBasdInfoEntity _strUserBasdInfo;

            /**
             * The setter keeps the caller's list object itself, so later adds or removes on that
             * list show through get_CtUserGoodDt; _CtUserAttent below behaves the same way, and
             * either list reads as null, not empty, when unset.
             */
            private List<CtUserGoodDtEntity> _CtUserGoodDt;

            private List<CtUserAttentEntity> _CtUserAttent;

            public void set_strUserBasdInfo(StrUserBasdInfoEntity _strUserBasdInfo) {
                this._strUserBasdInfo = _strUserBasdInfo;
            }

            public void set_CtUserAttent(List<CtUserAttentEntity> _CtUserAttent) {
                this._CtUserAttent = _CtUserAttent;
            }

            public void set_CtUserGoodDt(List<CtUserGoodDtEntity> _CtUserGoodDt) {
                this._CtUserGoodDt = _CtUserGoodDt;
            }

            public StrUserBasdInfoEntity get_strUserBasdInfo() {
                return _strUserBasdInfo;
            }

            public List<CtUserAttentEntity> get_CtUserAttent() {
                return _CtUserAttent;
            }

            public List<CtUserGoodDtEntity> get_CtUserGoodDt() {
                return _CtUserGoodDt;
            }

            /**
             * Static nested holder of twelve String fields, two booleans and one
             * StrUserRuleEntity; every String and the rule object start as null and both booleans
             * start as false until their setters run.
             */
            public static class StrUserBasdInfoEntity {
                private String _strUserPost;
                private String _strUserPhoto;
                private String _strUserNick;
                private String _strUserRealName;
                private String _strUserDesc;

                private StrUserRuleEntity _strUserRule;
                private boolean _isViewRealName;
                private String _strUserMail;
                private String _strCurrCompany;
                private String _strUserSigle;
                private String _strUserHomeTown;
                /**
                 * Declared boolean despite its str prefix, so its accessor is is_strUserSex and it
                 * holds only true or false, defaulting to false.
                 */
                private boolean _strUserSex;
                private String _strUserBroth;
                private String _strUserLoc;

                /**
                 * The field these two accessors use is declared further down; Java resolves fields
                 * anywhere in the class body, so the order has no effect.
                 */
                public String get_strUserIndustry() {
                    return _strUserIndustry;
                }

                public void set_strUserIndustry(String _strUserIndustry) {
                    this._strUserIndustry = _strUserIndustry;
                }

                private String _strUserIndustry;



                public void set_isViewRealName(boolean _isViewRealName) {
                    this._isViewRealName = _isViewRealName;
                }

                public void set_strCurrCompany(String _strCurrCompany) {
                    this._strCurrCompany = _strCurrCompany;
                }


                public void set_strUserBroth(String _strUserBroth) {
                    this._strUserBroth = _strUserBroth;
                }

                public void set_strUserDesc(String _strUserDesc) {
                    this._strUserDesc = _strUserDesc;
                }



                public void set_strUserHomeTown(String _strUserHomeTown) {
                    this._strUserHomeTown = _strUserHomeTown;
                }



                public void set_strUserLoc(String _strUserLoc) {
                    this._strUserLoc = _strUserLoc;
                }

                public void set_strUserMail(String _strUserMail) {
                    this._strUserMail = _strUserMail;
                }

                public void set_strUserNick(String _strUserNick) {
                    this._strUserNick = _strUserNick;
                }

                public void set_strUserPhoto(String _strUserPhoto) {
                    this._strUserPhoto = _strUserPhoto;
                }

                public void set_strUserPost(String _strUserPost) {
                    this._strUserPost = _strUserPost;
                }

                public void set_strUserRealName(String _strUserRealName) {
                    this._strUserRealName = _strUserRealName;
                }

                public void set_strUserRule(StrUserRuleEntity _strUserRule) {
                    this._strUserRule = _strUserRule;
                }

                public void set_strUserSex(boolean _strUserSex) {
                    this._strUserSex = _strUserSex;
                }

                public void set_strUserSigle(String _strUserSigle) {
                    this._strUserSigle = _strUserSigle;
                }

                public boolean is_isViewRealName() {
                    return _isViewRealName;
                }

                public String get_strCurrCompany() {
                    return _strCurrCompany;
                }



                public String get_strUserBroth() {
                    return _strUserBroth;
                }

                public String get_strUserDesc() {
                    return _strUserDesc;
                }



                public String get_strUserHomeTown() {
                    return _strUserHomeTown;
                }



                public String get_strUserLoc() {
                    return _strUserLoc;
                }

                public String get_strUserMail() {
                    return _strUserMail;
                }

                public String get_strUserNick() {
                    return _strUserNick;
                }

                public String get_strUserPhoto() {
                    return _strUserPhoto;
                }

                public String get_strUserPost() {
                    return _strUserPost;
                }

                public String get_strUserRealName() {
                    return _strUserRealName;
                }

                public StrUserRuleEntity get_strUserRule() {
                    return _strUserRule;
                }

                public boolean is_strUserSex() {
                    return _strUserSex;
                }

                public String get_strUserSigle() {
                    return _strUserSigle;
                }

                /**
                 * Static class nested two levels deep; its Ct_Index is an int, unlike the String
                 * Ct_Index in the two list entry classes below, so it defaults to 0 rather than
                 * null.
                 */
                public static class StrUserRuleEntity {
                    private String Ct_UserRule;
                    private int Ct_Index;

                    public void setCt_UserRule(String Ct_UserRule) {
                        this.Ct_UserRule = Ct_UserRule;
                    }

                    public void setCt_Index(int Ct_Index) {
                        this.Ct_Index = Ct_Index;
                    }

                    public String getCt_UserRule() {
                        return Ct_UserRule;
                    }

                    public int getCt_Index() {
                        return Ct_Index;
                    }
                }
            }

            /**
             * Has the same three String fields as CtUserAttentEntity, but the two are separate
             * types, so a list of one cannot be assigned where a list of the other is expected.
             */
            public static class CtUserGoodDtEntity {
                private String Ct_UserObject;
                private String Ct_UserColor;
                /**
                 * Kept as a String, so any numeric use needs parsing by the caller, and a missing
                 * value reads as null.
                 */
                private String Ct_Index;

                public void setCt_UserObject(String Ct_UserObject) {
                    this.Ct_UserObject = Ct_UserObject;
                }

                public void setCt_UserColor(String Ct_UserColor) {
                    this.Ct_UserColor = Ct_UserColor;
                }

                public void setCt_Index(String Ct_Index) {
                    this.Ct_Index = Ct_Index;
                }

                public String getCt_UserObject() {
                    return Ct_UserObject;
                }

                public String getCt_UserColor() {
                    return Ct_UserColor;
                }

                public String getCt_Index() {
                    return Ct_Index;
                }
            }

            /**
             * Same shape as CtUserGoodDtEntity, yet changes to the fields of one class do not
             * carry over to the other.
             */
            public static class CtUserAttentEntity {
                private String Ct_UserObject;
                private String Ct_UserColor;
                private String Ct_Index;

                public void setCt_UserObject(String Ct_UserObject) {
                    this.Ct_UserObject = Ct_UserObject;
                }

                public void setCt_UserColor(String Ct_UserColor) {
                    this.Ct_UserColor = Ct_UserColor;
                }

                public void setCt_Index(String Ct_Index) {
                    this.Ct_Index = Ct_Index;
                }

                public String getCt_UserObject() {
                    return Ct_UserObject;
                }

                public String getCt_UserColor() {
                    return Ct_UserColor;
                }

                public String getCt_Index() {
                    return Ct_Index;
                }
            }
        }
    }
