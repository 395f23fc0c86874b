/*
 * Carries the fields of a release form between screens as a Parcelable. writeToParcel writes every
 * field in a fixed order, and the Parcel constructor reads them back in the same order.
 * DynamicFriendFragment uses the public lists mList1, mList2 and mList3 directly, along with role
 * and the dynamicFriend string.
 */
package com.quarevio.lbjhinvestment.fragment.home.release;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LabelBean implements Parcelable {
    private String phoneCode;
    private String location;
    private String dynamicFriend;
    private boolean isNet;
    private int count;
    private String path;
    /**
     * code starts as an empty string, while every other String field stays null until it is set.
     */
    private String code = "";

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    private String roleIndex;

    public List<String> getmList1() {
        return mList1;
    }

    public void setmList1(List<String> mList1) {
        this.mList1 = mList1;
    }

    /**
     * In DynamicFriendFragment this list holds the selected friend ids. That code calls clear and
     * addAll on it, so it must be non-null before that screen opens.
     */
    public List<String> mList1;

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    private String role;

    public String getRoleIndex() {
        return roleIndex;
    }

    public void setRoleIndex(String roleIndex) {
        this.roleIndex = roleIndex;
    }

    public String getServiceDetail() {
        return serviceDetail;
    }

    public void setServiceDetail(String serviceDetail) {
        this.serviceDetail = serviceDetail;
    }

    private String serviceDetail;

    public void setmList3(List<String> mList3) {
        this.mList3 = mList3;
    }

    public List<String> getmList3() {
        return mList3;
    }

    public List<String> mList3;

    public void setmList2(List<String> mList2) {
        this.mList2 = mList2;
    }

    public List<String> getmList2() {
        return mList2;
    }

    /**
     * DynamicFriendFragment fills this list with the names of the selected friends, in the same
     * order as mList1.
     */
    public List<String> mList2;

    public void setLocation(String location) {
        this.location = location;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public void setDynamicFriend(String dynamicFriend) {
        this.dynamicFriend = dynamicFriend;
    }

    public String getDynamicFriend() {
        return dynamicFriend;
    }

    public String getLocation() {
        return location;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public void setIsNet(boolean isNet){
        this.isNet=isNet;
    }
    public boolean isNet(){
        return isNet;
    }
    public String getPath() {
        return path;
    }

    public int getCount() {
        return count;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<String> getmList() {
        return mList;
    }

    public void setmList(List<String> mList) {
        this.mList = mList;
    }

    public List<String> mList;

    public void setResouce_culture(String resouce_culture) {
        this.resouce_culture = resouce_culture;
    }

    public void setResouce_exmaple(String resouce_exmaple) {
        this.resouce_exmaple = resouce_exmaple;
    }

    public void setResouce_teacher(String resouce_teacher) {
        this.resouce_teacher = resouce_teacher;
    }

    public void setResouce_place(String resouce_place) {
        this.resouce_place = resouce_place;
    }

    public String getResouce_culture() {
        return resouce_culture;
    }

    public String getResouce_exmaple() {
        return resouce_exmaple;
    }

    public String getResouce_teacher() {
        return resouce_teacher;
    }

    public String getResouce_place() {
        return resouce_place;
    }
    private String resouce_culture;
    private String resouce_exmaple;
    private String resouce_teacher;
    private String resouce_place;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private String id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private String name;

    
    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    private String content;

    /**
     * This constructor leaves every list null. Code that calls clear or addAll on them must assign
     * lists first.
     */
    public LabelBean() {
    }

    /**
     * A Parcel has no field names, so reads must follow writeToParcel exactly. Inserting a field
     * means adding it at the same position in both methods, or every later field would be read
     * from the wrong slot. A list written as null comes back as null.
     */
    public LabelBean(Parcel in) {
        code=in.readString();
        role=in.readString();
        roleIndex = in.readString();
        name = in.readString();
        id = in.readString();
        content = in.readString();
        mList = in.createStringArrayList();
        resouce_culture = in.readString();
        resouce_exmaple = in.readString();
        resouce_teacher = in.readString();
        resouce_place = in.readString();
        mList1 = in.createStringArrayList();
        mList2 = in.createStringArrayList();
        mList3 = in.createStringArrayList();
        path=in.readString();
        count=in.readInt();
        // The boolean travels as one byte, and any non-zero byte reads back as true.
        isNet=in.readByte()!=0;
        location=in.readString();
        phoneCode=in.readString();
        dynamicFriend=in.readString();
        serviceDetail=in.readString();
    }


    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(role);
        dest.writeString(roleIndex);
        dest.writeString(name);
        dest.writeString(id);
        dest.writeString(content);
        dest.writeStringList(mList);
        dest.writeString(resouce_culture);
        dest.writeString(resouce_exmaple);
        dest.writeString(resouce_teacher);
        dest.writeString(resouce_place);
        dest.writeStringList(mList1);
        dest.writeStringList(mList2);
        dest.writeStringList(mList3);
        dest.writeString(path);
        dest.writeInt(count);
        dest.writeByte(isNet?(byte)1:(byte)0);
        dest.writeString(location);
        dest.writeString(phoneCode);
        dest.writeString(dynamicFriend);
        dest.writeString(serviceDetail);
    }

    /**
     * Android uses CREATOR to rebuild a LabelBean from a Parcel through the Parcel constructor.
     * newArray supplies typed arrays.
     */
    public static final Creator<LabelBean> CREATOR = new Creator<LabelBean>() {
        @Override
        public LabelBean createFromParcel(Parcel source) {
            return new LabelBean(source);
        }

        @Override
        public LabelBean[] newArray(int size) {
            return new LabelBean[size];
        }
    };
}
