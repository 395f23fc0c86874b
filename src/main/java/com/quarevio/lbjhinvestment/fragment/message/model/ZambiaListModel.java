/*
 * Holds a three-level data model: a top-level code and two string fields, a list of
 * CtThumbFriendInfoAryEntity records, and inside each record a list of StrDynamicImageEntity
 * records plus an untyped list. Every member is a private field with a getter and setter that
 * store and return the reference as given. Nothing is validated, defaulted or copied, so lists are
 * shared with whoever set them. Unset String and List fields stay null and iCode stays 0, so
 * callers must null-check before iterating.
 */
package com.quarevio.lbjhinvestment.fragment.message.model;

import java.util.List;

public class ZambiaListModel {

	private String _strDescJson;

	private String _strInfoJson;
	/**
	 * Defaults to 0 until setICode runs, so an unset model reads the same as one whose code was
	 * set to 0.
	 */
	private int iCode;

	/**
	 * Null until set_CtThumbFriendInfoAry runs. The setter keeps the caller's list instance, so
	 * later changes to that list show through get_CtThumbFriendInfoAry.
	 */
	private List<CtThumbFriendInfoAryEntity> _CtThumbFriendInfoAry;

	public void set_strDescJson(String _strDescJson) {
		this._strDescJson = _strDescJson;
	}

	public void set_strInfoJson(String _strInfoJson) {
		this._strInfoJson = _strInfoJson;
	}

	public void setICode(int iCode) {
		this.iCode = iCode;
	}

	public void set_CtThumbFriendInfoAry(List<CtThumbFriendInfoAryEntity> _CtThumbFriendInfoAry) {
		this._CtThumbFriendInfoAry = _CtThumbFriendInfoAry;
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

	public List<CtThumbFriendInfoAryEntity> get_CtThumbFriendInfoAry() {
		return _CtThumbFriendInfoAry;
	}

	/**
	 * Static nested class, so entries can be built without a ZambiaListModel instance. Each entry
	 * has ten String fields, a typed image list and an untyped list, all null until set.
	 */
	public static class CtThumbFriendInfoAryEntity {
		private String strThumbUserId;
		private String strThumbUserName;
		private String strThumbUserTime;
		private String strUserDynamicLab;
		private String strdynamicId;
		private String strUserName;
		private String strThumbUserMob;
		private String strUserPhoto;
		private String strThumbUserLogon;
		private String strdynamiccmt;

		/**
		 * Typed list, unlike the wildcard _strCallFriendAry further down; null until
		 * set_strDynamicImage runs.
		 */
		private List<StrDynamicImageEntity> _strDynamicImage;

		public String getStrThumbUserId() {
			return strThumbUserId;
		}

		public void setStrThumbUserId(String strThumbUserId) {
			this.strThumbUserId = strThumbUserId;
		}


		public void setStrThumbUserLogon(String strThumbUserLogon) {
			this.strThumbUserLogon = strThumbUserLogon;
		}

		public void setStrThumbUserMob(String strThumbUserMob) {
			this.strThumbUserMob = strThumbUserMob;
		}

		public void setStrThumbUserName(String strThumbUserName) {
			this.strThumbUserName = strThumbUserName;
		}

		public void setStrThumbUserTime(String strThumbUserTime) {
			this.strThumbUserTime = strThumbUserTime;
		}

		public void setStrUserDynamicLab(String strUserDynamicLab) {
			this.strUserDynamicLab = strUserDynamicLab;
		}

		public void setStrUserName(String strUserName) {
			this.strUserName = strUserName;
		}

		public void setStrUserPhoto(String strUserPhoto) {
			this.strUserPhoto = strUserPhoto;
		}

		public void setStrdynamicId(String strdynamicId) {
			this.strdynamicId = strdynamicId;
		}

		public void setStrdynamiccmt(String strdynamiccmt) {
			this.strdynamiccmt = strdynamiccmt;
		}

		/**
		 * Takes a wildcard List<?>, so a list of any element type is accepted, and readers of
		 * get_strCallFriendAry get its elements only as Object.
		 */
		public void set_strCallFriendAry(List<?> _strCallFriendAry) {
			this._strCallFriendAry = _strCallFriendAry;
		}

		public void set_strDynamicImage(List<StrDynamicImageEntity> _strDynamicImage) {
			this._strDynamicImage = _strDynamicImage;
		}

		public String getStrThumbUserLogon() {
			return strThumbUserLogon;
		}

		public String getStrThumbUserMob() {
			return strThumbUserMob;
		}

		public String getStrThumbUserName() {
			return strThumbUserName;
		}

		public String getStrThumbUserTime() {
			return strThumbUserTime;
		}

		public String getStrUserDynamicLab() {
			return strUserDynamicLab;
		}

		public String getStrUserName() {
			return strUserName;
		}

		public String getStrUserPhoto() {
			return strUserPhoto;
		}

		public String getStrdynamicId() {
			return strdynamicId;
		}

		public String getStrdynamiccmt() {
			return strdynamiccmt;
		}

		public List<?> get_strCallFriendAry() {
			return _strCallFriendAry;
		}

		public List<StrDynamicImageEntity> get_strDynamicImage() {
			return _strDynamicImage;
		}

		/**
		 * Declared after the accessors that use it, which Java allows because field order inside a
		 * class does not limit access; it starts null like the others.
		 */
		private List<?> _strCallFriendAry;

		/**
		 * Innermost record with three String fields, reached through get_strDynamicImage on an
		 * entry; its accessors store and return values unchanged.
		 */
		public static class StrDynamicImageEntity {
			private String _strDynamicImageId;
			private String _strDynamicThumbImageAds;
			private String _strDynamicImageAds;

			public void set_strDynamicImageId(String _strDynamicImageId) {
				this._strDynamicImageId = _strDynamicImageId;
			}

			public void set_strDynamicThumbImageAds(String _strDynamicThumbImageAds) {
				this._strDynamicThumbImageAds = _strDynamicThumbImageAds;
			}

			public void set_strDynamicImageAds(String _strDynamicImageAds) {
				this._strDynamicImageAds = _strDynamicImageAds;
			}

			public String get_strDynamicImageId() {
				return _strDynamicImageId;
			}

			public String get_strDynamicThumbImageAds() {
				return _strDynamicThumbImageAds;
			}

			public String get_strDynamicImageAds() {
				return _strDynamicImageAds;
			}
		}
	}
}
