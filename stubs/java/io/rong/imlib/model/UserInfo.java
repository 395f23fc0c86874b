/**
 * Stand-in for the IM SDK's user info, written from the app's calls. The app builds it from an
 * empty Parcel.obtain() and then sets every field.
 */
package io.rong.imlib.model;

import android.net.Uri;
import android.os.Parcel;

public class UserInfo {
    private String userId;
    private String name;
    private Uri portraitUri;

    public UserInfo(Parcel in) {
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Uri getPortraitUri() {
        return portraitUri;
    }

    public void setPortraitUri(Uri portraitUri) {
        this.portraitUri = portraitUri;
    }
}
