package com.quarevio.lbjhinvestment;

import android.content.Intent;
import android.widget.TextView;

import com.quarevio.lbjhinvestment.investment.LoginOnActivity;
import com.quarevio.lbjhinvestment.investment.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** S1: the launcher's splash, then the login screen when no user is stored. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void stands() throws Exception {
        TestEnv.server();
    }

    @Test
    public void splashShowsVersionThenLogin() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("版本:1.0.0", ((TextView) splash.findViewById(R.id.tv_version)).getText().toString());

        Intent next = TestEnv.nextStarted(splash);
        assertEquals(LoginOnActivity.class.getName(), next.getComponent().getClassName());
        LoginOnActivity login = TestEnv.open(next);
        assertNotNull(login.findViewById(R.id.et_suername));
        assertNotNull(login.findViewById(R.id.et_pwd));
    }
}
