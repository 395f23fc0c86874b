/*
 * Plain data holders for a video or meeting detail response: a top-level result carrying an int
 * code, two raw JSON strings and one nested entity, which in turn holds meeting fields and a list
 * of joined users. Only the joined-user type implements Parcelable, so only it can be passed on
 * its own through Intent extras or Bundles. Its writeToParcel and Parcel constructor handle the
 * same six fields in the same order, and that order is what lets a user rebuilt on the other side
 * match the original.
 */
package com.quarevio.lbjhinvestment.investment;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * No constructor logic, so every field keeps its Java default (null references, 0 for iCode) until
 * a setter runs; a reader that uses getters before the object is filled gets null rather than an
 * empty value.
 */
public  class VideoDetailModel {

    /**
     * Stays null unless setCtMeetDescUserInfoAry is called, so callers of its getter must handle a
     * missing nested entity.
     */
    private CtMeetDescUserInfoAryEntity CtMeetDescUserInfoAry;
    private String _strDescJson;
    private String _strInfoJson;
    private int iCode;

    public void setCtMeetDescUserInfoAry(CtMeetDescUserInfoAryEntity CtMeetDescUserInfoAry) {
        this.CtMeetDescUserInfoAry = CtMeetDescUserInfoAry;
    }

    public void set_strDescJson(String _strDescJson) {
        this._strDescJson = _strDescJson;
    }

    public void set_strInfoJson(String _strInfoJson) {
        this._strInfoJson = _strInfoJson;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public CtMeetDescUserInfoAryEntity getCtMeetDescUserInfoAry() {
        return CtMeetDescUserInfoAry;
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

    /**
     * Implements neither Parcelable nor Serializable, so it can't be put into an Intent extra
     * directly; only its list elements can.
     */
    public static class CtMeetDescUserInfoAryEntity {

        private boolean bIsAttentFlag;
        private int iUserAttentSumNum;
        private String strMeetAudioDesc;
        private String strMeetAudioLogon;
        private String strMeetAudioPPtAds;
        private String strMeetNameInfo;
        /**
         * The setter stores the caller's list reference and the getter hands back that same
         * reference, so changes made through either side are visible to both.
         */
        private List<CtMeetJoinUser> _CtMeetJoinUserInfoAry;

        public void setBIsAttentFlag(boolean bIsAttentFlag) {
            this.bIsAttentFlag = bIsAttentFlag;
        }

        public void setIUserAttentSumNum(int iUserAttentSumNum) {
            this.iUserAttentSumNum = iUserAttentSumNum;
        }

        public void setStrMeetAudioDesc(String strMeetAudioDesc) {
            this.strMeetAudioDesc = strMeetAudioDesc;
        }

        public void setStrMeetAudioLogon(String strMeetAudioLogon) {
            this.strMeetAudioLogon = strMeetAudioLogon;
        }

        public void setStrMeetAudioPPtAds(String strMeetAudioPPtAds) {
            this.strMeetAudioPPtAds = strMeetAudioPPtAds;
        }

        public void setStrMeetNameInfo(String strMeetNameInfo) {
            this.strMeetNameInfo = strMeetNameInfo;
        }

        public void set_CtMeetJoinUserInfoAry(List<CtMeetJoinUser> _CtMeetJoinUserInfoAry) {
            this._CtMeetJoinUserInfoAry = _CtMeetJoinUserInfoAry;
        }

        public boolean isBIsAttentFlag() {
            return bIsAttentFlag;
        }

        public int getIUserAttentSumNum() {
            return iUserAttentSumNum;
        }

        public String getStrMeetAudioDesc() {
            return strMeetAudioDesc;
        }

        public String getStrMeetAudioLogon() {
            return strMeetAudioLogon;
        }

        public String getStrMeetAudioPPtAds() {
            return strMeetAudioPPtAds;
        }

        public String getStrMeetNameInfo() {
            return strMeetNameInfo;
        }

        public List<CtMeetJoinUser> get_CtMeetJoinUserInfoAry() {
            return _CtMeetJoinUserInfoAry;
        }
    }

    /**
     * Fields are public and also have getters and setters, so values can be written either way;
     * the Parcel methods below read and write the fields directly.
     */
    public static class CtMeetJoinUser implements Parcelable {
        public String strDbIndex;
        public String strCtUserId;
        public String strUserName;
        public String strUserLogon;
        public String strUserSigel;
        /**
         * Parcelled as a single byte rather than a boolean; see writeToParcel for the mapping.
         */
        public boolean bIsAdd ;

        public boolean isbIsAdd() {
            return bIsAdd;
        }

        public void setbIsAdd(boolean bIsAdd) {
            this.bIsAdd = bIsAdd;
        }

        public String getStrDbIndex() {
            return strDbIndex;
        }

        public void setStrDbIndex(String strDbIndex) {
            this.strDbIndex = strDbIndex;
        }

        public String getStrCtUserId() {
            return strCtUserId;
        }

        public void setStrCtUserId(String strCtUserId) {
            this.strCtUserId = strCtUserId;
        }

        public String getStrUserName() {
            return strUserName;
        }

        public void setStrUserName(String strUserName) {
            this.strUserName = strUserName;
        }

        public String getStrUserLogon() {
            return strUserLogon;
        }

        public void setStrUserLogon(String strUserLogon) {
            this.strUserLogon = strUserLogon;
        }

        public String getStrUserSigel() {
            return strUserSigel;
        }

        public void setStrUserSigel(String strUserSigel) {
            this.strUserSigel = strUserSigel;
        }

        @Override
        public int describeContents() {
            // Returns 0 because none of the parcelled fields are file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes must stay in exactly the same order as the reads in the Parcel constructor,
            // since a Parcel has no field names; a new field has to be added at the same position
            // on both sides.
            dest.writeString(this.strDbIndex);
            dest.writeString(this.strCtUserId);
            dest.writeString(this.strUserName);
            dest.writeString(this.strUserLogon);
            dest.writeString(this.strUserSigel);
            // true is written as 1 and false as 0, and the reader treats any nonzero byte as true.
            dest.writeByte(this.bIsAdd ? (byte) 1 : (byte) 0);
        }

        /**
         * Public no-argument constructor for code that builds a user field by field through the
         * setters.
         */
        public CtMeetJoinUser() {
        }

        /**
         * Only reached through CREATOR; readString returns null where null was written, so absent
         * strings survive the round trip as null.
         */
        protected CtMeetJoinUser(Parcel in) {
            this.strDbIndex = in.readString();
            this.strCtUserId = in.readString();
            this.strUserName = in.readString();
            this.strUserLogon = in.readString();
            this.strUserSigel = in.readString();
            this.bIsAdd = in.readByte() != 0;
        }

        /**
         * Android looks up this static field by the name CREATOR to rebuild instances from a
         * Parcel; newArray supplies typed arrays for parcelled lists and arrays.
         */
        public static final Creator<CtMeetJoinUser> CREATOR = new Creator<CtMeetJoinUser>() {
            @Override
            public CtMeetJoinUser createFromParcel(Parcel source) {
                return new CtMeetJoinUser(source);
            }

            @Override
            public CtMeetJoinUser[] newArray(int size) {
                return new CtMeetJoinUser[size];
            }
        };
    }
}
