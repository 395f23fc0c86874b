/*
 * Response model for the user's own QR code: a status code and one entity with the user's name,
 * the code string and a photo.
 */
package com.quarevio.lbjhinvestment.fragment.message.model;

/**
 * 我的二维码
 */
public class MyORcodeModel {

    private int iCode;
    private CtUserBarCodeItemEntity _ctUserBarCodeItem;

    public int getICode() {
        return iCode;
    }

    public CtUserBarCodeItemEntity get_ctUserBarCodeItem() {
        return _ctUserBarCodeItem;
    }

    public static class CtUserBarCodeItemEntity {
        private String strUserName;
        private String strUserBarCode;
        /**
         * The field is spelled strUsePhoto, not strUserPhoto, and its getter follows the same
         * spelling.
         */
        private String strUsePhoto;

        public String getStrUserName() {
            return strUserName;
        }

        public String getStrUserBarCode() {
            return strUserBarCode;
        }

        public String getStrUsePhoto() {
            return strUsePhoto;
        }
    }
}
