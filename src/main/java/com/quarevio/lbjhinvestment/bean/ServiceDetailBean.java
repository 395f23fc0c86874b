/*
 * Models a service detail response. The top level holds iCode, two text fields and one detail
 * record. That record holds the service's text attributes, a single type entry and three lists:
 * sub-items, images and labels. Every class here is a mutable holder whose setters assign the
 * given value and whose getters return it unchanged, with no validation or copying. So an unset
 * object or list reads null, an unset int reads 0 and an unset boolean reads false.
 */
package com.quarevio.lbjhinvestment.bean;

import java.util.List;

public class ServiceDetailBean {

    /**
     * The detail record stays null until it is set, so check it before reading any service
     * attribute.
     */
    private CtentrepservicesdetailsinfoEntity ctentrepservicesdetailsinfo;
    /**
     * This is a primitive int, so an unset code reads 0.
     */
    private int iCode;
    private String _strDescJson;
    private String _strInfoJson;

    public void set_strDescJson(String _strDescJson) {
        this._strDescJson = _strDescJson;
    }

    public void set_strInfoJson(String _strInfoJson) {
        this._strInfoJson = _strInfoJson;
    }

    public void setCtentrepservicesdetailsinfo(CtentrepservicesdetailsinfoEntity ctentrepservicesdetailsinfo) {
        this.ctentrepservicesdetailsinfo = ctentrepservicesdetailsinfo;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public String get_strDescJson() {
        return _strDescJson;
    }

    public String get_strInfoJson() {
        return _strInfoJson;
    }

    public CtentrepservicesdetailsinfoEntity getCtentrepservicesdetailsinfo() {
        return ctentrepservicesdetailsinfo;
    }

    public int getICode() {
        return iCode;
    }

    /**
     * This is the detail record for one service. Every scalar in it is a string, and there is no
     * check on format, length or allowed values.
     */
    public static class CtentrepservicesdetailsinfoEntity {

        /**
         * This list holds the service's sub-items, each with its own name, price and sales count.
         * The getter returns the stored reference itself.
         */
        private List<StrEntrepResServiecesAryEntity> strEntrepResServiecesAry;
        /**
         * This list holds the service's images, each paired with an index string.
         */
        private List<StrEntrepResImgAryEntity> strEntrepResImgAry;
        /**
         * Unlike the three lists, the service type is a single object, so it is null rather than
         * empty when absent.
         */
        private StrEntrepServiceTypeEntity strEntrepServiceType;
        private String strEntrepServicesCrtUserId;
        /**
         * The phone number is kept as free text, and no formatting is checked here.
         */
        private String strServicesCustomPhone;
        /**
         * This list holds label entries, each pairing label text with an index.
         */
        private List<StrEntrepSerLabEntity> strEntrepSerLab;
        private String strEntrepServicesDescibe;
        /**
         * Both this status and strServerAuditStatus below are strings, and no mapping of their
         * values exists in this class.
         */
        private String strEntrepServicesStatus;
        private String strServiceLocDetails;
        private String strEntrepServicesCondition;
        private String strEntrepServicesDetails;
        private String strEntrepServicesLoc;
        private String strEntrpServicesId;
        private String strEntrpServicesMainImg;
        private String strEntrpServicesName;

        /**
         * 审核状态
         */
        private String strServerAuditStatus;

        public void setStrServerAuditStatus(String strServerAuditStatus) {
            this.strServerAuditStatus = strServerAuditStatus;
        }

        public String getStrServerAuditStatus() {
            return strServerAuditStatus;
        }

        public void setStrEntrepServiceType(StrEntrepServiceTypeEntity strEntrepServiceType) {
            this.strEntrepServiceType = strEntrepServiceType;
        }

        public void setStrEntrepServicesCondition(String strEntrepServicesCondition) {
            this.strEntrepServicesCondition = strEntrepServicesCondition;
        }

        public void setStrEntrepServicesCrtUserId(String strEntrepServicesCrtUserId) {
            this.strEntrepServicesCrtUserId = strEntrepServicesCrtUserId;
        }

        public void setStrEntrepServicesDescibe(String strEntrepServicesDescibe) {
            this.strEntrepServicesDescibe = strEntrepServicesDescibe;
        }

        public void setStrEntrepServicesDetails(String strEntrepServicesDetails) {
            this.strEntrepServicesDetails = strEntrepServicesDetails;
        }

        public void setStrEntrepServicesLoc(String strEntrepServicesLoc) {
            this.strEntrepServicesLoc = strEntrepServicesLoc;
        }

        public void setStrEntrepServicesStatus(String strEntrepServicesStatus) {
            this.strEntrepServicesStatus = strEntrepServicesStatus;
        }

        public void setStrEntrpServicesId(String strEntrpServicesId) {
            this.strEntrpServicesId = strEntrpServicesId;
        }

        public void setStrEntrpServicesMainImg(String strEntrpServicesMainImg) {
            this.strEntrpServicesMainImg = strEntrpServicesMainImg;
        }

        public void setStrEntrpServicesName(String strEntrpServicesName) {
            this.strEntrpServicesName = strEntrpServicesName;
        }

        public void setStrServiceLocDetails(String strServiceLocDetails) {
            this.strServiceLocDetails = strServiceLocDetails;
        }

        public void setStrServicesCustomPhone(String strServicesCustomPhone) {
            this.strServicesCustomPhone = strServicesCustomPhone;
        }

        public void setStrEntrepResImgAry(List<StrEntrepResImgAryEntity> strEntrepResImgAry) {
            this.strEntrepResImgAry = strEntrepResImgAry;
        }

        public void setStrEntrepResServiecesAry(List<StrEntrepResServiecesAryEntity> strEntrepResServiecesAry) {
            this.strEntrepResServiecesAry = strEntrepResServiecesAry;
        }

        public void setStrEntrepSerLab(List<StrEntrepSerLabEntity> strEntrepSerLab) {
            this.strEntrepSerLab = strEntrepSerLab;
        }

        public StrEntrepServiceTypeEntity getStrEntrepServiceType() {
            return strEntrepServiceType;
        }

        public String getStrEntrepServicesCondition() {
            return strEntrepServicesCondition;
        }

        public String getStrEntrepServicesCrtUserId() {
            return strEntrepServicesCrtUserId;
        }

        public String getStrEntrepServicesDescibe() {
            return strEntrepServicesDescibe;
        }

        public String getStrEntrepServicesDetails() {
            return strEntrepServicesDetails;
        }

        public String getStrEntrepServicesLoc() {
            return strEntrepServicesLoc;
        }

        public String getStrEntrepServicesStatus() {
            return strEntrepServicesStatus;
        }

        public String getStrEntrpServicesId() {
            return strEntrpServicesId;
        }

        public String getStrEntrpServicesMainImg() {
            return strEntrpServicesMainImg;
        }

        public String getStrEntrpServicesName() {
            return strEntrpServicesName;
        }

        public String getStrServiceLocDetails() {
            return strServiceLocDetails;
        }

        public String getStrServicesCustomPhone() {
            return strServicesCustomPhone;
        }

        public List<StrEntrepResImgAryEntity> getStrEntrepResImgAry() {
            return strEntrepResImgAry;
        }

        public List<StrEntrepResServiecesAryEntity> getStrEntrepResServiecesAry() {
            return strEntrepResServiecesAry;
        }

        public List<StrEntrepSerLabEntity> getStrEntrepSerLab() {
            return strEntrepSerLab;
        }

        /**
         * This entity describes one purchasable sub-item of the service.
         */
        public static class StrEntrepResServiecesAryEntity {

            /**
             * 已售件数
             */
            private String strSalesNum;
            /**
             * The flag is read through isBBuyState and reads false when unset.
             */
            private boolean bBuyState;
            /**
             * The credit score is stored as text, so parse it before any numeric comparison.
             */
            private String strCreditScore;
            private String strEntrepMainImg;
            private String strEntrepServerDesc;
            private String strEntrepServerName;
            /**
             * Despite the str prefix, the price is an int, so it holds whole numbers only and
             * reads 0 when unset.
             */
            private int strEntrepServerPrice;
            private String strIndex;
            /**
             * Because this is a wildcard list, its elements can only be read as Object, and
             * nothing but null can be added through this reference.
             */
            private List<?> entrepserprojimgitem;

            /**
             * The sales count is a string, so it must be parsed before any arithmetic, and it may
             * be null.
             */
            public String getStrSalesNum() {
                return strSalesNum;
            }

            public void setStrSalesNum(String strSalesNum) {
                this.strSalesNum = strSalesNum;
            }

            public void setBBuyState(boolean bBuyState) {
                this.bBuyState = bBuyState;
            }

            public void setStrCreditScore(String strCreditScore) {
                this.strCreditScore = strCreditScore;
            }

            public void setStrEntrepMainImg(String strEntrepMainImg) {
                this.strEntrepMainImg = strEntrepMainImg;
            }

            public void setStrEntrepServerDesc(String strEntrepServerDesc) {
                this.strEntrepServerDesc = strEntrepServerDesc;
            }

            public void setStrEntrepServerName(String strEntrepServerName) {
                this.strEntrepServerName = strEntrepServerName;
            }

            public void setStrEntrepServerPrice(int strEntrepServerPrice) {
                this.strEntrepServerPrice = strEntrepServerPrice;
            }

            public void setStrIndex(String strIndex) {
                this.strIndex = strIndex;
            }

            /**
             * The setter accepts a list of any element type and stores the reference unchanged.
             */
            public void setEntrepserprojimgitem(List<?> entrepserprojimgitem) {
                this.entrepserprojimgitem = entrepserprojimgitem;
            }

            public boolean isBBuyState() {
                return bBuyState;
            }

            public String getStrCreditScore() {
                return strCreditScore;
            }

            public String getStrEntrepMainImg() {
                return strEntrepMainImg;
            }

            public String getStrEntrepServerDesc() {
                return strEntrepServerDesc;
            }

            public String getStrEntrepServerName() {
                return strEntrepServerName;
            }

            public int getStrEntrepServerPrice() {
                return strEntrepServerPrice;
            }

            public String getStrIndex() {
                return strIndex;
            }

            public List<?> getEntrepserprojimgitem() {
                return entrepserprojimgitem;
            }
        }

        /**
         * Each image entry pairs an image string with an index string.
         */
        public static class StrEntrepResImgAryEntity {

            private String strEntrepImg;
            private String strIndex;

            public void setStrEntrepImg(String strEntrepImg) {
                this.strEntrepImg = strEntrepImg;
            }

            public void setStrIndex(String strIndex) {
                this.strIndex = strIndex;
            }

            public String getStrEntrepImg() {
                return strEntrepImg;
            }

            public String getStrIndex() {
                return strIndex;
            }
        }

        /**
         * The type entry has the same two string fields as DtHatchCommentEntity in
         * NetDiscoverResourceVC, but it is a separate class, so one cannot be used in place of the
         * other.
         */
        public static class StrEntrepServiceTypeEntity {

            private String strIndex;
            private String strResSerType;

            public void setStrIndex(String strIndex) {
                this.strIndex = strIndex;
            }

            public void setStrResSerType(String strResSerType) {
                this.strResSerType = strResSerType;
            }

            public String getStrIndex() {
                return strIndex;
            }

            public String getStrResSerType() {
                return strResSerType;
            }
        }

        /**
         * Each label entry pairs label text with an index, both kept as strings.
         */
        public static class StrEntrepSerLabEntity {

            private String strEntrepSerlabitem;
            private String strIndex;

            public void setStrEntrepSerlabitem(String strEntrepSerlabitem) {
                this.strEntrepSerlabitem = strEntrepSerlabitem;
            }

            public void setStrIndex(String strIndex) {
                this.strIndex = strIndex;
            }

            public String getStrEntrepSerlabitem() {
                return strEntrepSerlabitem;
            }

            public String getStrIndex() {
                return strIndex;
            }
        }
    }
}
