package com.quarevio.lbjhinvestment.fragment.mine.model;

/**
 * 活动信息提交模型
 */
class AddAchiveTempSaveModel {
    public  String strCtUserId;// 用户id
    public String strActiveTheme;// 活动主题
    public String strActiveOrganizers;// 活动发起者
    public String strActivePlaces;// 活动地点
    public String strActiveContent;// 活动正文
    public String strActiveStartTime;// 活动开始小时
    public String strActiveStartData;// 活动开始日期
    public String strActiveEndTime;// 活动结束小时
    public String strActiveEndData;// 活动结束日期
    public String strActiveConst;//   活动费用
    /**
     * This field defaults to an empty string, unlike the other fields, which start as null. It is
     * therefore non-null even when never assigned.
     */
    public String strActiveBelongArea = "";//所属区域
    public String strActiveThemeImg;// 活动图片
    public String strDetailAdress;//详细地址
}
