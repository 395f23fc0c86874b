/*
 * Holds one reply of the topic list service: a code, two string fields and three lists of topic
 * rows, sticky, hot and normal. TopicListActivity merges the lists on the first page in that order
 * and uses only the normal list on later pages. Each row is an InfoarEntity, which implements
 * Parcelable so a whole row can be put into an Intent for the detail screen. Its writeToParcel and
 * Parcel constructor handle the same ten string fields in the same order, and CREATOR turns a
 * parcel back into a row.
 */
package com.quarevio.lbjhinvestment.investment.topic;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TopicModel {

    /**
     * 描述
     */
    private String _strDescJson;
    /**
     * code
     */
    private int iCode;
    /**
     * info
     */
    private String _strInfoJson;
    /**
     * 置顶
     */
    private List<InfoarEntity> ctStickyTopicInfo;
    /**
     * 热门
     */
    private List<InfoarEntity> ctHotTopicInfo;
    /**
     * 正常列表
     */
    private List<InfoarEntity> _ctentreptopicInfoar;

    public String get_strDescJson() {
        return _strDescJson;
    }

    public void set_strDescJson(String _strDescJson) {
        this._strDescJson = _strDescJson;
    }

    public String get_strInfoJson() {
        return _strInfoJson;
    }

    public void set_strInfoJson(String _strInfoJson) {
        this._strInfoJson = _strInfoJson;
    }

    public int getICode() {
        return iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    /**
     * TopicListActivity calls size() on this and the other two lists for the first page and addAll
     * on them, so a reply is expected to carry all three lists, empty ones included.
     */
    public List<InfoarEntity> get_ctentreptopicInfoar() {
        return _ctentreptopicInfoar;
    }

    public void set_ctentreptopicInfoar(List<InfoarEntity> _ctentreptopicInfoar) {
        this._ctentreptopicInfoar = _ctentreptopicInfoar;
    }

    public List<InfoarEntity> getCtHotTopicInfo() {
        return ctHotTopicInfo;
    }

    public void setCtHotTopicInfo(List<InfoarEntity> ctHotTopicInfo) {
        this.ctHotTopicInfo = ctHotTopicInfo;
    }

    public List<InfoarEntity> getCtStickyTopicInfo() {
        return ctStickyTopicInfo;
    }

    public void setCtStickyTopicInfo(List<InfoarEntity> ctStickyTopicInfo) {
        this.ctStickyTopicInfo = ctStickyTopicInfo;
    }

    /**
     * A single topic row; every field is a String, including the comment count and the flag, so
     * the adapters compare the flag to "1" and "0" as text.
     */
    public static class InfoarEntity implements Parcelable {
        /**
         * strTopicFlag:0 置顶 / 1 热门 /其他
         */
        private String strTopicFlag;
        /**
         * 评论数量
         */
        private String strCommentNum;
        /**
         * Carried through the parcel like the other fields, second in the write and read order.
         */
        private String strPushlogId;

        /**
         * 话题内容
         */
        private String strTopicComment;
        /**
         * 话题序列号
         */
        private String strTopicIndex;
        /**
         * 标签名
         */
        private String strTopicLabInfo;
        /**
         * 话题类型
         */
        private String strTopicType;
        /**
         * 用户名
         */
        private String strUserName;
        /**
         * 用户头像
         */
        private String strUserPhoto;
        /**
         * 时间
         */
        private String strUserTime;

        /**
         * The flag drives the row icon: both adapters show topic_hot for "1", topic_top for "0"
         * and hide the icon otherwise.
         */
        public String getStrTopicFlag() {
            return strTopicFlag;
        }

        public void setStrTopicFlag(String strTopicFlag) {
            this.strTopicFlag = strTopicFlag;
        }

        public String getStrCommentNum() {
            return strCommentNum;
        }

        public void setStrCommentNum(String strCommentNum) {
            this.strCommentNum = strCommentNum;
        }

        public String getStrPushlogId() {
            return strPushlogId;
        }

        public void setStrPushlogId(String strPushlogId) {
            this.strPushlogId = strPushlogId;
        }

        public String getStrTopicComment() {
            return strTopicComment;
        }

        public void setStrTopicComment(String strTopicComment) {
            this.strTopicComment = strTopicComment;
        }

        /**
         * The topic index is also sent to the detail screen on its own, under the key tipicID,
         * beside the parcelled row.
         */
        public String getStrTopicIndex() {
            return strTopicIndex;
        }

        public void setStrTopicIndex(String strTopicIndex) {
            this.strTopicIndex = strTopicIndex;
        }

        public String getStrTopicLabInfo() {
            return strTopicLabInfo;
        }

        public void setStrTopicLabInfo(String strTopicLabInfo) {
            this.strTopicLabInfo = strTopicLabInfo;
        }

        public String getStrTopicType() {
            return strTopicType;
        }

        public void setStrTopicType(String strTopicType) {
            this.strTopicType = strTopicType;
        }

        public String getStrUserName() {
            return strUserName;
        }

        public void setStrUserName(String strUserName) {
            this.strUserName = strUserName;
        }

        public String getStrUserPhoto() {
            return strUserPhoto;
        }

        public void setStrUserPhoto(String strUserPhoto) {
            this.strUserPhoto = strUserPhoto;
        }

        public String getStrUserTime() {
            return strUserTime;
        }

        public void setStrUserTime(String strUserTime) {
            this.strUserTime = strUserTime;
        }

        /**
         * Returns 0 because the parcel holds only strings and no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order here is the wire format: the Parcel constructor must read fields in
            // exactly this order, comment count first and flag last, or values land in the wrong
            // fields.
            dest.writeString(this.strCommentNum);
            dest.writeString(this.strPushlogId);
            dest.writeString(this.strTopicComment);
            dest.writeString(this.strTopicIndex);
            dest.writeString(this.strTopicLabInfo);
            dest.writeString(this.strTopicType);
            dest.writeString(this.strUserName);
            dest.writeString(this.strUserPhoto);
            dest.writeString(this.strUserTime);
            // The flag is written last even though it is declared first, matching the read at the
            // end of the constructor.
            dest.writeString(this.strTopicFlag);
        }

        /**
         * Leaves every field null until the setters run.
         */
        public InfoarEntity() {
        }

        /**
         * Reads the ten strings back in the order writeToParcel wrote them; a null written by
         * writeString comes back as null.
         */
        protected InfoarEntity(Parcel in) {
            this.strCommentNum = in.readString();
            this.strPushlogId = in.readString();
            this.strTopicComment = in.readString();
            this.strTopicIndex = in.readString();
            this.strTopicLabInfo = in.readString();
            this.strTopicType = in.readString();
            this.strUserName = in.readString();
            this.strUserPhoto = in.readString();
            this.strUserTime = in.readString();
            this.strTopicFlag = in.readString();
        }

        /**
         * Android looks up this public static field named CREATOR when it rebuilds a row from a
         * parcel.
         */
        public static final Parcelable.Creator<InfoarEntity> CREATOR = new Parcelable.Creator<InfoarEntity>() {
            @Override
            public InfoarEntity createFromParcel(Parcel source) {
                // Delegates to the Parcel constructor so the read order lives in one place.
                return new InfoarEntity(source);
            }

            @Override
            public InfoarEntity[] newArray(int size) {
                // Gives a typed array of the requested size with every slot null.
                return new InfoarEntity[size];
            }
        };
    }
}
