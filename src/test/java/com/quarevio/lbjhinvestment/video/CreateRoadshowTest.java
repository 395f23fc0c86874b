/*
 * Drives the roadshow creation screen end to end under Robolectric, against the test server
 * started by TestEnv.server(). It then checks the stored roadshow record and the reloaded list.
 * Before each test, login() signs in, and openCreate() clicks the tab's right-hand icon and opens
 * the activity that click started. Child screens, the description editor and the friend picker,
 * are opened from their started intents. Their results are handed back with receiveResult, because
 * Robolectric does not deliver them by itself. file() writes the fixture files that the pickers
 * pass to the screen.
 */
package com.quarevio.lbjhinvestment.video;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.quarevio.lbjhinvestment.MainActivity;
import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.TestEnv;
import com.quarevio.lbjhinvestment.fragment.video.VideoFragment;
import com.quarevio.lbjhinvestment.investment.videopro.CreateVideoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Create a roadshow from the "+" of the roadshows tab, and the start / end checks. */
@RunWith(RobolectricTestRunner.class)
public class CreateRoadshowTest {

    private MainActivity main;
    private VideoFragment tab;
    /**
     * Intent that opened the creation screen, kept so the first test can deliver the screen's
     * result code back to MainActivity for that same request.
     */
    private Intent startCreate;

    /**
     * Runs before each test: it starts the test server, logs in as U1 and keeps the roadshows
     * tab's fragment at index 0.
     */
    @Before
    public void login() throws Exception {
        TestEnv.server();
        main = TestEnv.login("13800000001", "abc123");
        tab = Rs.tab(main, 0);
    }

    /**
     * Must run after login(), since it reads the tab's view; it also overwrites startCreate with
     * the intent it opens.
     */
    private CreateVideoActivity openCreate() throws Exception {
        tab.getView().findViewById(R.id.iv_reusable_right).performClick();
        startCreate = TestEnv.nextStarted(main);
        return TestEnv.open(startCreate);
    }

    @Test
    public void createsForChosenFriendWithPassword() throws Exception {
        final CreateVideoActivity c = openCreate();
        // Hands a freshly written file to the picker behind the logo view, so the form has a logo
        // to upload.
        Rs.pick(c, R.id.iv_logo, file("logo.png", new byte[]{(byte) 0x89, 'P', 'N', 'G'}));
        ((EditText) c.findViewById(R.id.et_name)).setText("测试新路演");
        c.findViewById(R.id.rl_click_desc).performClick();
        // The description editor is started for a result, so its intent comes from the
        // pending-result queue rather than the plain started-activity queue.
        Intent descIntent = shadowOf(c).getNextStartedActivityForResult().intent;
        Activity desc = TestEnv.open(descIntent);
        ((EditText) desc.findViewById(R.id.et_info)).setText("新品发布");
        desc.findViewById(R.id.iv_reusable_right_text).performClick();
        // Delivers the editor's result to the creation screen by hand; without this the
        // description never reaches the form and the stored desc would not match.
        shadowOf(c).receiveResult(descIntent, shadowOf(desc).getResultCode(), shadowOf(desc).getResultIntent());
        Calendar day = Calendar.getInstance();
        // Two days ahead keeps both times well past the 30-minute minimum that the second test
        // checks.
        day.add(Calendar.DATE, 2);
        Rs.time(c, R.id.rl_click_time, day, 10);
        Rs.time(c, R.id.rl_click_end_time, day, 12);
        Rs.pick(c, R.id.rl_click_pdf, file("plan.pdf", "%PDF-1.4 /Type /Page".getBytes("UTF-8")));
        c.findViewById(R.id.sb_button).performClick();
        // Runs the work the click posted, so the password dialog fragment is attached before it is
        // looked up by its tag.
        ShadowLooper.idleMainLooper();
        DialogFragment pwd = (DialogFragment) c.getSupportFragmentManager().findFragmentByTag("DialogEditTextFragment");
        ((EditText) pwd.getDialog().findViewById(R.id.et_title)).setText("6666");
        pwd.getDialog().findViewById(R.id.tv_topic_sure).performClick();
        // Choosing the ll_stop entry in the visibility popup turns the right-hand button into 下一步,
        // which leads to the friend picker; the stored record later shows public = 2.
        c.findViewById(R.id.rl_click_public).performClick();
        TestEnv.popup().getContentView().findViewById(R.id.ll_stop).performClick();
        assertEquals("下一步", TestEnv.text(c, R.id.iv_reusable_right_text));

        c.findViewById(R.id.iv_reusable_right_text).performClick();
        Intent pickFriends = shadowOf(c).getNextStartedActivityForResult().intent;
        final Activity friends = TestEnv.open(pickFriends);
        final ListView lv = (ListView) friends.findViewById(R.id.lv_list);
        // The friend list loads asynchronously, so the test waits for at least one row before
        // filtering.
        TestEnv.waitFor(100, new Callable<Boolean>() {
            public Boolean call() {
                return lv.getAdapter().getCount() >= 1;
            }
        });
        ((EditText) friends.findViewById(R.id.et_search)).setText("李");
        assertEquals(1, lv.getAdapter().getCount());
        Rs.click(lv, 0);
        assertEquals(1, ((LinearLayout) friends.findViewById(R.id.ll_selected)).getChildCount());
        friends.findViewById(R.id.iv_reusable_right_text).performClick();
        shadowOf(c).receiveResult(pickFriends, shadowOf(friends).getResultCode(), shadowOf(friends).getResultIntent());
        // The creation screen finishes once the server has accepted the roadshow, so finishing
        // marks the end of the upload.
        TestEnv.waitFor(100, new Callable<Boolean>() {
            public Boolean call() {
                return c.isFinishing();
            }
        });

        // Reads the server record by its name; U1 is the logged-in account, the password comes
        // from the dialog, and the hours 10 and 12 passed to Rs.time appear as 10:00:00 and
        // 12:00:00.
        Map<String, Object> r = Rs.showNamed("测试新路演");
        assertEquals("U1", r.get("user"));
        assertEquals("新品发布", r.get("desc"));
        assertEquals("2", r.get("public"));
        assertEquals(Arrays.asList("U2"), r.get("join"));
        assertEquals("6666", r.get("pwd"));
        assertTrue(((String) r.get("start")).endsWith(" 10:00:00") && ((String) r.get("end")).endsWith(" 12:00:00"));
        // The uploaded PDF must exist as a real file under TestEnv.FILES, at the name the record
        // stores in ppt.
        assertTrue(new File(TestEnv.FILES, (String) r.get("ppt")).isFile());

        // Handing the creation result back to MainActivity makes the tab reload, after which the
        // new name must be one of its rows.
        shadowOf(main).receiveResult(startCreate, shadowOf(c).getResultCode(), null);
        ListView list = Rs.list(tab, 0);
        assertTrue(Rs.row(list, "测试新路演") >= 0);
    }

    @Test
    public void startTooSoonAndEndBeforeStart() throws Exception {
        CreateVideoActivity c = openCreate();
        Calendar soon = Calendar.getInstance();
        // Ten minutes ahead falls inside the 30-minute limit, so the pick is refused with a toast
        // and the start label stays empty.
        soon.add(Calendar.MINUTE, 10);
        Rs.pickTime(c, R.id.rl_click_time, soon);
        assertEquals("路演开始时间最早须在当前时间30分钟之后", ShadowToast.getTextOfLatestToast());
        assertEquals("", TestEnv.text(c, R.id.tv_time));
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 2);
        Rs.time(c, R.id.rl_click_time, day, 10);
        // An end hour of 9 against a start hour of 10 on the same day is refused, and the end
        // label stays empty.
        Rs.time(c, R.id.rl_click_end_time, day, 9);
        assertEquals("路演开始时间须晚于开始时间", ShadowToast.getTextOfLatestToast());
        assertEquals("", TestEnv.text(c, R.id.tv_end_time));
    }

    /**
     * Writes the bytes to picked/<name> under TestEnv.FILES, creates the folder if needed,
     * overwrites any earlier file of that name and returns it; the room test also uses it for the
     * chat image.
     */
    static File file(String name, byte[] bytes) throws Exception {
        File f = new File(TestEnv.FILES, "picked/" + name);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(bytes);
        }
        return f;
    }
}
