/*
 * Holds the parsed reply of the project-detail call. Unlike the other replies in this package, the
 * top-level object carries the code, the two text fields and the detail object directly, not under
 * a named result key. The detail object gathers scalar project fields, interaction flags,
 * counters, chat-room and meeting data. It also holds six lists: five of index, value and flag
 * entries and one of team members. All nested classes are static, so they can be created without
 * an enclosing instance, and every accessor just stores or returns its field with no validation.
 */
package com.quarevio.lbjhinvestment.bean;

import java.util.List;

/**
 * @usege :  服务发现接口════发现项目(Json解析)
 */
public class NetDiscoverProjectDetail {

	/**
	 * _strDescJson :
	 * _strInfoJson :
	 * iCode : 0
	 * _CtUserProjectDetailsItem : {"strProjStateFund":"10w","strProjName":"彩色小项目","strProjLoc":"北京海淀","strProjPlan":"发展前景，项目发展计划等内容","strProjStatus":"1","strNumberFinanc":"2次","strCreditLine":"不限","strStrDesc":"","strProjMainImg":"upload/20150616/07a4680388bf4c2e8520dece7621acf8.png","strRecommendDesc":"推荐人简介","strCtUserId":"8","strRecommendName":"","strProjDetailsInfo":"项目详情网页","strEquityThan":"30%","strProjBarCode":"upload/20150616/fc9f0e23ebdf43b980763432a04d8392.png","strProjDescribe":"项目简介","strProjAttentNum":"0","strProjMainImgName":"tp7.png","strProjBarCodeName":"","strGroupID":"","strGroupName":"","strRoomID":"1003","strRoomPWD":"","strProjTrait":[{"strIndex":"1","strValues":"特色标签"},{"strIndex":"2","strValues":"特色标签"},{"strIndex":"3","strValues":"特色标签"},{"strIndex":"4","strValues":"特色标签"},{"strIndex":"5","strValues":"特色标签"}],"strProjSumRes":[{"strIndex":"1","strValues":"khiovk"},{"strIndex":"2","strValues":"8"},{"strIndex":"3","strValues":"kjhj"},{"strIndex":"4","strValues":"ihh"},{"strIndex":"5","strValues":"ihio"}],"strProjResLink":[{"strIndex":"3","strValues":"jhkjhjkhk","strFlag":"1"},{"strIndex":"1","strValues":"http://","strFlag":"1"},{"strIndex":"2","strValues":"","strFlag":"1"}],"strProjIamge":[{"strIndex":"7","strFlag":null,"strValues":"upload/20150621/0446fce37add494587383f3eb74ab02a.png"},{"strIndex":"6","strFlag":null,"strValues":"upload/20150621/d916b941158c425a894697840a0dfb94.png"},{"strIndex":"5","strFlag":null,"strValues":"upload/20150621/b018ebf1476e4992ad7bf7cf70eac0b6.png"},{"strIndex":"4","strFlag":null,"strValues":"upload/20150621/921564ea83cd431c9848bec5366eb1a8.png"},{"strIndex":"3","strFlag":null,"strValues":"upload/20150618/f6930118f0444de98957d3b87e4972ab.png"},{"strIndex":"2","strFlag":null,"strValues":"upload/20150617/01b5be7e50ff4246bc35a55110698379.jpg"},{"strIndex":"1","strFlag":null,"strValues":"upload/20150617/57dd3b5a2d084cc79491dd5be6726e54.jpg"}],"strProjDir":[{"strIndex":"1","strFlag":null,"strValues":"项目方向"}],"strTeamMemBer":[{"strIndex":"1","strMemberPhoto":"upload/20150617/57dd3b5a2d084cc79491dd5be6726e54.jpg","strisregFlag":"1","strJoinTime":null,"strMemberName":"","strMemberPost":"CEO"},{"strIndex":"2","strMemberPhoto":"upload/20150617/01b5be7e50ff4246bc35a55110698379.jpg","strisregFlag":"0","strJoinTime":null,"strMemberName":"","strMemberPost":"PM"}],"bIsUserThumb":"0","strstrProjThumbNum":"2","strProjTalkNum":"5","strProjCommentNum":"2","strProjAuditStatus":1}
	 */

	private CtUserProjectDetailsItemEntity _CtUserProjectDetailsItem;
	private String _strDescJson;
	private String _strInfoJson;
	/**
	 * Left at 0 when never set, matching the sample value, so the two cases cannot be told apart.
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

	/**
	 * Named setICode and getICode with a capital I, unlike the setiCode and getiCode pair in the
	 * sibling reply classes. Callers moving between these classes must use this spelling.
	 */
	public void setICode(int iCode) {
		this.iCode = iCode;
	}

	/**
	 * Returns null until the detail object has been set.
	 */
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
	 * Static nested class, so it holds no reference to the outer reply and can be built on its own
	 * with new CtUserProjectDetailsItemEntity().
	 */
	public static class CtUserProjectDetailsItemEntity {
		/**
		 * strProjStateFund : 10w
		 * strProjName : 彩色小项目
		 * strProjLoc : 北京海淀
		 * strProjPlan : 发展前景，项目发展计划等内容
		 * strProjStatus : 1
		 * strNumberFinanc : 2次
		 * strCreditLine : 不限
		 * strStrDesc :
		 * strProjMainImg : upload/20150616/07a4680388bf4c2e8520dece7621acf8.png
		 * strRecommendDesc : 推荐人简介
		 * strCtUserId : 8
		 * strRecommendName :
		 * strProjDetailsInfo : 项目详情网页
		 * strEquityThan : 30%
		 * strProjBarCode : upload/20150616/fc9f0e23ebdf43b980763432a04d8392.png
		 * strProjDescribe : 项目简介
		 * strProjAttentNum : 0
		 * strProjMainImgName : tp7.png
		 * strProjBarCodeName :
		 * strGroupID :
		 * strGroupName :
		 * strRoomID : 1003
		 * strRoomPWD :
		 * strProjTrait : [{"strIndex":"1","strValues":"特色标签"},{"strIndex":"2","strValues":"特色标签"},{"strIndex":"3","strValues":"特色标签"},{"strIndex":"4","strValues":"特色标签"},{"strIndex":"5","strValues":"特色标签"}]
		 * strProjSumRes : [{"strIndex":"1","strValues":"khiovk"},{"strIndex":"2","strValues":"8"},{"strIndex":"3","strValues":"kjhj"},{"strIndex":"4","strValues":"ihh"},{"strIndex":"5","strValues":"ihio"}]
		 * strProjResLink : [{"strIndex":"3","strValues":"jhkjhjkhk","strFlag":"1"},{"strIndex":"1","strValues":"http://","strFlag":"1"},{"strIndex":"2","strValues":"","strFlag":"1"}]
		 * strProjIamge : [{"strIndex":"7","strFlag":null,"strValues":"upload/20150621/0446fce37add494587383f3eb74ab02a.png"},{"strIndex":"6","strFlag":null,"strValues":"upload/20150621/d916b941158c425a894697840a0dfb94.png"},{"strIndex":"5","strFlag":null,"strValues":"upload/20150621/b018ebf1476e4992ad7bf7cf70eac0b6.png"},{"strIndex":"4","strFlag":null,"strValues":"upload/20150621/921564ea83cd431c9848bec5366eb1a8.png"},{"strIndex":"3","strFlag":null,"strValues":"upload/20150618/f6930118f0444de98957d3b87e4972ab.png"},{"strIndex":"2","strFlag":null,"strValues":"upload/20150617/01b5be7e50ff4246bc35a55110698379.jpg"},{"strIndex":"1","strFlag":null,"strValues":"upload/20150617/57dd3b5a2d084cc79491dd5be6726e54.jpg"}]
		 * strProjDir : [{"strIndex":"1","strFlag":null,"strValues":"项目方向"}]
		 * strTeamMemBer : [{"strIndex":"1","strMemberPhoto":"upload/20150617/57dd3b5a2d084cc79491dd5be6726e54.jpg","strisregFlag":"1","strJoinTime":null,"strMemberName":"","strMemberPost":"CEO"},{"strIndex":"2","strMemberPhoto":"upload/20150617/01b5be7e50ff4246bc35a55110698379.jpg","strisregFlag":"0","strJoinTime":null,"strMemberName":"","strMemberPost":"PM"}]
		 * bIsUserThumb : 0
		 * strstrProjThumbNum : 2
		 * strProjTalkNum : 5
		 * strProjCommentNum : 2
		 * strProjAuditStatus : 1
		 */
		//是否已经关注--
		private boolean bIsAttentFlag;
		//是否已点赞
		private boolean bIsUserThumb;
		//项目状态(已筹集，非小次筹)
		private int iProjMeetStat;

		/**
		 * These accessors appear before the field they use; Java resolves fields regardless of
		 * declaration order.
		 */
		public String get_strKingLiveUrl() {
			return _strKingLiveUrl;
		}

		public void set_strKingLiveUrl(String _strKingLiveUrl) {
			this._strKingLiveUrl = _strKingLiveUrl;
		}

		//直播地址
		private String _strKingLiveUrl;
		//项目审核状态
		private String strProjAuditStatus;
		//聊天室ID
		private String strRoomID;
		//聊天室密码
		private String strRoomPWD;
		//聊天室群组ID
		private String strGroupID;
		//聊天室群组名称
		private String strGroupName;
		//会议开始时间
		private String strCtMeetStartTime;
		//当前会议次
		private int strCtMeetNum;
		//项目详情json
		private String strProjDetailsInfo;
		//项目点赞数
		private String strstrProjThumbNum;
		//项目话题数
		private String strProjTalkNum;
		//项目关注数
		private String strProjAttentNum;
		//项目项目评论数
		private String strProjCommentNum;
		//剩余额度
		private String strCreditLine;
		//项目用户ID
		private String strCtUserId;
		//占股比例
		private String strEquityThan;
		//融资次数
		private String strNumberFinanc;
		//项目名二维码图片
		private String strProjBarCode;
		//项目简介
		private String strProjDescribe;
		//地址
		private String strProjLoc;
		//项目图片
		private String strProjMainImg;
		//项目名
		private String strProjName;
		//项目计划
		private String strProjPlan;
		//项目状态（已筹集）
		private String strProjStateFund;
		//项目状态
		private String strProjStatus;
		//推荐视频
		private String strPromotedVideos;
		//推荐介绍
		private String strRecommendDesc;
		//推荐人图片
		private String strRecommendImg;
		//推荐人
		private String strRecommendName;
		//项目方向
		private List<StrProjDirEntity> strProjDir;
		//项目图片
		private List<StrProjIamgeEntity> strProjIamge;
		//相关链接
		private List<StrProjResLinkEntity> strProjResLink;
		//项目数据
		private List<StrProjSumResEntity> strProjSumRes;
		//项目标签
		private List<StrProjTraitEntity> strProjTrait;
		//团队成员
		private List<StrTeamMemBerEntity> strTeamMemBer;

		/**
		 * The meeting state is an int, so an unset value reads as 0 and cannot be told apart from
		 * a reported 0.
		 */
		public int getiProjMeetStat() {
			return iProjMeetStat;
		}

		public void setiProjMeetStat(int iProjMeetStat) {
			this.iProjMeetStat = iProjMeetStat;
		}

		/**
		 * Audit status is kept as a String and returned unparsed; callers comparing it with a
		 * number must parse it first.
		 */
		public String getStrProjAuditStatus() {
			return strProjAuditStatus;
		}

		public void setStrProjAuditStatus(String strProjAuditStatus) {
			this.strProjAuditStatus = strProjAuditStatus;
		}

		/**
		 * Room ID, password, group ID and group name are plain strings passed through unchanged;
		 * none is checked for null or empty here.
		 */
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

		/**
		 * Despite the str prefix, the meeting number is an int, so its getter returns 0 rather
		 * than null when the value was never set.
		 */
		public int getStrCtMeetNum() {
			return strCtMeetNum;
		}

		public void setStrCtMeetNum(int strCtMeetNum) {
			this.strCtMeetNum = strCtMeetNum;
		}

		/**
		 * Returns the raw text received; nothing in this class parses its contents.
		 */
		public String getStrProjDetailsInfo() {
			return strProjDetailsInfo;
		}

		public void setStrProjDetailsInfo(String strProjDetailsInfo) {
			this.strProjDetailsInfo = strProjDetailsInfo;
		}

		/**
		 * Both flags are booleans, so they read false until set. A false value therefore also
		 * covers a reply that omitted the key.
		 */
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

		/**
		 * The thumb, talk, follow and comment counts are strings. To add one to a count, a caller
		 * must parse it, turning "2" into 2, then format 3 back into "3". A null or non-numeric
		 * value makes Integer.parseInt throw NumberFormatException.
		 */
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

		/**
		 * Each setter from here on stores its value as given, including null, and replaces
		 * whatever was there before.
		 */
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

		/**
		 * List setters keep the caller's list reference rather than a copy, so later changes to
		 * that list show through the matching getter.
		 */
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

		/**
		 * Getters return stored values unchanged, and null for any string never set.
		 */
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

		/**
		 * List getters return the stored list itself, so a caller that modifies it changes this
		 * object's state; each list is null until set.
		 */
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
		 * Unlike the other list entries, this one has no strValues or strFlag. Its strIndex is
		 * text, so sorting members by it compares strings and puts "10" before "2".
		 */
		public static class StrTeamMemBerEntity {
			/**
			 * strIndex : 1
			 * strMemberPhoto : upload/20150617/57dd3b5a2d084cc79491dd5be6726e54.jpg
			 * strisregFlag : 1
			 * strJoinTime : null
			 * strMemberName :
			 * strMemberPost : CEO
			 */

			private String strIndex;
			/**
			 * Typed as Object, so any value can be stored and the getter hands it back uncast;
			 * callers must check its runtime type before use.
			 */
			private Object strJoinTime;
			private String strMemberName;
			private String strMemberPhoto;
			private String strMemberPost;
			/**
			 * Kept as text; nothing here turns it into a boolean.
			 */
			private String strisregFlag;

			public void setStrIndex(String strIndex) {
				this.strIndex = strIndex;
			}

			public void setStrJoinTime(Object strJoinTime) {
				this.strJoinTime = strJoinTime;
			}

			public void setStrMemberName(String strMemberName) {
				this.strMemberName = strMemberName;
			}

			public void setStrMemberPhoto(String strMemberPhoto) {
				this.strMemberPhoto = strMemberPhoto;
			}

			public void setStrMemberPost(String strMemberPost) {
				this.strMemberPost = strMemberPost;
			}

			public void setStrisregFlag(String strisregFlag) {
				this.strisregFlag = strisregFlag;
			}

			public String getStrIndex() {
				return strIndex;
			}

			public Object getStrJoinTime() {
				return strJoinTime;
			}

			public String getStrMemberName() {
				return strMemberName;
			}

			public String getStrMemberPhoto() {
				return strMemberPhoto;
			}

			public String getStrMemberPost() {
				return strMemberPost;
			}

			public String getStrisregFlag() {
				return strisregFlag;
			}
		}

		/**
		 * Same three-field shape as the sum, image and direction entries, with strFlag typed
		 * Object. The trait sample has no flag key, so for such entries strFlag stays null.
		 */
		public static class StrProjTraitEntity {
			/**
			 * strIndex : 1
			 * strValues : 特色标签
			 */

			private Object strFlag;
			private String strIndex;
			private String strValues;

			public void setStrFlag(Object strFlag) {
				this.strFlag = strFlag;
			}

			public void setStrIndex(String strIndex) {
				this.strIndex = strIndex;
			}

			public void setStrValues(String strValues) {
				this.strValues = strValues;
			}

			public Object getStrFlag() {
				return strFlag;
			}

			public String getStrIndex() {
				return strIndex;
			}

			public String getStrValues() {
				return strValues;
			}
		}

		/**
		 * Values are kept as text even when they look numeric; callers must parse them if they
		 * need numbers.
		 */
		public static class StrProjSumResEntity {
			/**
			 * strIndex : 1
			 * strValues : khiovk
			 */

			private Object strFlag;
			private String strIndex;
			private String strValues;

			public void setStrFlag(Object strFlag) {
				this.strFlag = strFlag;
			}

			public void setStrIndex(String strIndex) {
				this.strIndex = strIndex;
			}

			public void setStrValues(String strValues) {
				this.strValues = strValues;
			}

			public Object getStrFlag() {
				return strFlag;
			}

			public String getStrIndex() {
				return strIndex;
			}

			public String getStrValues() {
				return strValues;
			}
		}

		/**
		 * The only list entry whose strFlag is typed String rather than Object. Code handling the
		 * entry classes together therefore cannot treat strFlag uniformly without a cast or check.
		 */
		public static class StrProjResLinkEntity {
			/**
			 * strIndex : 3
			 * strValues : jhkjhjkhk
			 * strFlag : 1
			 */

			private String strFlag;
			private String strIndex;
			private String strValues;

			public void setStrFlag(String strFlag) {
				this.strFlag = strFlag;
			}

			public void setStrIndex(String strIndex) {
				this.strIndex = strIndex;
			}

			public void setStrValues(String strValues) {
				this.strValues = strValues;
			}

			public String getStrFlag() {
				return strFlag;
			}

			public String getStrIndex() {
				return strIndex;
			}

			public String getStrValues() {
				return strValues;
			}
		}

		/**
		 * In the sample above, images are listed with strIndex running downward, so list order
		 * need not follow strIndex. A caller wanting index order must sort, and comparing the
		 * strings directly puts "10" before "2".
		 */
		public static class StrProjIamgeEntity {
			/**
			 * strIndex : 7
			 * strFlag : null
			 * strValues : upload/20150621/0446fce37add494587383f3eb74ab02a.png
			 */

			private Object strFlag;
			private String strIndex;
			private String strValues;

			public void setStrFlag(Object strFlag) {
				this.strFlag = strFlag;
			}

			public void setStrIndex(String strIndex) {
				this.strIndex = strIndex;
			}

			public void setStrValues(String strValues) {
				this.strValues = strValues;
			}

			public Object getStrFlag() {
				return strFlag;
			}

			public String getStrIndex() {
				return strIndex;
			}

			public String getStrValues() {
				return strValues;
			}
		}

		/**
		 * Direction entries use the same index, value and flag shape as images, and each field is
		 * stored and returned unchanged.
		 */
		public static class StrProjDirEntity {
			/**
			 * strIndex : 1
			 * strFlag : null
			 * strValues : 项目方向
			 */

			private Object strFlag;
			private String strIndex;
			private String strValues;

			public void setStrFlag(Object strFlag) {
				this.strFlag = strFlag;
			}

			public void setStrIndex(String strIndex) {
				this.strIndex = strIndex;
			}

			public void setStrValues(String strValues) {
				this.strValues = strValues;
			}

			public Object getStrFlag() {
				return strFlag;
			}

			public String getStrIndex() {
				return strIndex;
			}

			public String getStrValues() {
				return strValues;
			}
		}
	}
}
