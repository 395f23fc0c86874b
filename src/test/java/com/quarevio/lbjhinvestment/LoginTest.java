package com.quarevio.lbjhinvestment;

import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** L1: log in with phone and password. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void stands() throws Exception {
        TestEnv.server();
    }

    @Test
    public void logsInToMainScreen() throws Exception {
        MainActivity main = TestEnv.login("13800000001", "abc123");
        assertEquals("张投资", ((TextView) main.findViewById(R.id.tv_nick)).getText().toString());
    }
}
