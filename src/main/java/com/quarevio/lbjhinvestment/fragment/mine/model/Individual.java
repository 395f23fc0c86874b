/*
 * Holds a profile record in three nested layers. The outer object holds one result, the result
 * holds a status code, two JSON-text strings and the profile, and the profile holds eighteen
 * fields, all strings except one boolean. Each layer's toString concatenates the next one down, so
 * printing the outer object prints the whole tree. No value is parsed, checked or converted, so
 * numeric-looking values stay as text.
 */
package com.quarevio.lbjhinvestment.fragment.mine.model;

public class Individual {

    /**
     * The field shares its name with its type. In expressions Java reads such a name as the field,
     * so static members of the type would need the enclosing class name to reach them.
     */
    private Ct_GetMyStartPageDataByCtUserIdResult Ct_GetMyStartPageDataByCtUserIdResult;

    public Ct_GetMyStartPageDataByCtUserIdResult getCt_GetMyStartPageDataByCtUserIdResult() {
        return Ct_GetMyStartPageDataByCtUserIdResult;
    }

    public void setCt_GetMyStartPageDataByCtUserIdResult(Ct_GetMyStartPageDataByCtUserIdResult ct_GetMyStartPageDataByCtUserIdResult) {
        Ct_GetMyStartPageDataByCtUserIdResult = ct_GetMyStartPageDataByCtUserIdResult;
    }

    @Override
    public String toString() {
        // Concatenation turns a null result into the text "null", so an empty object prints as
        // Individual{Ct_GetMyStartPageDataByCtUserIdResult=null}.
        return "Individual{" +
                "Ct_GetMyStartPageDataByCtUserIdResult=" + Ct_GetMyStartPageDataByCtUserIdResult +
                '}';
    }

    /**
     * Non-static inner class: each result holds a reference to an Individual, and MyStartPageInfo
     * inside it holds one to the result. Building a profile directly therefore takes
     * individual.new Ct_GetMyStartPageDataByCtUserIdResult() followed by result.new
     * MyStartPageInfo().
     */
    public class Ct_GetMyStartPageDataByCtUserIdResult {

        /**
         * Same name as its type, as with the outer field. The setter below assigns it without
         * this. because the parameter name differs only in case.
         */
        private MyStartPageInfo MyStartPageInfo;
        /**
         * Primitive, so it reads 0 if the setter is never called and cannot tell an absent value
         * from a real 0.
         */
        private int iCode;
        private String strDescJson;
        private String strInfoJson;

        public void setStrInfoJson(String strInfoJson) {
            this.strInfoJson = strInfoJson;
        }

        public MyStartPageInfo getMyStartPageInfo() {
            return MyStartPageInfo;
        }

        public void setMyStartPageInfo(MyStartPageInfo myStartPageInfo) {
            MyStartPageInfo = myStartPageInfo;
        }

        public void setiCode(int iCode) {
            this.iCode = iCode;
        }

        public void setStrDescJson(String strDescJson) {
            this.strDescJson = strDescJson;
        }

        public int getiCode() {
            return iCode;
        }

        public String getStrDescJson() {
            return strDescJson;
        }

        public String getStrInfoJson() {
            return strInfoJson;
        }

        @Override
        public String toString() {
            // String fields are wrapped in single quotes, but a null still prints as 'null', the
            // same as the literal text "null". With nothing set this yields
            // Ct_GetMyStartPageDataByCtUserIdResult{MyStartPageInfo=null, iCode=0,
            // strDescJson='null', strInfoJson='null'}.
            return "Ct_GetMyStartPageDataByCtUserIdResult{" +
                    "MyStartPageInfo=" + MyStartPageInfo +
                    ", iCode=" + iCode +
                    ", strDescJson='" + strDescJson + '\'' +
                    ", strInfoJson='" + strInfoJson + '\'' +
                    '}';
        }

        /**
         * Most values, including those ending in Num, are kept as String, so callers convert them
         * themselves and must handle null, empty or non-numeric text.
         */
        public class MyStartPageInfo {

            private String CtUserAttentionNum;
            private String CtUserCurrLoc;
            private String strCertifStatus; //实名认证状态,0表示未处理,其他表示拒绝原因,如果返回null或者""表示未实名认证
            /**
             * The only primitive field here. It defaults to false when unset, so a missing value
             * and an explicit false look the same. Its getter is isbCtUserSex, following the
             * boolean accessor pattern.
             */
            private boolean bCtUserSex;
            private String strCtBronTime;
            private String strCtRecentlyVisitNum;
            private String strCtUserBarCode;
            private String strCtUserFansNum;
            private String strCtUserName;
            private String strCtUserPhoto;
            private String strDataCompletion;
            private String strUserLevel;
            private String strUserLevelIconFlag;
            private String strUserLevelIconNum;
            private String strUserPerSige;
            private String strIsVSign;
            /**
             * Despite the b prefix this is a String, not a boolean, so it defaults to null and is
             * read through getbIsVSign. It sits alongside the separate strIsVSign, and setting one
             * never updates the other.
             */
            private String bIsVSign;
            /**
             * Also held as text, with no numeric type or rounding applied, so the getter returns
             * exactly what was set.
             */
            private String dUsercurrwallet;


            public String getbIsVSign() {
                return bIsVSign;
            }

            public void setbIsVSign(String bIsVSign) {
                this.bIsVSign = bIsVSign;
            }

            public String getdUsercurrwallet() {
                return dUsercurrwallet;
            }

            public void setdUsercurrwallet(String dUsercurrwallet) {
                this.dUsercurrwallet = dUsercurrwallet;
            }

            public void setCtUserAttentionNum(String CtUserAttentionNum) {
                this.CtUserAttentionNum = CtUserAttentionNum;
            }

            public void setCtUserCurrLoc(String CtUserCurrLoc) {
                this.CtUserCurrLoc = CtUserCurrLoc;
            }

            public void setStrCertifStatus(String strCertifStatus) {
                this.strCertifStatus = strCertifStatus;
            }

            public void setStrIsVSign(String strIsVSign) {
                this.strIsVSign = strIsVSign;
            }

            public String getStrCertifStatus() {
                return strCertifStatus;
            }

            public String getStrIsVSign() {
                return strIsVSign;
            }

            public void setbCtUserSex(boolean bCtUserSex) {
                this.bCtUserSex = bCtUserSex;
            }

            public void setStrCtBronTime(String strCtBronTime) {
                this.strCtBronTime = strCtBronTime;
            }

            public void setStrCtRecentlyVisitNum(String strCtRecentlyVisitNum) {
                this.strCtRecentlyVisitNum = strCtRecentlyVisitNum;
            }

            public void setStrCtUserBarCode(String strCtUserBarCode) {
                this.strCtUserBarCode = strCtUserBarCode;
            }

            public void setStrCtUserFansNum(String strCtUserFansNum) {
                this.strCtUserFansNum = strCtUserFansNum;
            }

            public void setStrCtUserName(String strCtUserName) {
                this.strCtUserName = strCtUserName;
            }

            public void setStrCtUserPhoto(String strCtUserPhoto) {
                this.strCtUserPhoto = strCtUserPhoto;
            }

            public void setStrDataCompletion(String strDataCompletion) {
                this.strDataCompletion = strDataCompletion;
            }

            public void setStrUserLevel(String strUserLevel) {
                this.strUserLevel = strUserLevel;
            }

            public void setStrUserLevelIconFlag(String strUserLevelIconFlag) {
                this.strUserLevelIconFlag = strUserLevelIconFlag;
            }

            public void setStrUserLevelIconNum(String strUserLevelIconNum) {
                this.strUserLevelIconNum = strUserLevelIconNum;
            }

            public void setStrUserPerSige(String strUserPerSige) {
                this.strUserPerSige = strUserPerSige;
            }

            public String getCtUserAttentionNum() {
                return CtUserAttentionNum;
            }

            public String getCtUserCurrLoc() {
                return CtUserCurrLoc;
            }

            public boolean isbCtUserSex() {
                return bCtUserSex;
            }

            public String getStrCtBronTime() {
                return strCtBronTime;
            }

            public String getStrCtRecentlyVisitNum() {
                return strCtRecentlyVisitNum;
            }

            public String getStrCtUserBarCode() {
                return strCtUserBarCode;
            }

            public String getStrCtUserFansNum() {
                return strCtUserFansNum;
            }

            public String getStrCtUserName() {
                return strCtUserName;
            }

            public String getStrCtUserPhoto() {
                return strCtUserPhoto;
            }

            public String getStrDataCompletion() {
                return strDataCompletion;
            }

            public String getStrUserLevel() {
                return strUserLevel;
            }

            public String getStrUserLevelIconFlag() {
                return strUserLevelIconFlag;
            }

            public String getStrUserLevelIconNum() {
                return strUserLevelIconNum;
            }

            public String getStrUserPerSige() {
                return strUserPerSige;
            }

            @Override
            public String toString() {
                // Prints sixteen of the eighteen fields: strIsVSign and dUsercurrwallet do not
                // appear, so logging this object does not show them. bIsVSign is listed after
                // bCtUserSex rather than in declaration order.
                return "MyStartPageInfo{" +
                        "CtUserAttentionNum='" + CtUserAttentionNum + '\'' +
                        ", CtUserCurrLoc='" + CtUserCurrLoc + '\'' +
                        ", strCertifStatus='" + strCertifStatus + '\'' +
                        ", bCtUserSex=" + bCtUserSex +
                        ", bIsVSign='" + bIsVSign + '\'' +
                        ", strCtBronTime='" + strCtBronTime + '\'' +
                        ", strCtRecentlyVisitNum='" + strCtRecentlyVisitNum + '\'' +
                        ", strCtUserBarCode='" + strCtUserBarCode + '\'' +
                        ", strCtUserFansNum='" + strCtUserFansNum + '\'' +
                        ", strCtUserName='" + strCtUserName + '\'' +
                        ", strCtUserPhoto='" + strCtUserPhoto + '\'' +
                        ", strDataCompletion='" + strDataCompletion + '\'' +
                        ", strUserLevel='" + strUserLevel + '\'' +
                        ", strUserLevelIconFlag='" + strUserLevelIconFlag + '\'' +
                        ", strUserLevelIconNum='" + strUserLevelIconNum + '\'' +
                        ", strUserPerSige='" + strUserPerSige + '\'' +
                        '}';
            }
        }
    }
}
