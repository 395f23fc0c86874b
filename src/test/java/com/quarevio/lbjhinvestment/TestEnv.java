package com.quarevio.lbjhinvestment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.squareup.okhttp.Dispatcher;
import com.squareup.okhttp.OkHttpClient;
import com.zhy.http.okhttp.request.OkHttpRequest;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import server.FtpStandIn;
import server.LbjhServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared test helpers: the server and FTP stand-ins, waiting on the main looper, reading screens. */
public final class TestEnv {

    public static final File FILES = new File("target/server-files");

    public static LbjhServer server() throws Exception {
        Device.ringable();
        FtpStandIn.start(FILES, "FTP_PASSWORD_PLACEHOLDER");
        return LbjhServer.start(FILES);
    }

    /** Another installed app: what it sends lacks the permission that only apps signed like this one hold. */
    public static Context otherApp(Context app) throws Exception {
        PackageInfo other = new PackageInfo();
        other.packageName = "com.outside.app";
        shadowOf(app.getPackageManager()).installPackage(other);
        return app.createPackageContext(other.packageName, 0);
    }

    /** Waits until no request to the server is on its way, then runs the answers they left on the main looper. */
    public static void answersIn() throws Exception {
        Field client = OkHttpRequest.class.getDeclaredField("CLIENT");
        client.setAccessible(true);
        Dispatcher calls = ((OkHttpClient) client.get(null)).getDispatcher();
        long end = System.currentTimeMillis() + 30000;
        while (calls.getRunningCallCount() > 0) {
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper (advancing the clock by step ms each round) until the condition holds; 30 s at most. */
    public static void waitFor(long stepMs, Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!done.call()) {
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper(stepMs, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    /** Waits until the view shows the text. */
    public static void waitText(TextView v, String text) throws Exception {
        waitFor(100, () -> text.equals(v.getText().toString()));
    }

    /** Waits until the latest toast shows the text. */
    public static void waitToast(final String text) throws Exception {
        waitFor(50, new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** Waits for the activity to start another one and returns that intent. */
    public static Intent nextStarted(final Activity a) throws Exception {
        final Intent[] next = new Intent[1];
        waitFor(100, new Callable<Boolean>() {
            public Boolean call() {
                next[0] = shadowOf(a).getNextStartedActivity();
                return next[0] != null;
            }
        });
        return next[0];
    }

    /** Waits for the activity to start one of the class and returns that intent. */
    public static Intent started(Activity a, Class<?> c) throws Exception {
        Intent i = nextStarted(a);
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    /** Starts the activity that the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws Exception {
        Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T a = Robolectric.buildActivity(c, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    /** Logs in through the login screen as a user reaches it, and returns the main screen it opens. */
    public static MainActivity login(String phone, String pwd) throws Exception {
        com.quarevio.lbjhinvestment.investment.LoginOnActivity login =
                Robolectric.buildActivity(com.quarevio.lbjhinvestment.investment.LoginOnActivity.class).setup().get();
        ((android.widget.EditText) login.findViewById(R.id.et_suername)).setText(phone);
        ((android.widget.EditText) login.findViewById(R.id.et_pwd)).setText(pwd);
        login.findViewById(R.id.bt_login).performClick();
        return open(nextStarted(login));
    }

    /**
     * Shows the QR code of the text to the scanner screen's camera: its preview surface comes up, and the camera it
     * opened delivers one NV21 preview frame (Y plane 0/255 per module pixel, then the chroma plane of 128s).
     */
    public static void scan(android.support.v4.app.Fragment capture, String text) throws Exception {
        android.view.SurfaceView preview = (android.view.SurfaceView) capture.getView().findViewById(com.ralvitia.zxinglib.R.id.preview_view);
        org.robolectric.shadows.ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        for (android.view.SurfaceHolder.Callback c : holder.getCallbacks()) c.surfaceCreated(holder);
        android.hardware.Camera camera = org.robolectric.util.ReflectionHelpers.getField(capture, "camera");
        android.hardware.Camera.Size size = camera.getParameters().getPreviewSize();
        com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter().encode(
                text, com.google.zxing.BarcodeFormat.QR_CODE, size.width, size.height);
        byte[] nv21 = new byte[size.width * size.height * 3 / 2];
        java.util.Arrays.fill(nv21, (byte) 128);
        for (int i = 0; i < size.width * size.height; i++) nv21[i] = (byte) (m.get(i % size.width, i / size.width) ? 0 : 255);
        shadowOf(camera).invokePreviewCallback(nv21);
        assertTrue("scanning stopped", shadowOf(camera).isReleased());
    }

    /** A finger drag on the view from y0 to y1, as the touch screen reports it. */
    public static void drag(View v, int y0, int y1) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y0, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, y0 + (y1 - y0) * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, y1, 0));
    }

    /** The popup window shown last. */
    public static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** What the dialog shown last (the progress HUD) says, or "" when none was shown. */
    public static String hud() {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        return d == null ? "" : texts(d.getWindow().getDecorView()).toString();
    }

    /** Whether a row of the list's adapter shows the text. */
    public static boolean lists(AdapterView<?> lv, String text) {
        return index(lv, text) >= 0;
    }

    private static int index(AdapterView<?> lv, String text) {
        for (int i = 0; lv.getAdapter() != null && i < lv.getAdapter().getCount(); i++) {
            if (texts(lv.getAdapter().getView(i, null, lv)).contains(text)) return i;
        }
        return -1;
    }

    /** The row of the list that shows the text, once it does, scrolled into view. */
    public static View row(final AdapterView<?> lv, final String text) throws Exception {
        final View[] v = new View[1];
        waitFor(100, () -> {
            int i = index(lv, text);
            if (i >= 0) lv.setSelection(i);
            v[0] = i < 0 ? null : lv.getChildAt(i - lv.getFirstVisiblePosition());
            return v[0] != null && texts(v[0]).contains(text);
        });
        return v[0];
    }

    /** Taps the row of the list that shows the text. */
    public static void tapRow(AdapterView<?> lv, String text) throws Exception {
        View v = row(lv, text);
        int pos = lv.getPositionForView(v);
        lv.performItemClick(v, pos, lv.getItemIdAtPosition(pos));
    }

    /** The text of the TextView with the id on the screen. */
    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The text of the TextView with the id inside the view. */
    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Every visible text on the screen, in layout order. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
