/*
 * Holds a nearby-users list response: a numeric code, two message strings, an untyped info value
 * and a list of user entries. Each entry keeps eight text fields, including distance and time
 * span, set through setters and read back unchanged. Any numeric use of those fields therefore
 * needs parsing by the caller. Nothing here validates or converts values, and unset fields stay
 * null or 0.
 */
package com.quarevio.lbjhinvestment.fragment.home.model;

import java.util.List;

//同城户实体
public class NearBaseModel {


    /**
     * _strDescJson : 提示信息
     * _strInfoJson : 获取信息成功
     * iCode : 0
     * _MyNearFrdListInfo : [{"strUserPerSigle":"dfdfdsfasdf","strCtUserId":"sdasdfasfr","strUserCompany":"dfsfsdfs","strUserImage":"http://www.baidu.com/图片地址","strUserName":"dfasdcxad","strUserdistance":"asdfasdf","strUserPost":"sadfasfdasdf","strUserTimeSpance":"asdfwerdas"}]
     */
    private Object _strInfodata;
    private String _strDescJson;
    private String _strInfoJson;
    /**
     * Defaults to 0 until setICode is called, the same value the sample shows for a successful
     * response.
     */
    private int iCode;
    /**
     * Null until set_MyNearFrdListInfo is called, and the getter returns this same list. Check for
     * null before iterating.
     */
    private List<MyNearFrdListInfoEntity> _MyNearFrdListInfo;

    /**
     * Typed Object, so it keeps whatever the caller passes. The sample above lists no _strInfodata
     * key, and the runtime type of the stored value decides what a caller can cast it to.
     */
    public void set_strInfodata(Object _strInfodata) {
        this._strInfodata = _strInfodata;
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

    public void set_MyNearFrdListInfo(List<MyNearFrdListInfoEntity> _MyNearFrdListInfo) {
        this._MyNearFrdListInfo = _MyNearFrdListInfo;
    }

    public String get_strDescJson() {
        return _strDescJson;
    }

    public String get_strInfoJson() {
        return _strInfoJson;
    }

    public Object get_strInfodata() {
        return _strInfodata;
    }

    public int getICode() {
        return iCode;
    }

    public List<MyNearFrdListInfoEntity> get_MyNearFrdListInfo() {
        return _MyNearFrdListInfo;
    }

    /**
     * Static nested class, so entries can be created without a NearBaseModel instance. All of its
     * fields are Strings set and read through matching accessors.
     */
    public static class MyNearFrdListInfoEntity {
        /**
         * strUserPerSigle : dfdfdsfasdf
         * strCtUserId : sdasdfasfr
         * strUserCompany : dfsfsdfs
         * strUserImage : http://www.baidu.com/图片地址
         * strUserName : dfasdcxad
         * strUserdistance : asdfasdf
         * strUserPost : sadfasfdasdf
         * strUserTimeSpance : asdfwerdas
         */

        private String strUserPerSigle;
        private String strCtUserId;
        private String strUserCompany;
        private String strUserImage;
        private String strUserName;
        /**
         * Distance is kept as text. Double.parseDouble on a null or non-numeric value throws, so
         * sorting or comparing by distance needs a guarded parse.
         */
        private String strUserdistance;
        private String strUserPost;
        /**
         * Also plain text. Nothing here turns it into a time value, so any ordering by it needs
         * the caller to parse it.
         */
        private String strUserTimeSpance;

        public void setStrUserPerSigle(String strUserPerSigle) {
            this.strUserPerSigle = strUserPerSigle;
        }

        public void setStrCtUserId(String strCtUserId) {
            this.strCtUserId = strCtUserId;
        }

        public void setStrUserCompany(String strUserCompany) {
            this.strUserCompany = strUserCompany;
        }

        public void setStrUserImage(String strUserImage) {
            this.strUserImage = strUserImage;
        }

        public void setStrUserName(String strUserName) {
            this.strUserName = strUserName;
        }

        public void setStrUserdistance(String strUserdistance) {
            this.strUserdistance = strUserdistance;
        }

        public void setStrUserPost(String strUserPost) {
            this.strUserPost = strUserPost;
        }

        public void setStrUserTimeSpance(String strUserTimeSpance) {
            this.strUserTimeSpance = strUserTimeSpance;
        }

        public String getStrUserPerSigle() {
            return strUserPerSigle;
        }

        public String getStrCtUserId() {
            return strCtUserId;
        }

        public String getStrUserCompany() {
            return strUserCompany;
        }

        public String getStrUserImage() {
            return strUserImage;
        }

        public String getStrUserName() {
            return strUserName;
        }

        public String getStrUserdistance() {
            return strUserdistance;
        }

        public String getStrUserPost() {
            return strUserPost;
        }

        public String getStrUserTimeSpance() {
            return strUserTimeSpance;
        }
    }
}
