/*
 * Holds one parsed response: an int iCode, two strings and a list of nested
 * EntrepResOwerAdsAryItemEntity records, each with six string fields. Every accessor only reads or
 * writes its field with no checks or conversion. Any string or list never set stays null, and
 * iCode stays 0.
 */
package com.quarevio.lbjhinvestment.fragment.mine.model;

import java.util.List;

/**
 * 空间场所model
 */

public class SpacePlaceModel  {

    private String _strDescJson;


    private String _strInfoJson;


    private int iCode;


    /**
     * Stays null until the setter runs. The setter keeps the caller's list reference and the
     * getter returns that same object, so adding or removing entries through either side changes
     * what this model holds.
     */
    private List<EntrepResOwerAdsAryItemEntity> EntrepResOwerAdsAryItem;



    public void set_strDescJson(String _strDescJson) {
        this._strDescJson = _strDescJson;
    }


    public void set_strInfoJson(String _strInfoJson) {
        this._strInfoJson = _strInfoJson;
    }


    public void setICode(int iCode) {
        this.iCode = iCode;
    }


    public void setEntrepResOwerAdsAryItem(List<EntrepResOwerAdsAryItemEntity> EntrepResOwerAdsAryItem) {
        this.EntrepResOwerAdsAryItem = EntrepResOwerAdsAryItem;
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


    public List<EntrepResOwerAdsAryItemEntity> getEntrepResOwerAdsAryItem() {
        return EntrepResOwerAdsAryItem;
    }

    /**
     * Declared static, so an entry can be created on its own without an enclosing SpacePlaceModel;
     * its six strings are null until set and are returned exactly as stored.
     */
    public static class EntrepResOwerAdsAryItemEntity {
        private String strInCubatLocDetails;


        private String strIncubationLoc;


        private String strIndex;


        private String strOnwerImg;


        private String strOnwerName;


        private String strOnwerPhone;


        public void setStrInCubatLocDetails(String strInCubatLocDetails) {
            this.strInCubatLocDetails = strInCubatLocDetails;
        }


        public void setStrIncubationLoc(String strIncubationLoc) {
            this.strIncubationLoc = strIncubationLoc;
        }


        public void setStrIndex(String strIndex) {
            this.strIndex = strIndex;
        }


        public void setStrOnwerImg(String strOnwerImg) {
            this.strOnwerImg = strOnwerImg;
        }


        public void setStrOnwerName(String strOnwerName) {
            this.strOnwerName = strOnwerName;
        }


        public void setStrOnwerPhone(String strOnwerPhone) {
            this.strOnwerPhone = strOnwerPhone;
        }


        public String getStrInCubatLocDetails() {
            return strInCubatLocDetails;
        }


        public String getStrIncubationLoc() {
            return strIncubationLoc;
        }


        public String getStrIndex() {
            return strIndex;
        }


        public String getStrOnwerImg() {
            return strOnwerImg;
        }


        public String getStrOnwerName() {
            return strOnwerName;
        }


        public String getStrOnwerPhone() {
            return strOnwerPhone;
        }


    }
}
