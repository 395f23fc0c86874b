/*
 * Holds the parsed reply of the job-demand listing call. The outer object keeps one private
 * result, which carries a status code, two text fields and a list of job-demand entries. Both
 * nested classes are non-static inner classes, so Java code must create them through an enclosing
 * instance. Every accessor only stores or returns a field, so absent strings and lists read as
 * null and an absent code reads as 0.
 */
package com.quarevio.lbjhinvestment.bean;

import java.util.List;

/**
 * <pre>
 *     desc   : 服务发现接口════探索岗位(Json解析)
 * </pre>
 */
public class NetDiscoverPostion {

	/**
	 * Ct_GetDemandJobsPersonnelInfoListResult : {"_strInfoJson":"","_strDescJson":"","_CtDemandJobInfoItem":[{"strCtUserId":"7","strDemandImage":"upload/20150628/4c4e86b7f8c84da1a470ced35ead2daf.jpg","strDemanDescribe":"电商企刊化需求","strDemandCompany":"","strDemandJob":"电商","strDemandSalary":"4K-5k","strProjId":"bb40e1b8-157a-4804-b4b1-2c54e27fa51c","strReleasePerson":""}]}
	 */

	private NetDiscoverPostionData Ct_GetDemandJobsPersonnelInfoListResult;

	/**
	 * Unlike the partner reply, this wrapper field is private, so the setter and getter are the
	 * only way to reach the result.
	 */
	public void setCt_GetDemandJobsPersonnelInfoListResult(NetDiscoverPostionData Ct_GetDemandJobsPersonnelInfoListResult) {
		this.Ct_GetDemandJobsPersonnelInfoListResult = Ct_GetDemandJobsPersonnelInfoListResult;
	}

	public NetDiscoverPostionData getCt_GetDemandJobsPersonnelInfoListResult() {
		return Ct_GetDemandJobsPersonnelInfoListResult;
	}

	public class NetDiscoverPostionData {
		/**
		 * _strInfoJson :
		 * _strDescJson :
		 * _CtDemandJobInfoItem : [{"strCtUserId":"7","strDemandImage":"upload/20150628/4c4e86b7f8c84da1a470ced35ead2daf.jpg","strDemanDescribe":"电商企刊化需求","strDemandCompany":"","strDemandJob":"电商","strDemandSalary":"4K-5k","strProjId":"bb40e1b8-157a-4804-b4b1-2c54e27fa51c","strReleasePerson":""}]
		 */
		private String _strInfoJson;
		private String _strDescJson;
		/**
		 * The sample in the comment above has no iCode key; in that case this field keeps its
		 * default of 0.
		 */
		private int iCode;
		public void setiCode(int iCode) {
			this.iCode = iCode;
		}
		/**
		 * Null until set, so a missing list and an empty list are different states for callers.
		 */
		private List<NetDiscoverPostionDataItem> _CtDemandJobInfoItem;

		public void set_strInfoJson(String _strInfoJson) {
			this._strInfoJson = _strInfoJson;
		}

		public void set_strDescJson(String _strDescJson) {
			this._strDescJson = _strDescJson;
		}

		public void set_CtDemandJobInfoItem(List<NetDiscoverPostionDataItem> _CtDemandJobInfoItem) {
			this._CtDemandJobInfoItem = _CtDemandJobInfoItem;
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

		public List<NetDiscoverPostionDataItem> get_CtDemandJobInfoItem() {
			return _CtDemandJobInfoItem;
		}

		/**
		 * Inner class of the result, so Java code needs a result instance to create one. Each of
		 * its fields is stored exactly as received, with no trimming, parsing or defaulting.
		 */
		public class NetDiscoverPostionDataItem {
			/**
			 * strCtUserId : 7
			 * strDemandImage : upload/20150628/4c4e86b7f8c84da1a470ced35ead2daf.jpg
			 * strDemanDescribe : 电商企刊化需求
			 * strDemandCompany :
			 * strDemandJob : 电商
			 * strDemandSalary : 4K-5k
			 * strProjId : bb40e1b8-157a-4804-b4b1-2c54e27fa51c
			 * strReleasePerson :
			 */

			private String strCtUserId;
			private String strDemandImage;
			private String strDemanDescribe;
			private String strDemandCompany;
			private String strDemandJob;
			/**
			 * Salary stays free text, such as the sample's 4K-5k with mixed-case units, so any
			 * numeric comparison needs the caller to parse it first.
			 */
			private String strDemandSalary;
			private String strProjId;
			private String strReleasePerson;

			public void setStrCtUserId(String strCtUserId) {
				this.strCtUserId = strCtUserId;
			}

			public String getStrCtUserId() {
				return strCtUserId;
			}

			public void setStrDemandImage(String strDemandImage) {
				this.strDemandImage = strDemandImage;
			}

			public String getStrDemandImage() {
				return strDemandImage;
			}

			public void setStrDemanDescribe(String strDemanDescribe) {
				this.strDemanDescribe = strDemanDescribe;
			}

			public void setStrDemandCompany(String strDemandCompany) {
				this.strDemandCompany = strDemandCompany;
			}

			public void setStrDemandJob(String strDemandJob) {
				this.strDemandJob = strDemandJob;
			}

			public void setStrDemandSalary(String strDemandSalary) {
				this.strDemandSalary = strDemandSalary;
			}

			public void setStrProjId(String strProjId) {
				this.strProjId = strProjId;
			}

			public void setStrReleasePerson(String strReleasePerson) {
				this.strReleasePerson = strReleasePerson;
			}

			public String getStrDemanDescribe() {
				return strDemanDescribe;
			}

			public String getStrDemandCompany() {
				return strDemandCompany;
			}

			public String getStrDemandJob() {
				return strDemandJob;
			}

			public String getStrDemandSalary() {
				return strDemandSalary;
			}

			public String getStrProjId() {
				return strProjId;
			}

			public String getStrReleasePerson() {
				return strReleasePerson;
			}
		}
	}
}
