/*
 * Groups an integer code and two text fields with a nested entity that holds three lists of small
 * records: one list of three-string records and two lists of index/value string pairs. Only the
 * three-string record can be written to and rebuilt from an Android Parcel, so it alone can travel
 * in a Bundle as a Parcelable. All access goes through plain setters and getters that store and
 * return references unchanged, so the lists are shared with whoever set them.
 */
package com.quarevio.lbjhinvestment.fragment.mine.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ProjectBeforeMode {

    private ProjinititemEntity _projinititem;
    private String _strDescJson;
    private String _strInfoJson;
    private int iCode;

    public void set_projinititem(ProjinititemEntity _projinititem) {
        this._projinititem = _projinititem;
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

    public ProjinititemEntity get_projinititem() {
        return _projinititem;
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
     * Static, so it can be created without an outer ProjectBeforeMode. Each list stays null until
     * its setter runs, so for readers an empty list and a missing one are different states.
     */
    public static class ProjinititemEntity {
        private List<CtprojdiraryEntity> _ctprojdirary;
        private List<CtprojinnovatEntity> _ctprojinnovat;
        private List<CtprojstatusEntity> _ctprojstatus;

        public void set_ctprojdirary(List<CtprojdiraryEntity> _ctprojdirary) {
            this._ctprojdirary = _ctprojdirary;
        }

        public void set_ctprojinnovat(List<CtprojinnovatEntity> _ctprojinnovat) {
            this._ctprojinnovat = _ctprojinnovat;
        }

        public void set_ctprojstatus(List<CtprojstatusEntity> _ctprojstatus) {
            this._ctprojstatus = _ctprojstatus;
        }

        public List<CtprojdiraryEntity> get_ctprojdirary() {
            return _ctprojdirary;
        }

        public List<CtprojinnovatEntity> get_ctprojinnovat() {
            return _ctprojinnovat;
        }

        public List<CtprojstatusEntity> get_ctprojstatus() {
            return _ctprojstatus;
        }

        /**
         * Implements Parcelable by hand, so writeToParcel, the Parcel constructor and CREATOR must
         * stay in step. Adding a field means writing it, reading it and keeping it at the same
         * position in both.
         */
        public static class CtprojdiraryEntity implements Parcelable {

            private String Ct_Index;
            private String Ct_ProjBelongDir;
            private String Ct_UserColor;

            public void setCt_Index(String Ct_Index) {
                this.Ct_Index = Ct_Index;
            }

            public void setCt_ProjBelongDir(String Ct_ProjBelongDir) {
                this.Ct_ProjBelongDir = Ct_ProjBelongDir;
            }

            public void setCt_UserColor(String Ct_UserColor) {
                this.Ct_UserColor = Ct_UserColor;
            }

            public String getCt_Index() {
                return Ct_Index;
            }

            public String getCt_ProjBelongDir() {
                return Ct_ProjBelongDir;
            }

            public String getCt_UserColor() {
                return Ct_UserColor;
            }

            /**
             * Returns 0 because the record holds only strings and no file descriptors that need
             * special marshalling.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.Ct_Index);
                dest.writeString(this.Ct_ProjBelongDir);
                dest.writeString(this.Ct_UserColor);
            }

            /**
             * A no-argument constructor kept beside the Parcel one, so callers can build an empty
             * record and fill it through the setters.
             */
            public CtprojdiraryEntity() {
            }

            /**
             * Reads back in the same order writeToParcel wrote: Ct_Index, then Ct_ProjBelongDir,
             * then Ct_UserColor. Swapping two reads would silently put values into the wrong
             * fields.
             */
            protected CtprojdiraryEntity(Parcel in) {
                this.Ct_Index = in.readString();
                this.Ct_ProjBelongDir = in.readString();
                this.Ct_UserColor = in.readString();
            }

            /**
             * Android looks up this public static field named CREATOR when unparceling.
             * createFromParcel delegates to the Parcel constructor, and newArray only allocates an
             * array of nulls of the requested size.
             */
            public static final Creator<CtprojdiraryEntity> CREATOR = new Creator<CtprojdiraryEntity>() {
                @Override
                public CtprojdiraryEntity createFromParcel(Parcel source) {
                    return new CtprojdiraryEntity(source);
                }

                @Override
                public CtprojdiraryEntity[] newArray(int size) {
                    return new CtprojdiraryEntity[size];
                }
            };
        }

        /**
         * A plain index/value pair with no Parcelable support, unlike CtprojdiraryEntity.
         */
        public static class CtprojinnovatEntity {

            private String strProjInnovatIndex;
            private String strProjInnovatValues;

            public void setStrProjInnovatIndex(String strProjInnovatIndex) {
                this.strProjInnovatIndex = strProjInnovatIndex;
            }

            public void setStrProjInnovatValues(String strProjInnovatValues) {
                this.strProjInnovatValues = strProjInnovatValues;
            }

            public String getStrProjInnovatIndex() {
                return strProjInnovatIndex;
            }

            public String getStrProjInnovatValues() {
                return strProjInnovatValues;
            }
        }

        public static class CtprojstatusEntity {

            private String strProjStatIndex;
            private String strProjStatValues;

            public void setStrProjStatIndex(String strProjStatIndex) {
                this.strProjStatIndex = strProjStatIndex;
            }

            public void setStrProjStatValues(String strProjStatValues) {
                this.strProjStatValues = strProjStatValues;
            }

            public String getStrProjStatIndex() {
                return strProjStatIndex;
            }

            public String getStrProjStatValues() {
                return strProjStatValues;
            }
        }
    }
}
