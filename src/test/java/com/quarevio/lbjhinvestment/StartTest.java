/*
 * Checks the launch path from the splash screen: its version label, the move to login when no user
 * is stored, and the move to MainActivity with openPage 2 once a login has stored one. For a
 * stored user the first launch fetches and caches the splash ad and sends a device report to the
 * server. The next launch shows the cached ad with a countdown before going on. devices() reads
 * those reports back from the server's store.
 */
package com.quarevio.lbjhinvestment;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quarevio.lbjhinvestment.config.Config;
import com.quarevio.lbjhinvestment.investment.LoginOnActivity;
import com.quarevio.lbjhinvestment.investment.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/** S1: the launcher's splash, then the login screen when no user is stored, else the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void stands() throws Exception {
        // The returned server is not kept; devices() calls TestEnv.server() again to reach its
        // store.
        TestEnv.server();
    }

    @Test
    public void splashShowsVersionThenLogin() throws Exception {
        ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = c.get();
        assertEquals("版本:1.0.0", TestEnv.text(splash, R.id.tv_version));

        // The next intent is taken before the controller is destroyed, then opened on its own.
        Intent next = TestEnv.nextStarted(splash);
        c.destroy();
        assertEquals(LoginOnActivity.class.getName(), next.getComponent().getClassName());
        LoginOnActivity login = TestEnv.open(next);
        assertNotNull(login.findViewById(R.id.et_suername));
        assertNotNull(login.findViewById(R.id.et_pwd));
    }

    @Test
    public void storedUserGetsAdCachedThenShownWithCountdown() throws Exception {
        LoginOnActivity login = Robolectric.buildActivity(LoginOnActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_suername)).setText("13800000003");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("abc123");
        login.findViewById(R.id.bt_login).performClick();
        // Waits for the login to start the main screen, which leaves U3 stored for the splash.
        TestEnv.nextStarted(login);
        final File ad = new File(Config.IMG_DOWNLOAD_PATH + "splash.png");
        // Deleting the cached ad forces the first-launch path.
        ad.delete();
        // The reports already present are counted so that the wait below sees only a new one.
        final int reports = devices().size();

        // First launch: no ad cached yet, so it is fetched and cached while the splash goes on.
        ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class).setup();
        // No ad is cached yet, so the countdown stays hidden.
        assertEquals(View.GONE, c.get().findViewById(R.id.tv_return_time).getVisibility());
        assertMain(TestEnv.nextStarted(c.get()));
        TestEnv.waitFor(100, new Callable<Boolean>() {
            public Boolean call() {
                // Both the ad file and a new device report from U3 must appear before the test
                // goes on.
                return ad.isFile() && devices().size() > reports;
            }
        });
        c.destroy();
        // The newest U3 report must name the platform and the app version.
        Map<String, Object> report = devices().get(devices().size() - 1);
        assertEquals("Android", report.get("type"));
        assertEquals("1.0.0", report.get("ver"));

        // Next launch: the cached ad with its countdown, then the main screen.
        c = Robolectric.buildActivity(SplashActivity.class).setup();
        final TextView time = (TextView) c.get().findViewById(R.id.tv_return_time);
        // Looper time advances 10 ms per round until the countdown shows "3S".
        TestEnv.waitFor(10, new Callable<Boolean>() {
            public Boolean call() {
                return "3S".contentEquals(time.getText());
            }
        });
        assertEquals(View.VISIBLE, time.getVisibility());
        assertNotNull(c.get().findViewById(R.id.ad_gif_gifview).getBackground());
        assertMain(TestEnv.nextStarted(c.get()));
        // Once the main screen has been started the countdown has moved past "3S".
        assertFalse("3S".contentEquals(time.getText()));
        c.destroy();
    }

    private static void assertMain(Intent next) {
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The splash must open the main screen with openPage 2, the value 0 being the fallback
        // when the extra is absent.
        assertEquals(2, next.getIntExtra("openPage", 0));
    }

    /** The device reports the server holds from user U3. */
    private static List<Map<String, Object>> devices() {
        List<Map<String, Object>> out = new ArrayList<>();
        try {
            // Copying the table first lets the loop run even if the server adds a report
            // meanwhile.
            for (Map<String, Object> d : new ArrayList<>(TestEnv.server().store.table("devices"))) {
                if ("U3".equals(d.get("user"))) out.add(d);
            }
        } catch (Exception e) {
            // The checked exception from TestEnv.server() is rethrown unchecked, since the
            // Callable that calls this declares none.
            throw new IllegalStateException(e);
        }
        return out;
    }
}
