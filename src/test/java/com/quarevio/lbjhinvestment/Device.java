package com.quarevio.lbjhinvestment;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.webkit.WebView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** What Robolectric's device lacks and the app's screens use: a notification sound, a media store, posted pages. */
public final class Device {

    /** The notification sound MainActivity plays when a message arrives (set for every test by TestEnv.server()). */
    static void ringable() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Settings.System.DEFAULT_NOTIFICATION_URI.toString()),
                new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    /** Installs the media store with one picture in its gallery and returns that picture. */
    public static File gallery() throws IOException {
        MediaStore.picture = picture(new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery.png"));
        Robolectric.buildContentProvider(MediaStore.class).create(android.provider.MediaStore.AUTHORITY);
        return MediaStore.picture;
    }

    /** Writes a small picture to the file (parents made) and returns it. */
    public static File picture(File f) throws IOException {
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** The device's media store: a gallery of one picture; a scanned file (the camera's) keeps its file address. */
    public static class MediaStore extends ContentProvider {
        static File picture;

        public boolean onCreate() { return true; }
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }
        public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(columns);
            c.addRow(new Object[]{picture.getAbsolutePath()});
            return c;
        }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String where, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
    }

    /** Records what a WebView posts, which Robolectric's WebView leaves unrecorded (registered in robolectric.properties). */
    @Implements(WebView.class)
    public static class PostingWebView extends ShadowWebView {
        public static final List<String> posts = new ArrayList<>();
        public String postedUrl, postedBody;

        @Implementation
        protected void postUrl(String url, byte[] body) {
            postedUrl = url;
            postedBody = new String(body);
            posts.add(url + " " + postedBody);
        }
    }
}
