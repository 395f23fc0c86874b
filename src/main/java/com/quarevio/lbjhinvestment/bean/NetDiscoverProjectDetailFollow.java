/*
 * Holds the reply to the call that records a follow or unfollow action. A wrapper has one private
 * result field, whose object carries only a status code and two text fields. The result class is a
 * non-static inner class, so Java code must create it through a wrapper instance.
 */
package com.quarevio.lbjhinvestment.bean;

/**
 *
 *  用户点击关注/未关注的动作传到服务器DB表中
 */
public class NetDiscoverProjectDetailFollow {

	/**
	 * Ct_UserAttentProjInfoToDbResult : {"_strInfoJson":"","_strDescJson":"","iCode":0}
	 */

	private NetDiscoverProjectDetailFollowData Ct_UserAttentProjInfoToDbResult;

	public void setCt_UserAttentProjInfoToDbResult(NetDiscoverProjectDetailFollowData Ct_UserAttentProjInfoToDbResult) {
		this.Ct_UserAttentProjInfoToDbResult = Ct_UserAttentProjInfoToDbResult;
	}

	public NetDiscoverProjectDetailFollowData getCt_UserAttentProjInfoToDbResult() {
		return Ct_UserAttentProjInfoToDbResult;
	}

	public class NetDiscoverProjectDetailFollowData {
		/**
		 * _strInfoJson :
		 * _strDescJson :
		 * iCode : 0
		 */

		private String _strInfoJson;
		private String _strDescJson;
		/**
		 * Left at 0 when never set, which matches the sample value, so an omitted code reads the
		 * same as a reported 0.
		 */
		private int iCode;

		public void setiCode(int iCode) {
			this.iCode = iCode;
		}

		public void set_strDescJson(String _strDescJson) {
			this._strDescJson = _strDescJson;
		}

		public void set_strInfoJson(String _strInfoJson) {
			this._strInfoJson = _strInfoJson;
		}

		public String get_strInfoJson() {
			return _strInfoJson;
		}

		public int getiCode() {
			return iCode;
		}

		public String get_strDescJson() {
			return _strDescJson;
		}
	}
}
