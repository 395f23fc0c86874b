/*
 * Holds one headline-list response: a numeric code, two message strings and a list of headline
 * entries, each with six text fields and a list of image records. Values go in through the setters
 * and come back through the matching getters with no checks or conversions, so an unset field
 * stays null, or 0 for the code. Headline entries implement Parcelable, so single entries or lists
 * of them can be written to an Android Parcel. Their image records travel inside that parcel as
 * Serializable objects. Counters such as forward and preview numbers are kept as strings, so
 * callers must parse them before doing arithmetic.
 */
package com.quarevio.lbjhinvestment.fragment.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//热点实体
public class HeadLinesModel {


    /**
     * iCode : 0
     * strDescJson : 提示信息
     * strInfoJson : 获取信息成功
     * CtHeadLineInfoAry : [{"strCtHeadFTitlel":"","strCtHeadLineId":"rdasdeqw","strCtHeadTitel":"中联重科：募资15亿元 搅拌车市占率超三一","strCtNewTime":"刚刚","strForwardNum":"122","strPreviewNum":"1262","strCtHeadLineImg":[{"strImgNomalloc":"图片地址（通用图）","strImgloc":"图片地址（本地)","strIndex":"图片路径","strUrl":"www.baiduUrl地址"},{"strImgNomalloc":"图片地址（通用图）","strImgloc":"图片地址（本地)","strIndex":"图片路径","strUrl":"www.baiduUrl地址"},{"strImgNomalloc":"图片地址（通用图）","strImgloc":"图片地址（本地)","strIndex":"图片路径","strUrl":"www.baiduUrl地址"}]}]
     */


    private int iCode;
    private String strDescJson;
    private String strInfoJson;
    /**
     * strCtHeadFTitlel :
     * strCtHeadLineId : rdasdeqw
     * strCtHeadTitel : 中联重科：募资15亿元 搅拌车市占率超三一
     * strCtNewTime : 刚刚
     * strForwardNum : 122
     * strPreviewNum : 1262
     * strCtHeadLineImg : [{"strImgNomalloc":"图片地址（通用图）","strImgloc":"图片地址（本地)","strIndex":"图片路径","strUrl":"www.baiduUrl地址"},{"strImgNomalloc":"图片地址（通用图）","strImgloc":"图片地址（本地)","strIndex":"图片路径","strUrl":"www.baiduUrl地址"},{"strImgNomalloc":"图片地址（通用图）","strImgloc":"图片地址（本地)","strIndex":"图片路径","strUrl":"www.baiduUrl地址"}]
     */

    private List<CtHeadLineInfoAryEntity> CtHeadLineInfoAry;

    /**
     * iCode is 0 until this is called, so a response that never sets it reads the same as the code
     * 0 shown in the sample above.
     */
    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void setStrDescJson(String strDescJson) {
        this.strDescJson = strDescJson;
    }

    public void setStrInfoJson(String strInfoJson) {
        this.strInfoJson = strInfoJson;
    }

    /**
     * Stores the caller's list reference as given. Later changes to that list show through
     * getCtHeadLineInfoAry, and passing null leaves the field null.
     */
    public void setCtHeadLineInfoAry(List<CtHeadLineInfoAryEntity> CtHeadLineInfoAry) {
        this.CtHeadLineInfoAry = CtHeadLineInfoAry;
    }

    public int getICode() {
        return iCode;
    }

    public String getStrDescJson() {
        return strDescJson;
    }

    public String getStrInfoJson() {
        return strInfoJson;
    }

    /**
     * Returns the stored list itself, not a copy, and returns null if the setter was never called,
     * so callers should check for null before iterating.
     */
    public List<CtHeadLineInfoAryEntity> getCtHeadLineInfoAry() {
        return CtHeadLineInfoAry;
    }

    /**
     * One headline entry. The Parcelable methods below write and read its six strings and its
     * image list in one fixed order, which lets entries be passed through Parcels, for example in
     * Intent extras.
     */
    public static class CtHeadLineInfoAryEntity implements Parcelable{
        private String strCtHeadFTitlel;
        private String strCtHeadLineId;
        private String strCtHeadTitel;
        private String strCtNewTime;
        /**
         * Kept as text, as in the sample value "122". Integer.parseInt("122") gives 122, but a
         * non-numeric or null value would throw there, so parse it with a guard.
         */
        private String strForwardNum;
        private String strPreviewNum;

        public void setStrCtHeadFTitlel(String strCtHeadFTitlel) {
            this.strCtHeadFTitlel = strCtHeadFTitlel;
        }

        public void setStrCtHeadLineId(String strCtHeadLineId) {
            this.strCtHeadLineId = strCtHeadLineId;
        }

        public void setStrCtHeadTitel(String strCtHeadTitel) {
            this.strCtHeadTitel = strCtHeadTitel;
        }

        public void setStrCtNewTime(String strCtNewTime) {
            this.strCtNewTime = strCtNewTime;
        }

        public void setStrForwardNum(String strForwardNum) {
            this.strForwardNum = strForwardNum;
        }

        public void setStrPreviewNum(String strPreviewNum) {
            this.strPreviewNum = strPreviewNum;
        }

        /**
         * The list set here is what writeToParcel sends. If it is left null, reading the entry
         * back from a Parcel gives an empty list, because the Parcel constructor always starts
         * from a new ArrayList.
         */
        public void setStrCtHeadLineImg(List<StrCtHeadLineImgEntity> strCtHeadLineImg) {
            this.strCtHeadLineImg = strCtHeadLineImg;
        }

        public String getStrCtHeadFTitlel() {
            return strCtHeadFTitlel;
        }

        public String getStrCtHeadLineId() {
            return strCtHeadLineId;
        }

        public String getStrCtHeadTitel() {
            return strCtHeadTitel;
        }

        public String getStrCtNewTime() {
            return strCtNewTime;
        }

        public String getStrForwardNum() {
            return strForwardNum;
        }

        public String getStrPreviewNum() {
            return strPreviewNum;
        }

        public List<StrCtHeadLineImgEntity> getStrCtHeadLineImg() {
            return strCtHeadLineImg;
        }

        /**
         * strImgNomalloc : 图片地址（通用图）
         * strImgloc : 图片地址（本地)
         * strIndex : 图片路径
         * strUrl : www.baiduUrl地址
         */

        private List<StrCtHeadLineImgEntity> strCtHeadLineImg;

        /**
         * Serializable rather than Parcelable. writeList in writeToParcel depends on this, because
         * Parcel.writeValue can write Serializable elements. No field here stores the strUrl key
         * listed in the sample above.
         */
        public static class StrCtHeadLineImgEntity implements Serializable {
            private String strImgNomalloc;
            private String strImgloc;
            private String strIndex;

            public void setStrImgNomalloc(String strImgNomalloc) {
                this.strImgNomalloc = strImgNomalloc;
            }

            public void setStrImgloc(String strImgloc) {
                this.strImgloc = strImgloc;
            }

            public void setStrIndex(String strIndex) {
                this.strIndex = strIndex;
            }

            public String getStrImgNomalloc() {
                return strImgNomalloc;
            }

            public String getStrImgloc() {
                return strImgloc;
            }

            public String getStrIndex() {
                return strIndex;
            }
        }

        /**
         * Returns 0 because none of the entry's fields is a file descriptor, so no special
         * contents flag applies.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.strCtHeadFTitlel);
            dest.writeString(this.strCtHeadLineId);
            dest.writeString(this.strCtHeadTitel);
            dest.writeString(this.strCtNewTime);
            dest.writeString(this.strForwardNum);
            dest.writeString(this.strPreviewNum);
            // writeList writes the list size and then each image record through writeValue, as
            // Serializable data.
            dest.writeList(this.strCtHeadLineImg);
        }

        /**
         * The Parcel constructor below removes the implicit default constructor, so this
         * no-argument one is what lets code create an entry and fill it with setters.
         */
        public CtHeadLineInfoAryEntity() {
        }

        /**
         * Reads in exactly the order writeToParcel wrote: title fields, id, time, the two
         * counters, then the image list.
         */
        protected CtHeadLineInfoAryEntity(Parcel in) {
            this.strCtHeadFTitlel = in.readString();
            this.strCtHeadLineId = in.readString();
            this.strCtHeadTitel = in.readString();
            this.strCtNewTime = in.readString();
            this.strForwardNum = in.readString();
            this.strPreviewNum = in.readString();
            // A fresh list is created first because readList appends into the list it is given
            // rather than returning one. The image class's loader is passed so the Serializable
            // elements can be resolved.
            this.strCtHeadLineImg = new ArrayList<StrCtHeadLineImgEntity>();
            in.readList(this.strCtHeadLineImg, StrCtHeadLineImgEntity.class.getClassLoader());
        }

        /**
         * Android looks up this public static field by name when rebuilding entries from a Parcel.
         * createFromParcel delegates to the Parcel constructor, and newArray serves reads of
         * Parcelable arrays.
         */
        public static final Creator<CtHeadLineInfoAryEntity> CREATOR = new Creator<CtHeadLineInfoAryEntity>() {
            @Override
            public CtHeadLineInfoAryEntity createFromParcel(Parcel source) {
                return new CtHeadLineInfoAryEntity(source);
            }

            @Override
            public CtHeadLineInfoAryEntity[] newArray(int size) {
                return new CtHeadLineInfoAryEntity[size];
            }
        };
    }
}
