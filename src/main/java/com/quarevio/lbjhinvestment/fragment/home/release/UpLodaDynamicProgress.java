/*
 * Carries one upload's state text, numeric progress and file string as a Parcelable so it can
 * travel in a Bundle or Intent. The Parcel constructor and writeToParcel together define the wire
 * format, and CREATOR rebuilds instances from it.
 */
package com.quarevio.lbjhinvestment.fragment.home.release;

import android.os.Parcel;
import android.os.Parcelable;

public class UpLodaDynamicProgress  implements  Parcelable{
    private String state;
    private long progress;
    private String file;

    /**
     * Fields must be read in the same order writeToParcel writes them (state, progress, file), or
     * values land in the wrong fields.
     */
    public UpLodaDynamicProgress(Parcel in) {
        state=in.readString();
        progress=in.readLong();
        file=in.readString();
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getState() {
        return state;
    }

    public long getProgress() {
        return progress;
    }

    public String getFile() {
        return file;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(state);
        dest.writeLong(progress);

        dest.writeString(file);
    }

    /**
     * The system calls this to rebuild instances through the Parcel constructor; the slots in
     * arrays from newArray start out null.
     */
    public static final Parcelable.Creator CREATOR=new Parcelable.Creator(){

        @Override
        public UpLodaDynamicProgress createFromParcel(Parcel source) {
            return new UpLodaDynamicProgress(source);
        }

        @Override
        public UpLodaDynamicProgress[] newArray(int size) {
            return new UpLodaDynamicProgress[size];
        }
    };
}
