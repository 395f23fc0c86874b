/*
 * Holds a notification-list result: a wrapper object with a nested result entity and a list of
 * notification items. Only the innermost item type implements Parcelable. Its writeToParcel and
 * Parcel constructor must agree field by field, and CREATOR lets the Android framework rebuild
 * items from a Parcel. The wrapper and result types are plain objects with no serialization
 * support of their own.
 */
package com.quarevio.lbjhinvestment.fragment.mine.other.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Declares no constructor and gives the field no initialiser, so the result entity is null until
 * setCt_GetUserNotificationInfoListResult is called.
 */
public class Notices {
    public void setCt_GetUserNotificationInfoListResult(CtGetUserNotificationInfoListResultEntity Ct_GetUserNotificationInfoListResult) {
        this.Ct_GetUserNotificationInfoListResult = Ct_GetUserNotificationInfoListResult;
    }

    public CtGetUserNotificationInfoListResultEntity getCt_GetUserNotificationInfoListResult() {
        return Ct_GetUserNotificationInfoListResult;
    }

    /**
     * Private and read only through the accessors above. Callers must check the getter's return
     * value for null.
     */
    private CtGetUserNotificationInfoListResultEntity Ct_GetUserNotificationInfoListResult;

    /**
     * A static nested class, so it can be created without a Notices instance, unlike the inner
     * classes in the other bean types.
     */
    public static class CtGetUserNotificationInfoListResultEntity {
        private String _strDescJson;
        private String _strInfoJson;
        private int iCode;
        /**
         * Null until set. get_ctUserNotificationInfoItem returns whatever reference was stored,
         * without a fallback or copy.
         */
        private List<CtUserNotificationInfoItemEntity> _ctUserNotificationInfoItem;

        public void set_strDescJson(String _strDescJson) {
            this._strDescJson = _strDescJson;
        }

        public void set_strInfoJson(String _strInfoJson) {
            this._strInfoJson = _strInfoJson;
        }

        public void setICode(int iCode) {
            this.iCode = iCode;
        }

        public void set_ctUserNotificationInfoItem(List<CtUserNotificationInfoItemEntity> _ctUserNotificationInfoItem) {
            this._ctUserNotificationInfoItem = _ctUserNotificationInfoItem;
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

        public List<CtUserNotificationInfoItemEntity> get_ctUserNotificationInfoItem() {
            return _ctUserNotificationInfoItem;
        }

        /**
         * Static nested and Parcelable, so items can travel separately in a Bundle or Intent
         * without their enclosing result.
         */
        public static class CtUserNotificationInfoItemEntity implements Parcelable {

            /**
             * Backs two setter pairs: setWriteFlag and setIsWriteFlag both write it, and
             * isWriteFlag and isIsWriteFlag both read it. Either pair may be used with the same
             * effect.
             */
            private boolean IsWriteFlag;
            private String strIndex;
            private String strNotifiTitle;
            private String strNotifiTitleCmt;
            private String strNotifiTitleImg;
            private String strNotifiTitleTime;
            private String strNotifiTitleType;
            private String strSendUserName;

            public String getStrSendUserName() {
                return strSendUserName;
            }

            public void setStrSendUserName(String strSendUserName) {
                this.strSendUserName = strSendUserName;
            }

            public boolean isWriteFlag() {
                return IsWriteFlag;
            }

            public void setWriteFlag(boolean writeFlag) {
                IsWriteFlag = writeFlag;
            }

            public void setIsWriteFlag(boolean IsWriteFlag) {
                this.IsWriteFlag = IsWriteFlag;
            }

            public void setStrIndex(String strIndex) {
                this.strIndex = strIndex;
            }

            public void setStrNotifiTitle(String strNotifiTitle) {
                this.strNotifiTitle = strNotifiTitle;
            }

            public void setStrNotifiTitleCmt(String strNotifiTitleCmt) {
                this.strNotifiTitleCmt = strNotifiTitleCmt;
            }

            public void setStrNotifiTitleImg(String strNotifiTitleImg) {
                this.strNotifiTitleImg = strNotifiTitleImg;
            }

            public void setStrNotifiTitleTime(String strNotifiTitleTime) {
                this.strNotifiTitleTime = strNotifiTitleTime;
            }

            public void setStrNotifiTitleType(String strNotifiTitleType) {
                this.strNotifiTitleType = strNotifiTitleType;
            }

            public boolean isIsWriteFlag() {
                return IsWriteFlag;
            }

            public String getStrIndex() {
                return strIndex;
            }

            public String getStrNotifiTitle() {
                return strNotifiTitle;
            }

            public String getStrNotifiTitleCmt() {
                return strNotifiTitleCmt;
            }

            public String getStrNotifiTitleImg() {
                return strNotifiTitleImg;
            }

            public String getStrNotifiTitleTime() {
                return strNotifiTitleTime;
            }

            public String getStrNotifiTitleType() {
                return strNotifiTitleType;
            }


            @Override
            public int describeContents() {
                // Returns 0 because the parcel holds only a byte and strings, with no file
                // descriptors.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Parcel data is positional. Writes must keep exactly the order read by the Parcel
                // constructor below: one byte, then seven strings. Adding, removing or reordering a
                // field on one side only shifts every later read. The boolean is written as byte 1
                // or 0.
                dest.writeByte(this.IsWriteFlag ? (byte) 1 : (byte) 0);
                dest.writeString(this.strIndex);
                dest.writeString(this.strNotifiTitle);
                dest.writeString(this.strNotifiTitleCmt);
                dest.writeString(this.strNotifiTitleImg);
                dest.writeString(this.strNotifiTitleTime);
                dest.writeString(this.strNotifiTitleType);
                dest.writeString(this.strSendUserName);
            }

            /**
             * Needed explicitly because declaring the Parcel constructor removes the implicit
             * no-argument constructor.
             */
            public CtUserNotificationInfoItemEntity() {
            }

            protected CtUserNotificationInfoItemEntity(Parcel in) {
                // Any nonzero byte reads as true, so the 1 or 0 written by writeToParcel
                // round-trips to the same flag.
                this.IsWriteFlag = in.readByte() != 0;
                // Strings written as null by writeString come back as null, so unset fields
                // survive the round trip.
                this.strIndex = in.readString();
                this.strNotifiTitle = in.readString();
                this.strNotifiTitleCmt = in.readString();
                this.strNotifiTitleImg = in.readString();
                this.strNotifiTitleTime = in.readString();
                this.strNotifiTitleType = in.readString();
                this.strSendUserName = in.readString();
            }

            /**
             * The Parcelable contract looks up a public static final field named exactly CREATOR.
             * Renaming it or making it non-static breaks unparcelling.
             */
            public static final Parcelable.Creator<CtUserNotificationInfoItemEntity> CREATOR = new Parcelable.Creator<CtUserNotificationInfoItemEntity>() {
                @Override
                public CtUserNotificationInfoItemEntity createFromParcel(Parcel source) {
                    // Delegates to the protected Parcel constructor, which performs the positional
                    // reads.
                    return new CtUserNotificationInfoItemEntity(source);
                }

                @Override
                public CtUserNotificationInfoItemEntity[] newArray(int size) {
                    // Used when a typed array of items is unparcelled. It returns an array of the
                    // requested size with every slot null.
                    return new CtUserNotificationInfoItemEntity[size];
                }
            };
        }
    }
}
