/*
 * Drives the login screen under Robolectric against the local test server, checking three
 * outcomes. A valid phone and password reach MainActivity with the user's nickname, a malformed
 * phone or wrong password leaves the user on the login screen with a toast, and a screen torn down
 * while its login request is in flight survives the late answer.
 */
package com.quarevio.lbjhinvestment;

import android.widget.EditText;

import com.quarevio.lbjhinvestment.investment.LoginOnActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import server.LbjhServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Log in with phone and password. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Set again before every test by stands(), so the screen-teardown test can lock server.store.
     */
    private LbjhServer server;

    @Before
    public void stands() throws Exception {
        server = TestEnv.server();
    }

    @Test
    public void logsInToMainScreen() throws Exception {
        // TestEnv.login types both fields, clicks login, waits for the started intent and opens
        // it.
        MainActivity main = TestEnv.login("13800000001", "abc123");
        assertEquals("张投资", TestEnv.text(main, R.id.tv_nick));
    }

    /** The screen goes (e.g. turned) before the login's answer: the answer finds no screen and is dropped. */
    @Test
    public void leavingBeforeTheAnswerComesBack() throws Exception {
        ActivityController<LoginOnActivity> c = Robolectric.buildActivity(LoginOnActivity.class).setup();
        ((EditText) c.get().findViewById(R.id.et_suername)).setText("13800000001");
        ((EditText) c.get().findViewById(R.id.et_pwd)).setText("abc123");
        // The click and the whole teardown run while this thread holds server.store's monitor, so
        // any server code that synchronizes on that store waits until the activity is destroyed.
        synchronized (server.store) {
            c.get().findViewById(R.id.bt_login).performClick();
            c.pause().stop().destroy();
        }
        // The test has no assertion: it passes as long as delivering the late answer to the
        // destroyed screen throws nothing.
        TestEnv.answersIn();
    }

    @Test
    public void badPhoneAndWrongPasswordStayOnLogin() throws Exception {
        final LoginOnActivity login = Robolectric.buildActivity(LoginOnActivity.class).setup().get();
        EditText phone = (EditText) login.findViewById(R.id.et_suername);
        EditText pwd = (EditText) login.findViewById(R.id.et_pwd);
        // Ten digits, one short, so the phone check fails locally and its toast is asserted at
        // once without waiting.
        phone.setText("1380000001");
        pwd.setText("abc123");
        login.findViewById(R.id.bt_login).performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());

        phone.setText("13800000001");
        pwd.setText("abc124");
        login.findViewById(R.id.bt_login).performClick();
        // A wrong password needs the server's reply, so the toast is polled for, 50 ms of looper
        // time per round.
        TestEnv.waitFor(50, new Callable<Boolean>() {
            public Boolean call() {
                return "用户名或密码无效".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
