/*
 * Parcelable holder for the data that creates a road show, so it can travel in Intents or Bundles.
 * writeToParcel and the Parcel constructor must handle the same sixteen fields in the same order,
 * with the two lists as string lists. CREATOR is what Android uses to rebuild instances.
 */
package com.quarevio.lbjhinvestment.investment.videopro;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建路演模型
 */
public class CreVideoModel implements Parcelable {

    public String strCtUserId; //用户id
    public String strCtRoadType; //路演类型
    /**
     * The "" default applies only through the no-arg constructor. The Parcel constructor
     * overwrites it with whatever was written, including null.
     */
    public String strCtMeetAudioProjId = ""; //音频会议id
    public String strCtDbIndex = ""; //数据库序列
    public String strCtUserType; //用户身份
    public List<String> strCtRoadShowLg; //主讲人
    public String strCtRoadName; //路演名称
    public String strCtRoadDescribe; //路演描述
    public String strCtRoadStartTime; //路演开始时间
    public String strCtRoadEndTime; //路演结束时间
    public List<String> strCtRoadPPTCmt; //ppt
    public String strCtRoadIsPwd; //是否加密
    public String strCtRoadPwd; //密码
    public String strCtRoadIsPublic; //是否公开
    public String strCtRoadFlag; //路演状态
    public String strRoadsowJoinUser; //关注人

    public CreVideoModel() {
        // Both lists start empty, so callers can add to them without null checks.
        this.strCtRoadPPTCmt = new ArrayList<>();
        this.strCtRoadShowLg = new ArrayList<>();
    }

    protected CreVideoModel(Parcel in) {
        strCtUserId = in.readString();
        strCtRoadType = in.readString();
        strCtMeetAudioProjId = in.readString();
        strCtDbIndex = in.readString();
        strCtUserType = in.readString();
        // Builds a new list from the parcel. A list written as null comes back as null.
        strCtRoadShowLg = in.createStringArrayList();
        strCtRoadName = in.readString();
        strCtRoadDescribe = in.readString();
        strCtRoadStartTime = in.readString();
        strCtRoadEndTime = in.readString();
        strCtRoadPPTCmt = in.createStringArrayList();
        strCtRoadIsPwd = in.readString();
        strCtRoadPwd = in.readString();
        strCtRoadIsPublic = in.readString();
        strCtRoadFlag = in.readString();
        strRoadsowJoinUser = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(strCtUserId);
        dest.writeString(strCtRoadType);
        dest.writeString(strCtMeetAudioProjId);
        dest.writeString(strCtDbIndex);
        dest.writeString(strCtUserType);
        dest.writeStringList(strCtRoadShowLg);
        dest.writeString(strCtRoadName);
        dest.writeString(strCtRoadDescribe);
        dest.writeString(strCtRoadStartTime);
        dest.writeString(strCtRoadEndTime);
        dest.writeStringList(strCtRoadPPTCmt);
        dest.writeString(strCtRoadIsPwd);
        dest.writeString(strCtRoadPwd);
        dest.writeString(strCtRoadIsPublic);
        dest.writeString(strCtRoadFlag);
        dest.writeString(strRoadsowJoinUser);
    }

    /**
     * Android finds this static field by name when it unparcels. newArray lets it build typed
     * arrays.
     */
    public static final Creator<CreVideoModel> CREATOR = new Creator<CreVideoModel>() {
        @Override
        public CreVideoModel createFromParcel(Parcel source) {
            return new CreVideoModel(source);
        }

        @Override
        public CreVideoModel[] newArray(int size) {
            return new CreVideoModel[size];
        }
    };
}
