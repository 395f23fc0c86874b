/*
 * A single test walks the launcher flow: splash, login with filled-in credentials, the main
 * screen, then the rb_me tab. After each step show prints the activity's visible texts through
 * TestEnv.texts and renders its decor view into a bitmap saved as a numbered PNG. Native graphics
 * mode makes that drawing produce real pixels. settle alternates real sleeps with looper advances
 * so network answers reach the screen before each shot.
 */
package com.quarevio.lbjhinvestment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import com.quarevio.lbjhinvestment.investment.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The start command (README): runs the app from its launcher with the stand-ins (splash, login
 * screen, U1 logs in, main screen, circle tab), prints each screen's activity and visible texts and
 * saves it as target/screens/NN-Name.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /**
     * Shot counter for file names; it starts at zero for each test instance.
     */
    private int shots;

    @Test
    public void start() throws Exception {
        // Started before the splash screen so that every request the app makes has a server to
        // answer it.
        TestEnv.server();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show(splash);
        Activity login = TestEnv.open(TestEnv.nextStarted(splash));
        ((EditText) login.findViewById(R.id.et_suername)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("abc123");
        show(login);
        login.findViewById(R.id.bt_login).performClick();
        Activity main = TestEnv.open(TestEnv.nextStarted(login));
        // The main screen loads its data over the network, so the test waits before taking the
        // shot.
        settle();
        show(main);
        main.findViewById(R.id.rb_me).performClick();
        settle();
        show(main);
    }

    /** Lets the screen's network answers arrive. */
    private static void settle() throws Exception {
        for (int i = 0; i < 20; i++) {
            // The sleep gives the server thread time to answer, and the looper advance runs the
            // posted results; 20 rounds come to about a second.
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }

    private void show(Activity a) throws Exception {
        View root = a.getWindow().getDecorView();
        System.out.println("== " + a.getClass().getSimpleName() + ": " + TestEnv.texts(root));
        // The decor view must already be laid out, since Bitmap.createBitmap throws for a zero
        // width or height.
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        File dir = new File("target/screens");
        // Relative to the working directory; an existing directory is fine.
        dir.mkdirs();
        // %02d pads the count: the third shot of MainActivity becomes 03-MainActivity.png.
        try (FileOutputStream out = new FileOutputStream(new File(dir, String.format("%02d-%s.png", ++shots, a.getClass().getSimpleName())))) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
