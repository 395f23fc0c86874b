/*
 * Holds a result code, two JSON strings and a list of member entries, each with a flag and five
 * string fields. The entries implement Parcelable, so one entry or a list of them can be packed
 * into a Parcel and rebuilt elsewhere, while the outer class stays a plain holder. Writing and
 * reading depend on the same field order in writeToParcel and the Parcel constructor.
 */
package com.quarevio.lbjhinvestment.investment.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class VideoMember {

    private String _strDescJson;
    private String _strInfoJson;
    private int iCode;

    /**
     * Starts as an empty ArrayList, so the getter returns a non-null list until the setter
     * replaces it, possibly with null.
     */
    private List<CtMeetJoinUserInfoAryEntity> _CtMeetJoinUserInfoAry = new ArrayList<>();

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

    public List<CtMeetJoinUserInfoAryEntity> get_CtMeetJoinUserInfoAry() {
        return _CtMeetJoinUserInfoAry;
    }

    public void set_CtMeetJoinUserInfoAry(List<CtMeetJoinUserInfoAryEntity> _CtMeetJoinUserInfoAry) {
        this._CtMeetJoinUserInfoAry = _CtMeetJoinUserInfoAry;
    }

    /**
     * Parcelable lets these entries travel in Intents and Bundles; only the six fields below are
     * written, in a fixed order.
     */
    public static class CtMeetJoinUserInfoAryEntity implements Parcelable {
        private boolean bIsAdd;
        private String strCtUserId;
        private String strDbIndex;
        private String strUserLogon;
        private String strUserName;
        private String strUserSigel;

        public boolean isBIsAdd() {
            return bIsAdd;
        }

        public void setBIsAdd(boolean bIsAdd) {
            this.bIsAdd = bIsAdd;
        }

        public String getStrCtUserId() {
            return strCtUserId;
        }

        public void setStrCtUserId(String strCtUserId) {
            this.strCtUserId = strCtUserId;
        }

        public String getStrDbIndex() {
            return strDbIndex;
        }

        public void setStrDbIndex(String strDbIndex) {
            this.strDbIndex = strDbIndex;
        }

        public String getStrUserLogon() {
            return strUserLogon;
        }

        public void setStrUserLogon(String strUserLogon) {
            this.strUserLogon = strUserLogon;
        }

        public String getStrUserName() {
            return strUserName;
        }

        public void setStrUserName(String strUserName) {
            this.strUserName = strUserName;
        }

        public String getStrUserSigel() {
            return strUserSigel;
        }

        public void setStrUserSigel(String strUserSigel) {
            this.strUserSigel = strUserSigel;
        }

        @Override
        public int describeContents() {
            // Returns 0 because no field holds a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The flag is written as one byte, 1 for true and 0 for false. The strings follow in
            // the order the Parcel constructor reads them, and reordering either side alone would
            // shift every field.
            dest.writeByte(this.bIsAdd ? (byte) 1 : (byte) 0);
            dest.writeString(this.strCtUserId);
            dest.writeString(this.strDbIndex);
            dest.writeString(this.strUserLogon);
            dest.writeString(this.strUserName);
            dest.writeString(this.strUserSigel);
        }

        /**
         * Leaves the flag false and every string null, for callers that fill the entry through
         * setters.
         */
        public CtMeetJoinUserInfoAryEntity() {
        }

        protected CtMeetJoinUserInfoAryEntity(Parcel in) {
            // Any nonzero byte reads back as true, so a flag written as 1 becomes true and 0
            // becomes false.
            this.bIsAdd = in.readByte() != 0;
            this.strCtUserId = in.readString();
            this.strDbIndex = in.readString();
            this.strUserLogon = in.readString();
            this.strUserName = in.readString();
            this.strUserSigel = in.readString();
        }

        /**
         * Android finds this creator through a public static field named CREATOR; without it an
         * entry cannot be read back from a Parcel.
         */
        public static final Parcelable.Creator<CtMeetJoinUserInfoAryEntity> CREATOR = new Parcelable.Creator<CtMeetJoinUserInfoAryEntity>() {
            @Override
            public CtMeetJoinUserInfoAryEntity createFromParcel(Parcel source) {
                return new CtMeetJoinUserInfoAryEntity(source);
            }

            @Override
            public CtMeetJoinUserInfoAryEntity[] newArray(int size) {
                // Returns an array of the given size filled with nulls, for Parcel to populate.
                return new CtMeetJoinUserInfoAryEntity[size];
            }
        };
    }
}
