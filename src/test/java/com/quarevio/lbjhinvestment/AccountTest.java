/*
 * Robolectric tests drive LoginOnActivity against the server from TestEnv and check each outcome
 * both on screen and in the server's store. Every test starts on a fresh login screen built in
 * stands(). Small helpers chain the form steps: click performs a click and then drains the main
 * looper, type sets a field, phoneAndCode covers the phone and SMS step, and newPasswordForm
 * builds on it. The assertions read store rows by phone, the saved RYTOKEN preference and files
 * under TestEnv.FILES.
 */
package com.quarevio.lbjhinvestment;

import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.quarevio.lbjhinvestment.investment.LoginOnActivity;
import com.quarevio.lbjhinvestment.utils.SPrefUtils;
import com.quarevio.lbjhinvestment.weight.TimeButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.Map;
import java.util.concurrent.Callable;

import server.LbjhServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Register and forgot password, from the login screen's links. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private LbjhServer server;
    /**
     * Kept so a test can drive the lifecycle itself, as leavingBeforeTheResetComesBack does.
     */
    private ActivityController<LoginOnActivity> controller;
    private LoginOnActivity login;

    @Before
    public void stands() throws Exception {
        server = TestEnv.server();
        controller = Robolectric.buildActivity(LoginOnActivity.class).setup();
        login = controller.get();
    }

    @Test
    public void registersWithAvatarThenLogsIn() throws Exception {
        click(R.id.tv_registered);
        // An already-registered number first: the test waits for that answer's text on the code
        // button, then checks the button cannot be clicked.
        type(R.id.et_register_phone, "13800000001");
        TestEnv.waitText((TextView) login.findViewById(R.id.tv_getcode), "号码已注册");
        assertFalse(login.findViewById(R.id.tv_getcode).isClickable());
        // A new number then goes through the code step.
        phoneAndCode("13840000002");
        // Both password fields get the same value.
        type(R.id.et_phone_code, "new123");
        type(R.id.et_phone_pwd, "new123");
        click(R.id.bt_phone_next);

        // The avatar from the gallery.
        File photo = Device.gallery();
        // Device.gallery() has already installed the media store, so the chooser finds the one
        // picture.
        click(R.id.riv_icon);
        TestEnv.popup().getContentView().findViewById(R.id.ll_gallery).performClick();
        // Lets the picture grid load before its first item is clicked.
        ShadowLooper.idleMainLooper();
        ((GridView) login.findViewById(R.id.gv_release)).performItemClick(null, 0, 0);
        click(R.id.iv_reusable_right_text);

        click(R.id.tv_place);
        ListView places = (ListView) ((ViewGroup) TestEnv.popup().getContentView()).getChildAt(1);
        for (int i = 0; i < 3; i++) places.performItemClick(null, 0, 0); // province, city, district
        // Keeps the displayed place to compare with what the server stores.
        String place = TestEnv.text(login, R.id.tv_place);
        click(R.id.ll_click_role);
        // The role option that the test later finds stored as "1".
        TestEnv.popup().getContentView().findViewById(R.id.ll_starting).performClick();
        type(R.id.et_name, "周新人");
        type(R.id.et_qiaming, "看好硬科技");
        type(R.id.et_company, "新芽资本");
        type(R.id.et_postion, "投资总监");
        click(R.id.bt_msg);

        // Opens the activity that the registration flow started from the login screen.
        MainActivity main = TestEnv.open(TestEnv.nextStarted(login));
        assertEquals("周新人", TestEnv.text(main, R.id.tv_nick));
        Map<String, Object> u = server.store.find("users", "phone", "13840000002");
        // The preference must hold "rong-" followed by the new user's id from the store.
        assertEquals("rong-" + u.get("id"), SPrefUtils.get(main, "RYTOKEN", ""));
        assertEquals("1", u.get("role"));
        assertEquals(place, u.get("place"));
        assertEquals("新芽资本", u.get("company"));
        // Looks for the avatar in each directory under FILES/cttxmaster, matched by the gallery
        // file's name and length.
        boolean onFtp = false;
        for (File dir : new File(TestEnv.FILES, "cttxmaster").listFiles()) {
            onFtp |= new File(dir, photo.getName()).length() == photo.length();
        }
        assertTrue("avatar on the FTP stand-in", onFtp);
        // A fresh login with the new password shows the new nickname, so the stored credentials
        // work.
        assertEquals("周新人", ((TextView) TestEnv.login("13840000002", "new123").findViewById(R.id.tv_nick)).getText().toString());
    }

    @Test
    public void forgotPasswordThenLogsInWithNewOne() throws Exception {
        // 13800000041 is a user who is already in the store.
        newPasswordForm("13800000041", "reset88");
        click(R.id.bt_return_pwd);
        // Waits until the login form's button can be found in the activity again.
        TestEnv.waitFor(50, new Callable<Boolean>() {
            public Boolean call() {
                return login.findViewById(R.id.bt_login) != null;
            }
        });
        assertEquals("reset88", server.store.find("users", "phone", "13800000041").get("pwd"));
        type(R.id.et_suername, "13800000041");
        type(R.id.et_pwd, "reset88");
        click(R.id.bt_login);
        MainActivity main = TestEnv.open(TestEnv.nextStarted(login));
        assertEquals("陈找回", TestEnv.text(main, R.id.tv_nick));
    }

    /** The screen goes (e.g. turned) while the new password is sent: the answer finds no screen and is dropped. */
    @Test
    public void leavingBeforeTheResetComesBack() throws Exception {
        newPasswordForm("13800000041", "reset88");
        // The click and the whole teardown run inside one block synchronized on server.store, so
        // any server code that synchronizes on the same store cannot finish until the activity is
        // destroyed.
        synchronized (server.store) {
            click(R.id.bt_return_pwd);
            controller.pause().stop().destroy();
        }
        // Lets the pending answers arrive; the test requires that this does not throw and that the
        // change is still saved.
        TestEnv.answersIn();
        assertEquals("reset88", server.store.find("users", "phone", "13800000041").get("pwd"));
    }

    /** The forgot-password link, phone and code, then the new password twice, not yet sent. */
    private void newPasswordForm(String phone, String pwd) throws Exception {
        click(R.id.tv_return);
        phoneAndCode(phone);
        type(R.id.et_forgot_pwd, pwd);
        type(R.id.et_forgot_pwd1, pwd);
    }

    /** Phone, the SMS code as the user reads it, and on to the next step. */
    private void phoneAndCode(final String phone) throws Exception {
        // Typing the phone starts the server's registered-or-not check.
        type(R.id.et_register_phone, phone);
        final TimeButton getCode = (TimeButton) login.findViewById(R.id.tv_getcode);
        TestEnv.waitFor(50, new Callable<Boolean>() { // the server's answer: not registered / registered
            public Boolean call() {
                // The orange ColorDrawable background marks the point where the answer has come
                // back.
                return getCode.getBackground() instanceof ColorDrawable
                        && ((ColorDrawable) getCode.getBackground()).getColor() == login.getResources().getColor(R.color.orange);
            }
        });
        // The button still shows its idle label, so no countdown has started.
        assertEquals("获取验证码", getCode.getText().toString());
        // Asks for an SMS code; isStart turns true once TimeButton.start() has run.
        getCode.performClick();
        TestEnv.waitFor(50, new Callable<Boolean>() {
            public Boolean call() {
                return getCode.isStart();
            }
        });
        // Uses the code the server recorded for this phone in store.sms.
        type(R.id.et_register_code, server.store.sms.get(phone));
        click(R.id.bt_registered);
    }

    private void click(int id) {
        login.findViewById(id).performClick();
        // Runs work posted to the main thread so the screen settles before the next step.
        ShadowLooper.idleMainLooper();
    }

    private void type(int id, String s) {
        ((EditText) login.findViewById(id)).setText(s);
    }
}
