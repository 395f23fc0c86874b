/*
 * Holds the same headline-list response shape as HeadLinesModel: a code, two messages, and a list
 * of headline entries, each carrying an image list. Here these are plain getter and setter classes
 * with no Parcelable or Serializable support, so instances cannot go into a Parcel or a Java
 * serialization stream as they stand. Data goes in through the setters and comes out through the
 * getters unchanged, so unset fields stay null and iCode stays 0. The nested classes are separate
 * types from HeadLinesModel's, so a list of one cannot be assigned to the other without copying
 * each entry.
 */
package com.quarevio.lbjhinvestment.fragment.home.model;

import java.util.List;

//热点实体
public class HeadLinesPagerModel {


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
     * iCode is 0 until this is called, the same value as the sample's success code, so an unset
     * model cannot be told apart from one holding 0.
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
     * Keeps the caller's list reference. The getter hands back this same list, or null if it was
     * never set.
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

    public List<CtHeadLineInfoAryEntity> getCtHeadLineInfoAry() {
        return CtHeadLineInfoAry;
    }

    /**
     * One headline entry, built through setters. Unlike HeadLinesModel's entry it has no Parcel
     * support, so it cannot be put into Intent extras as a Parcelable.
     */
    public static class CtHeadLineInfoAryEntity {
        private String strCtHeadFTitlel;
        private String strCtHeadLineId;
        private String strCtHeadTitel;
        private String strCtNewTime;
        /**
         * Text counter, for example "122"; parse it before any arithmetic. A null or non-numeric
         * value makes Integer.parseInt throw.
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
         * Stores the list reference as given; null stays null, and nothing replaces it with an
         * empty list.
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
         * Three image text fields with setters and getters. No field here stores the strUrl key
         * listed in the sample above.
         */
        public static class StrCtHeadLineImgEntity {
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
    }
}
