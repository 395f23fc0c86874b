/*
 * Holds the parsed reply of the partner listing call. A wrapper has a single public field pointing
 * to a result object, which carries a code, two text fields and a list of partner entries. Each
 * partner entry may in turn carry a list of attention-tag entries. All three nested classes are
 * non-static inner classes, so plain Java code can only create them through an instance of the
 * enclosing class, as in outer.new Ct_GetPartnerPersonInfoListSResult(). Every method copies a
 * value in or out with no checks, so unset strings and lists stay null and unset ints stay 0.
 */
package com.quarevio.lbjhinvestment.bean;

import java.util.List;

/**
 * <pre>
 *     desc   : 服务发现接口════探索伙伴(Json解析)
 * </pre>
 */
public class NetDiscoverPartenr {

	/**
	 * Public and also wrapped by a setter and getter, so callers may use either. The field shares
	 * its name with its type, which Java allows because field names and type names live in
	 * separate namespaces.
	 */
	public Ct_GetPartnerPersonInfoListSResult Ct_GetPartnerPersonInfoListSResult;

	public void setCt_GetPartnerPersonInfoListSResult(
			Ct_GetPartnerPersonInfoListSResult Ct_GetPartnerPersonInfoListSResult) {
		this.Ct_GetPartnerPersonInfoListSResult = Ct_GetPartnerPersonInfoListSResult;
	}

	public Ct_GetPartnerPersonInfoListSResult getCt_GetPartnerPersonInfoListSResult() {
		return this.Ct_GetPartnerPersonInfoListSResult;
	}

	/**
	 * Inner, not static: each result object keeps a hidden reference to the wrapper instance that
	 * created it.
	 */
	public class Ct_GetPartnerPersonInfoListSResult {
		private String _strDescJson;
		private String _strInfoJson;
		/**
		 * Stays 0 when the code is never set, so a caller cannot tell a reply without a code from
		 * one that reports 0.
		 */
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

		/**
		 * Returns the stored list itself, which is null until set; callers iterating it need a
		 * null check first.
		 */
		public List<NetDiscoverPartenrItem> get_CtUserPartnerItem() {
			return _CtUserPartnerItem;
		}

		/**
		 * Declared after its getter; Java field order does not affect access from methods.
		 */
		private List<NetDiscoverPartenrItem> _CtUserPartnerItem;

		public void set_strDescJson(String _strDescJson) {
			this._strDescJson = _strDescJson;
		}

		public void set_strInfoJson(String _strInfoJson) {
			this._strInfoJson = _strInfoJson;
		}

		public void setiCode(int iCode) {
			this.iCode = iCode;
		}

		public void set_CtUserPartnerItem(List<NetDiscoverPartenrItem> _CtUserPartnerItem) {
			this._CtUserPartnerItem = _CtUserPartnerItem;
		}

		/**
		 * Inner class of the result class, so building one in Java code needs a result instance,
		 * as in result.new NetDiscoverPartenrItem().
		 */
		public class NetDiscoverPartenrItem {

			private String strCtUserId;
			private String strUserCertificStatus;// 是否认证，针对于项目用户

			public void setStrUserCertificStatus(String strUserCertificStatus) {
				this.strUserCertificStatus = strUserCertificStatus;
			}
			public String getStrUserCertificStatus() {
				return strUserCertificStatus;
			}

			private String strUserCompany;
			/**
			 * Despite the str prefix this is a list of tag objects, not a string; it is null until
			 * set.
			 */
			private List<NetDiscoverPartenrItemData> strUserAttendAry;
			public void setStrUserAttendAry(List<NetDiscoverPartenrItemData> strUserAttendAry) {
				this.strUserAttendAry = strUserAttendAry;
			}
			public List<NetDiscoverPartenrItemData> getStrUserAttendAry() {
				return strUserAttendAry;
			}

			/**
			 * Plain int counts that read 0 when never set. The project-detail counts in the same
			 * package are kept as strings instead.
			 */
			private int iUserAttentNum;

			public int getiUserAttentNum() {
				return iUserAttentNum;
			}

			private int iUserFansNum;

			public int getiUserFansNum() {
				return iUserFansNum;
			}

			public String getStrCtUserId() {
				return strCtUserId;
			}

			public String getStrUserCompany() {
				return strUserCompany;
			}

			public String getStrUserCurrLoc() {
				return strUserCurrLoc;
			}

			public String getStrUserDescribe() {
				return strUserDescribe;
			}

			public String getStrUserName() {
				return strUserName;
			}

			public String getStrUserPhoto() {
				return strUserPhoto;
			}

			public String getStrUserPostName() {
				return strUserPostName;
			}

			public String getStrUserRegTime() {
				return strUserRegTime;
			}

			public String getStrUserRule() {
				return strUserRule;
			}

			/**
			 * Boolean getter uses the is prefix even though the field name starts with str; it
			 * returns false when the value was never set.
			 */
			public boolean isStrUserSex() {
				return strUserSex;
			}

			private String strUserCurrLoc;

			private String strUserDescribe;

			private String strUserName;

			private String strUserPhoto;

			private String strUserPostName;
			private String strUserRegTime;
			private String strUserRule;

			private boolean strUserSex;

			public void setiUserAttentNum(int iUserAttentNum) {
				this.iUserAttentNum = iUserAttentNum;
			}

			public void setiUserFansNum(int iUserFansNum) {
				this.iUserFansNum = iUserFansNum;
			}

			public void setStrCtUserId(String strCtUserId) {
				this.strCtUserId = strCtUserId;
			}

			public void setStrUserCompany(String strUserCompany) {
				this.strUserCompany = strUserCompany;
			}

			public void setStrUserCurrLoc(String strUserCurrLoc) {
				this.strUserCurrLoc = strUserCurrLoc;
			}

			public void setStrUserDescribe(String strUserDescribe) {
				this.strUserDescribe = strUserDescribe;
			}

			public void setStrUserName(String strUserName) {
				this.strUserName = strUserName;
			}

			public void setStrUserPhoto(String strUserPhoto) {
				this.strUserPhoto = strUserPhoto;
			}

			public void setStrUserPostName(String strUserPostName) {
				this.strUserPostName = strUserPostName;
			}

			public void setStrUserRegTime(String strUserRegTime) {
				this.strUserRegTime = strUserRegTime;
			}

			public void setStrUserRule(String strUserRule) {
				this.strUserRule = strUserRule;
			}

			public void setStrUserSex(boolean strUserSex) {
				this.strUserSex = strUserSex;
			}
			//关注数组内容
			public class NetDiscoverPartenrItemData {

				/**
				 * All three fields are kept as raw strings; nothing here parses them or orders the
				 * entries by strCtIndex.
				 */
				private String strCtIndex;
				private String strCtGoodAttentName;
				private String strCtGoodAttentColor;
				public void setStrCtIndex(String strCtIndex) {
					this.strCtIndex = strCtIndex;
				}

				public void setStrCtGoodAttentName(String strCtGoodAttentName) {
					this.strCtGoodAttentName = strCtGoodAttentName;
				}

				public void setStrCtGoodAttentColor(String strCtGoodAttentColor) {
					this.strCtGoodAttentColor = strCtGoodAttentColor;
				}

				public String getStrCtIndex() {
					return strCtIndex;
				}

				public String getStrCtGoodAttentName() {
					return strCtGoodAttentName;
				}

				public String getStrCtGoodAttentColor() {
					return strCtGoodAttentColor;
				}
			}
		}
	}
}
