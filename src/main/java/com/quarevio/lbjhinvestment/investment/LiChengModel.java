/*
 * Plain data holder for a project-details response: a result code, two string fields and a list of
 * memorial items. Each item has a comment, index and time plus a list of images given by index and
 * link. Every field has a matching getter and setter, and every reference field stays null until
 * its setter is called, so code reading the lists has to handle null.
 */
package com.quarevio.lbjhinvestment.investment;

import java.util.List;

public class LiChengModel {
    /**
     * _strDescJson :
     * _strInfoJson :
     * iCode : 0
     * _ctUserProjectDetailsMemItem : [{"strMemorialCmt":"","strMemorialIndex":"","strMemorialTime":""}]
     */

    private String _strDescJson;
    private String _strInfoJson;
    /**
     * iCode is 0 when never set, the same value the sample above shows.
     */
    private int iCode;
    /**
     * strMemorialCmt :
     * strMemorialIndex :
     * strMemorialTime :
     */

    private List<CtUserProjectDetailsMemItemEntity> _ctUserProjectDetailsMemItem;

    public void set_strDescJson(String _strDescJson) {
        this._strDescJson = _strDescJson;
    }

    public void set_strInfoJson(String _strInfoJson) {
        this._strInfoJson = _strInfoJson;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void set_ctUserProjectDetailsMemItem(List<CtUserProjectDetailsMemItemEntity> _ctUserProjectDetailsMemItem) {
        this._ctUserProjectDetailsMemItem = _ctUserProjectDetailsMemItem;
    }

    public String get_strDescJson() {
        return _strDescJson;
    }

    public String get_strInfoJson() {
        return _strInfoJson;
    }

    public int getICode() {
        return iCode;
    }

    public List<CtUserProjectDetailsMemItemEntity> get_ctUserProjectDetailsMemItem() {
        return _ctUserProjectDetailsMemItem;
    }

    /**
     * One entry of _ctUserProjectDetailsMemItem; being static, it can be created without an outer
     * LiChengModel instance.
     */
    public static class CtUserProjectDetailsMemItemEntity {
        private String strMemorialCmt;
        private String strMemorialIndex;
        private String strMemorialTime;
        /**
         * strImageIndex :
         * strImageLink :
         */

        private List<StrMemorialImageAryEntity> strMemorialImageAry;

        public void setStrMemorialCmt(String strMemorialCmt) {
            this.strMemorialCmt = strMemorialCmt;
        }

        public void setStrMemorialIndex(String strMemorialIndex) {
            this.strMemorialIndex = strMemorialIndex;
        }

        public void setStrMemorialTime(String strMemorialTime) {
            this.strMemorialTime = strMemorialTime;
        }

        public void setStrMemorialImageAry(List<StrMemorialImageAryEntity> strMemorialImageAry) {
            this.strMemorialImageAry = strMemorialImageAry;
        }

        public String getStrMemorialCmt() {
            return strMemorialCmt;
        }

        public String getStrMemorialIndex() {
            return strMemorialIndex;
        }

        public String getStrMemorialTime() {
            return strMemorialTime;
        }

        public List<StrMemorialImageAryEntity> getStrMemorialImageAry() {
            return strMemorialImageAry;
        }

        /**
         * One image of a memorial entry, held in strMemorialImageAry.
         */
        public static class StrMemorialImageAryEntity {
            private String strImageIndex;
            private String strImageLink;

            public void setStrImageIndex(String strImageIndex) {
                this.strImageIndex = strImageIndex;
            }

            public void setStrImageLink(String strImageLink) {
                this.strImageLink = strImageLink;
            }

            public String getStrImageIndex() {
                return strImageIndex;
            }

            public String getStrImageLink() {
                return strImageLink;
            }
        }
    }
}
