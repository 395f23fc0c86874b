/*
 * Wraps one DynamicBeanData result object behind a plain getter and setter. The nested class
 * carries three string fields and an int code with matching accessors, and neither class holds any
 * logic.
 */
package com.quarevio.lbjhinvestment.fragment.home.release;

public class DynamicBean {
	private DynamicBeanData Ct_UserAddDynamicInfoResult;

	public void setCt_UserAddDynamicInfoResult(
			DynamicBeanData ct_UserAddDynamicInfoResult) {
		Ct_UserAddDynamicInfoResult = ct_UserAddDynamicInfoResult;
	}

	public DynamicBeanData getCt_UserAddDynamicInfoResult() {
		return Ct_UserAddDynamicInfoResult;
	}

	/**
	 * Non-static inner class, so each instance belongs to an enclosing DynamicBean.
	 */
	class DynamicBeanData {
		private String _strDescJson;
		private String _strInfoJson;
		private String _strInfodata;
		private int iCode;

		public void set_strDescJson(String _strDescJson) {
			this._strDescJson = _strDescJson;
		}

		public void set_strInfoJson(String _strInfoJson) {
			this._strInfoJson = _strInfoJson;
		}

		public void set_strInfodata(String _strInfodata) {
			this._strInfodata = _strInfodata;
		}

		public void setiCode(int iCode) {
			this.iCode = iCode;
		}

		public String get_strDescJson() {
			return _strDescJson;
		}

		public String get_strInfoJson() {
			return _strInfoJson;
		}

		public String get_strInfodata() {
			return _strInfodata;
		}

		public int getiCode() {
			return iCode;
		}

	}

}
