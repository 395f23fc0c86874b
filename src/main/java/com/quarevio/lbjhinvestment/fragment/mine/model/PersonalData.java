/*
 * Carries a user's profile as fifteen public string fields that callers read and write directly,
 * with no accessors or validation.
 */
package com.quarevio.lbjhinvestment.fragment.mine.model;

public class PersonalData {
    /**
     * Public and mutable, so any holder of the object can change it, and toString shows whatever
     * was last assigned.
     */
    public String photoImgPath;
    public String strCtUserId;		//用户ID
    public String strUserNick;		//用户昵称
    public String strUserRealName;	//真实姓名
    public String strUserSex;	//性别
    public String strUserRule;	//	身份
    public String strUserBornTime;		//生日
    public String strUserArea;		//目前所在城市
    public String strHomeTown;	//家乡
    public String strUserPerSige;//	个性签名
    public String strUserDesc;		//介绍
    public String strUserMail;		//电子邮件
    public String strUserCompany;	//公司名称
    public String strUserPost;	//职位
    public String strUserIndustry;

    @Override
    public String toString() {
        return "PersonalData{" +
                "photoImgPath='" + photoImgPath + '\'' +
                ", strCtUserId='" + strCtUserId + '\'' +
                ", strUserNick='" + strUserNick + '\'' +
                ", strUserRealName='" + strUserRealName + '\'' +
                ", strUserSex='" + strUserSex + '\'' +
                ", strUserRule='" + strUserRule + '\'' +
                ", strUserBornTime='" + strUserBornTime + '\'' +
                ", strUserArea='" + strUserArea + '\'' +
                ", strHomeTown='" + strHomeTown + '\'' +
                ", strUserPerSige='" + strUserPerSige + '\'' +
                ", strUserDesc='" + strUserDesc + '\'' +
                ", strUserMail='" + strUserMail + '\'' +
                ", strUserCompany='" + strUserCompany + '\'' +
                ", strUserPost='" + strUserPost + '\'' +
                ", strUserIndustry='" + strUserIndustry + '\'' +
                '}';
    }
}
