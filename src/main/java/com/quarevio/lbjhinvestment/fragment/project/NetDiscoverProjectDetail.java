/*
 * Holds one project's detail record: a single CtUserProjectDetailsItemEntity rather than a list,
 * plus the same three top-level fields as NetDiscoverProject. The entity keeps scalar fields,
 * mostly Strings plus two ints and two booleans, and six lists of small nested entries. Five of
 * the entry types share the fields strIndex, strValues and strFlag, with strFlag typed Object in
 * four of them and String in StrProjResLinkEntity. StrTeamMemBerEntity holds per-member fields
 * instead. All accessors only store and return references, so lists and entries are shared with
 * whoever set them, and unset fields read null, 0 or false.
 */
package com.quarevio.lbjhinvestment.fragment.project;

import java.util.List;

/**
 * Callers reach every detail through get_CtUserProjectDetailsItem, which returns null until
 * set_CtUserProjectDetailsItem runs, so any read of a nested field must check that first.
 */
public class NetDiscoverProjectDetail {

    /**
     * A single entity, not a list as in NetDiscoverProject. The setter stores the given object
     * itself, so later changes to that object show through the getter.
     */
    private CtUserProjectDetailsItemEntity _CtUserProjectDetailsItem;
    private String _strDescJson;
    private String _strInfoJson;
    /**
     * A primitive int that reads 0 until setICode runs, so 0 cannot mark a missing value.
     */
    private int iCode;

    public void set_CtUserProjectDetailsItem(CtUserProjectDetailsItemEntity _CtUserProjectDetailsItem) {
        this._CtUserProjectDetailsItem = _CtUserProjectDetailsItem;
    }

    public void set_strDescJson(String _strDescJson) {
        this._strDescJson = _strDescJson;
    }

    public void set_strInfoJson(String _strInfoJson) {
        this._strInfoJson = _strInfoJson;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public CtUserProjectDetailsItemEntity get_CtUserProjectDetailsItem() {
        return _CtUserProjectDetailsItem;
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

    /**
     * Static nested, so it needs no NetDiscoverProjectDetail instance to exist. The value meanings
     * in its doc comment are not enforced anywhere in this class: every setter accepts any value
     * and no method maps codes to states, so callers must interpret them.
     */
    public static class CtUserProjectDetailsItemEntity {
        /**
         * strProjName : 项目名称
         * strProjDescribe : 项目一句话介绍
         * strRecommendDesc : 推荐语摘要
         * strCreditLine : 融资额度(%)
         * strRecommendImg : 项目推荐图
         * strRecommendName : 推荐人姓名
         * strCtUserId : 推荐人id
         * strProjBarCode : 项目二维码(项目ID)
         * strEquityThan : 股权比列(%)
         * strProjMainImg : 项目cover
         * strProjStateFund : 发展状态或者数量
         * strProjPlan : 发展规划
         * strProjLoc : 项目Lv
         * strRoomID : 项目路演室
         * strRoomPWD : 路演室密码
         * strProjAuditStatus : 路演状态（0=初选；1=预审；2=审核；3=复审；4=抽查；5=生效；6=非常；7=变更；8=注销)
         * strNumberFinanc : 融资期次
         * strPromotedVideos : 项目宣传视频
         * strGroupID : 路演群组ID
         * strGroupName : 群组名称
         * strCtMeetStartTime : 路演开始时间（YY-MM-DD HH24:MM:SS）
         * strProjStatus : 创建状态 0:创建 1：推荐（创投人）2：查询（其它人）3：新闻（自己）
         * strCtMeetNum : 本期路演次数
         * iProjMeetStat : 本期路演状态（0=否，1=是）
         * bIsUserThumb : 调用者是否点赞
         * bIsAttentFlag : 调用者是否关注
         * strstrProjThumbNum : 点赞数
         * strProjTalkNum : 路演数
         * strProjAttentNum : 关注数
         * strProjCommentNum : 路演评论数
         */

        private String strProjName;
        private String strProjDescribe;
        private String strRecommendDesc;
        /**
         * Stored exactly as given; no code here parses, bounds or formats it, so a value such as
         * "20" or "20%" is kept as that text.
         */
        private String strCreditLine;
        private String strRecommendImg;
        private String strRecommendName;
        private String strCtUserId;
        private String strProjBarCode;
        /**
         * Held as text like strCreditLine, so any percentage arithmetic needs parsing first, and
         * Integer.parseInt or Double.parseDouble throw on null or non-numeric text.
         */
        private String strEquityThan;
        private String strProjMainImg;
        private String strProjStateFund;
        private String strProjPlan;
        private String strProjLoc;
        private String strRoomID;
        private String strRoomPWD;
        /**
         * A numeric code stored as a String, so compare it with equals, for example
         * "5".equals(getStrProjAuditStatus()). That form also returns false when the field is
         * null, whereas == compares references and can fail for equal text.
         */
        private String strProjAuditStatus;
        private String strNumberFinanc;
        private String strPromotedVideos;
        private String strGroupID;
        private String strGroupName;
        /**
         * A time kept as plain text; nothing here parses it or checks it against the format in the
         * doc comment, so callers must parse it themselves and handle text that does not match.
         */
        private String strCtMeetStartTime;
        /**
         * Also a code held as text, so the same equals-based comparison applies.
         */
        private String strProjStatus;
        /**
         * An int despite the str prefix, so it defaults to 0 and its getter and setter take and
         * return int, unlike the String counts below.
         */
        private int strCtMeetNum;
        /**
         * Also an int defaulting to 0; its accessors are spelled getiProjMeetStat and
         * setiProjMeetStat, with a lower-case i after get and set.
         */
        private int iProjMeetStat;
        /**
         * A plain String with its own getter and setter; nothing here derives it from the other
         * description fields such as strProjDescribe or strRecommendDesc.
         */
        private String strProjDetailsInfo;
        /**
         * Both flags default to false until their setters run, so an unset value reads the same as
         * an explicit false. Their getters are isbIsUserThumb and isbIsAttentFlag.
         */
        private boolean bIsUserThumb;
        private boolean bIsAttentFlag;
        /**
         * Counts are Strings, so showing one needs no conversion but arithmetic does. For example,
         * adding one to "12" needs Integer.parseInt first, which throws NumberFormatException on
         * null or non-numeric text.
         */
        private String strstrProjThumbNum;
        private String strProjTalkNum;
        private String strProjAttentNum;
        private String strProjCommentNum;
        /**
         * Each of these six lists starts null and is kept by reference: the setter stores the
         * caller's list and the getter returns that same list, so an empty list and an unset one
         * must be checked for separately.
         */
        private List<StrProjDirEntity> strProjDir;
        /**
         * strProjIamge is the field's name as written, and its getter and setter use the same
         * spelling: getStrProjIamge and setStrProjIamge.
         */
        private List<StrProjIamgeEntity> strProjIamge;
        private List<StrProjResLinkEntity> strProjResLink;
        private List<StrProjSumResEntity> strProjSumRes;
        private List<StrProjTraitEntity> strProjTrait;
        private List<StrTeamMemBerEntity> strTeamMemBer;

        public String getStrProjAuditStatus() {
            return strProjAuditStatus;
        }

        public void setStrProjAuditStatus(String strProjAuditStatus) {
            this.strProjAuditStatus = strProjAuditStatus;
        }

        public String getStrRoomID() {
            return strRoomID;
        }

        public void setStrRoomID(String strRoomID) {
            this.strRoomID = strRoomID;
        }

        public String getStrRoomPWD() {
            return strRoomPWD;
        }

        public void setStrRoomPWD(String strRoomPWD) {
            this.strRoomPWD = strRoomPWD;
        }

        public String getStrGroupID() {
            return strGroupID;
        }

        public void setStrGroupID(String strGroupID) {
            this.strGroupID = strGroupID;
        }

        public String getStrGroupName() {
            return strGroupName;
        }

        public void setStrGroupName(String strGroupName) {
            this.strGroupName = strGroupName;
        }

        public String getStrCtMeetStartTime() {
            return strCtMeetStartTime;
        }

        public void setStrCtMeetStartTime(String strCtMeetStartTime) {
            this.strCtMeetStartTime = strCtMeetStartTime;
        }

        public int getStrCtMeetNum() {
            return strCtMeetNum;
        }

        public void setStrCtMeetNum(int strCtMeetNum) {
            this.strCtMeetNum = strCtMeetNum;
        }

        public int getiProjMeetStat() {
            return iProjMeetStat;
        }

        public void setiProjMeetStat(int iProjMeetStat) {
            this.iProjMeetStat = iProjMeetStat;
        }

        public String getStrProjDetailsInfo() {
            return strProjDetailsInfo;
        }

        public void setStrProjDetailsInfo(String strProjDetailsInfo) {
            this.strProjDetailsInfo = strProjDetailsInfo;
        }

        public void setbIsUserThumb(boolean bIsUserThumb) {
            this.bIsUserThumb = bIsUserThumb;
        }

        public void setbIsAttentFlag(boolean bIsAttentFlag) {
            this.bIsAttentFlag = bIsAttentFlag;
        }

        public boolean isbIsUserThumb() {
            return bIsUserThumb;
        }

        public boolean isbIsAttentFlag() {
            return bIsAttentFlag;
        }

        public String getStrstrProjThumbNum() {
            return strstrProjThumbNum;
        }

        public void setStrstrProjThumbNum(String strstrProjThumbNum) {
            this.strstrProjThumbNum = strstrProjThumbNum;
        }

        public String getStrProjTalkNum() {
            return strProjTalkNum;
        }

        public void setStrProjTalkNum(String strProjTalkNum) {
            this.strProjTalkNum = strProjTalkNum;
        }

        public String getStrProjAttentNum() {
            return strProjAttentNum;
        }

        public void setStrProjAttentNum(String strProjAttentNum) {
            this.strProjAttentNum = strProjAttentNum;
        }

        public String getStrProjCommentNum() {
            return strProjCommentNum;
        }

        public void setStrProjCommentNum(String strProjCommentNum) {
            this.strProjCommentNum = strProjCommentNum;
        }

        public void setStrCreditLine(String strCreditLine) {
            this.strCreditLine = strCreditLine;
        }

        public void setStrCtUserId(String strCtUserId) {
            this.strCtUserId = strCtUserId;
        }

        public void setStrEquityThan(String strEquityThan) {
            this.strEquityThan = strEquityThan;
        }

        public void setStrNumberFinanc(String strNumberFinanc) {
            this.strNumberFinanc = strNumberFinanc;
        }

        public void setStrProjBarCode(String strProjBarCode) {
            this.strProjBarCode = strProjBarCode;
        }

        public void setStrProjDescribe(String strProjDescribe) {
            this.strProjDescribe = strProjDescribe;
        }

        public void setStrProjLoc(String strProjLoc) {
            this.strProjLoc = strProjLoc;
        }

        public void setStrProjMainImg(String strProjMainImg) {
            this.strProjMainImg = strProjMainImg;
        }

        public void setStrProjName(String strProjName) {
            this.strProjName = strProjName;
        }

        public void setStrProjPlan(String strProjPlan) {
            this.strProjPlan = strProjPlan;
        }

        public void setStrProjStateFund(String strProjStateFund) {
            this.strProjStateFund = strProjStateFund;
        }

        public void setStrProjStatus(String strProjStatus) {
            this.strProjStatus = strProjStatus;
        }

        public void setStrPromotedVideos(String strPromotedVideos) {
            this.strPromotedVideos = strPromotedVideos;
        }

        public void setStrRecommendDesc(String strRecommendDesc) {
            this.strRecommendDesc = strRecommendDesc;
        }

        public void setStrRecommendImg(String strRecommendImg) {
            this.strRecommendImg = strRecommendImg;
        }

        public void setStrRecommendName(String strRecommendName) {
            this.strRecommendName = strRecommendName;
        }

        public void setStrProjDir(List<StrProjDirEntity> strProjDir) {
            this.strProjDir = strProjDir;
        }

        public void setStrProjIamge(List<StrProjIamgeEntity> strProjIamge) {
            this.strProjIamge = strProjIamge;
        }

        public void setStrProjResLink(List<StrProjResLinkEntity> strProjResLink) {
            this.strProjResLink = strProjResLink;
        }

        public void setStrProjSumRes(List<StrProjSumResEntity> strProjSumRes) {
            this.strProjSumRes = strProjSumRes;
        }

        public void setStrProjTrait(List<StrProjTraitEntity> strProjTrait) {
            this.strProjTrait = strProjTrait;
        }

        public void setStrTeamMemBer(List<StrTeamMemBerEntity> strTeamMemBer) {
            this.strTeamMemBer = strTeamMemBer;
        }

        public String getStrCreditLine() {
            return strCreditLine;
        }

        public String getStrCtUserId() {
            return strCtUserId;
        }

        public String getStrEquityThan() {
            return strEquityThan;
        }

        public String getStrNumberFinanc() {
            return strNumberFinanc;
        }

        public String getStrProjBarCode() {
            return strProjBarCode;
        }

        public String getStrProjDescribe() {
            return strProjDescribe;
        }

        public String getStrProjLoc() {
            return strProjLoc;
        }

        public String getStrProjMainImg() {
            return strProjMainImg;
        }

        public String getStrProjName() {
            return strProjName;
        }

        public String getStrProjPlan() {
            return strProjPlan;
        }

        public String getStrProjStateFund() {
            return strProjStateFund;
        }

        public String getStrProjStatus() {
            return strProjStatus;
        }

        public String getStrPromotedVideos() {
            return strPromotedVideos;
        }

        public String getStrRecommendDesc() {
            return strRecommendDesc;
        }

        public String getStrRecommendImg() {
            return strRecommendImg;
        }

        public String getStrRecommendName() {
            return strRecommendName;
        }

        public List<StrProjDirEntity> getStrProjDir() {
            return strProjDir;
        }

        public List<StrProjIamgeEntity> getStrProjIamge() {
            return strProjIamge;
        }

        public List<StrProjResLinkEntity> getStrProjResLink() {
            return strProjResLink;
        }

        public List<StrProjSumResEntity> getStrProjSumRes() {
            return strProjSumRes;
        }

        public List<StrProjTraitEntity> getStrProjTrait() {
            return strProjTrait;
        }

        public List<StrTeamMemBerEntity> getStrTeamMemBer() {
            return strTeamMemBer;
        }

        /**
         * One of five entry types with the fields strIndex, strValues and strFlag. They are
         * independent classes with no shared supertype besides Object, so an entry of one type
         * cannot be used where another is expected, even though the fields match.
         */
        public static class StrProjDirEntity {

            /**
             * strIndex is text, so sorting entries by its natural String order puts "10" before
             * "9" unless the values are parsed first.
             */
            private String strIndex;
            private String strValues;
            /**
             * Typed Object, so the getter returns whatever value the setter last stored, of any
             * class. Callers must check it with instanceof before casting, or a ClassCastException
             * follows.
             */
            private Object strFlag;

            public void setStrIndex(String strIndex) {
                this.strIndex = strIndex;
            }

            public void setStrValues(String strValues) {
                this.strValues = strValues;
            }

            public void setStrFlag(Object strFlag) {
                this.strFlag = strFlag;
            }

            public String getStrIndex() {
                return strIndex;
            }

            public String getStrValues() {
                return strValues;
            }

            public Object getStrFlag() {
                return strFlag;
            }
        }

        /**
         * Same fields and the same Object-typed flag as StrProjDirEntity; the two differ only by
         * type.
         */
        public static class StrProjIamgeEntity {

            private String strIndex;
            private String strValues;
            private Object strFlag;

            public void setStrIndex(String strIndex) {
                this.strIndex = strIndex;
            }

            public void setStrValues(String strValues) {
                this.strValues = strValues;
            }

            public void setStrFlag(Object strFlag) {
                this.strFlag = strFlag;
            }

            public String getStrIndex() {
                return strIndex;
            }

            public String getStrValues() {
                return strValues;
            }

            public Object getStrFlag() {
                return strFlag;
            }
        }

        /**
         * Unlike the four sibling types, strFlag here is a String, so getStrFlag needs no cast and
         * setStrFlag rejects non-String values at compile time.
         */
        public static class StrProjResLinkEntity {

            private String strIndex;
            private String strValues;
            private String strFlag;

            public void setStrIndex(String strIndex) {
                this.strIndex = strIndex;
            }

            public void setStrValues(String strValues) {
                this.strValues = strValues;
            }

            public void setStrFlag(String strFlag) {
                this.strFlag = strFlag;
            }

            public String getStrIndex() {
                return strIndex;
            }

            public String getStrValues() {
                return strValues;
            }

            public String getStrFlag() {
                return strFlag;
            }
        }

        /**
         * Same fields and the same Object-typed flag as StrProjDirEntity.
         */
        public static class StrProjSumResEntity {

            private String strIndex;
            private String strValues;
            private Object strFlag;

            public void setStrIndex(String strIndex) {
                this.strIndex = strIndex;
            }

            public void setStrValues(String strValues) {
                this.strValues = strValues;
            }

            public void setStrFlag(Object strFlag) {
                this.strFlag = strFlag;
            }

            public String getStrIndex() {
                return strIndex;
            }

            public String getStrValues() {
                return strValues;
            }

            public Object getStrFlag() {
                return strFlag;
            }
        }

        /**
         * Same three fields as the other entry types, with strFlag again typed Object.
         */
        public static class StrProjTraitEntity {

            private String strIndex;
            private String strValues;
            private Object strFlag;

            public void setStrIndex(String strIndex) {
                this.strIndex = strIndex;
            }

            public void setStrValues(String strValues) {
                this.strValues = strValues;
            }

            public void setStrFlag(Object strFlag) {
                this.strFlag = strFlag;
            }

            public String getStrIndex() {
                return strIndex;
            }

            public String getStrValues() {
                return strValues;
            }

            public Object getStrFlag() {
                return strFlag;
            }
        }

        /**
         * The one list entry type without strValues or strFlag: each member entry has its own
         * strIndex plus the strMemberName, strMemberPost, strMemberPhoto, strJoinTime and
         * strisregFlag fields.
         */
        public static class StrTeamMemBerEntity {

            private String strIndex;
            private String strMemberName;
            private String strMemberPost;
            private String strMemberPhoto;
            /**
             * Typed Object rather than String, so a caller must check its class before treating it
             * as text or as a time value.
             */
            private Object strJoinTime;
            /**
             * A flag held as a String, not a boolean, so tests must compare the text with equals
             * rather than use the field directly in a condition.
             */
            private String strisregFlag;

            public void setStrIndex(String strIndex) {
                this.strIndex = strIndex;
            }

            public void setStrMemberName(String strMemberName) {
                this.strMemberName = strMemberName;
            }

            public void setStrMemberPost(String strMemberPost) {
                this.strMemberPost = strMemberPost;
            }

            public void setStrMemberPhoto(String strMemberPhoto) {
                this.strMemberPhoto = strMemberPhoto;
            }

            public void setStrJoinTime(Object strJoinTime) {
                this.strJoinTime = strJoinTime;
            }

            public void setStrisregFlag(String strisregFlag) {
                this.strisregFlag = strisregFlag;
            }

            public String getStrIndex() {
                return strIndex;
            }

            public String getStrMemberName() {
                return strMemberName;
            }

            public String getStrMemberPost() {
                return strMemberPost;
            }

            public String getStrMemberPhoto() {
                return strMemberPhoto;
            }

            public Object getStrJoinTime() {
                return strJoinTime;
            }

            public String getStrisregFlag() {
                return strisregFlag;
            }
        }
    }
}
