/*
 * Fetches an update package on a background thread, then, back on the main thread through
 * mHandler, either opens the system installer or deletes the file and shows a toast.
 * onStartCommand builds the target file from the intent extras. download fills that file, and
 * signedLikeThisApp compares its package name and signing certificates with the running app.
 * Because && short-circuits, the signature check is skipped when the download fails. Each start
 * command runs its own thread and stops only its own start id.
 */
package com.quarevio.lbjhinvestment.fragment.update;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;

import com.quarevio.lbjhinvestment.config.Config;
import com.quarevio.lbjhinvestment.utils.ToolToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

/**
 * Downloads the new APK (extras URL, NEWEST_VERCODE) to Config.APP_DOWNLOAD_PATH/ralvitia_<ver>.apk,
 * then opens the installer and stops. A file that is not this app, signed like it, is deleted, not installed.
 */
public class UpdateService extends Service {

    /**
     * Created while the service is constructed on the main thread, so the posted result runs
     * there, where startActivity, the toast and stopSelf are issued.
     */
    private Handler mHandler = new Handler();

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        final String url = intent.getStringExtra("URL");
        // For example, NEWEST_VERCODE "25" gives ralvitia_25.apk in the download path. A missing
        // extra gives ralvitia_null.apk, because string concatenation turns null into "null".
        final File apk = new File(Config.APP_DOWNLOAD_PATH, "ralvitia_" + intent.getStringExtra("NEWEST_VERCODE") + ".apk");
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Computed on the worker thread and captured as final, so the posted Runnable can
                // read it.
                final boolean ok = download(url, apk) && signedLikeThisApp(apk);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            Intent install = new Intent(Intent.ACTION_VIEW);
                            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            install.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
                            startActivity(install);
                        } else {
                            // Removes a renamed file that failed the signature check. When no file
                            // exists under this name, delete just returns false.
                            apk.delete();
                            ToolToast.showShort("新版本下载失败");
                        }
                        // Uses stopSelf(startId) rather than stopSelf(), so a start request that
                        // arrived meanwhile keeps the service running.
                        stopSelf(startId);
                    }
                });
            }
        }).start();
        // START_NOT_STICKY: a download cut off by the process being killed is not restarted by the
        // system.
        return START_NOT_STICKY;
    }

    /** Writes to a .temp file first, so MainActivity never finds a half-written APK. */
    private boolean download(String url, File apk) {
        // The temp file sits next to the target with .temp appended, for example
        // ralvitia_25.apk.temp. It is moved onto the target only after the whole body has been
        // copied.
        File temp = new File(apk.getPath() + ".temp");
        HttpURLConnection conn = null;
        try {
            // The result of mkdirs is ignored; a directory that cannot be created surfaces as an
            // exception when the output stream is opened.
            apk.getParentFile().mkdirs();
            conn = (HttpURLConnection) new URL(url).openConnection();
            // Allows 10 s to connect and 30 s between reads. A timeout throws into the catch
            // block, which deletes the partial temp file.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(30000);
            // Any status other than 200 returns false before a temp file is created.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(temp);
            try {
                byte[] buf = new byte[8192];
                // Copies in 8 KB chunks until read returns -1 at the end of the stream.
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
            } finally {
                // Both streams are closed even when a read or write throws; the exception then
                // continues to the outer catch.
                out.close();
                in.close();
            }
            // renameTo returns false instead of throwing when the move fails, and the caller
            // treats that as a failed download.
            return temp.renameTo(apk);
        } catch (Exception e) {
            e.printStackTrace();
            // Drops any partly written temp file, so a later attempt starts from nothing.
            temp.delete();
            return false;
        } finally {
            if (conn != null) {
                // Releases the connection on every path, including the early non-200 return.
                conn.disconnect();
            }
        }
    }

    /**
     * Reads the signing certificates of both the installed app and the archive. It returns true
     * only when the archive parses (got is not null), has the same package name, and has an
     * identical signature array in the same order.
     */
    private boolean signedLikeThisApp(File apk) {
        try {
            PackageInfo own = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            PackageInfo got = getPackageManager().getPackageArchiveInfo(apk.getPath(), PackageManager.GET_SIGNATURES);
            return got != null && own.packageName.equals(got.packageName) && Arrays.equals(own.signatures, got.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            // Reached only when the app's own package cannot be looked up; the check then counts
            // as failed.
            return false;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is start-only; a bind request gets null.
        return null;
    }
}
