/*
 * Covers the three lists of the roadshows tab, index 0 public, 1 invited and 2 replays, and the
 * rooms they open, against the test server with U1 logged in unless a test signs in another user.
 * Row actions such as share and reminder are checked by polling lists in the server record through
 * shown(), because the requests complete asynchronously. Row clicks are checked by the intent they
 * start. The replay test drives VideoRoomActivity through its lifecycle to see U1 join and then
 * leave the members list.
 */
package com.quarevio.lbjhinvestment.video;

import android.content.Intent;
import android.widget.AdapterView;
import android.widget.ListView;
import android.view.View;

import com.quarevio.lbjhinvestment.MainActivity;
import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.TestEnv;
import com.quarevio.lbjhinvestment.fragment.video.VideoFragment;
import com.quarevio.lbjhinvestment.investment.videopro.VideoRoomActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Public roadshows, invited ones, replays and the watch room, from the roadshows tab. */
@RunWith(RobolectricTestRunner.class)
public class RoadshowListTest {

    private MainActivity main;

    @Before
    public void login() throws Exception {
        TestEnv.server();
        main = TestEnv.login("13800000001", "abc123");
    }

    @Test
    public void publicListShareBellStartPasswordWatch() throws Exception {
        VideoFragment f = Rs.tab(main, 0);
        final ListView list = Rs.list(f, 0);
        // The public list must hold no row with the invited-only or replay names; the text of
        // every row is joined and searched.
        int r2 = Rs.row(list, "云帆SaaS融资");
        assertTrue(Rs.row(list, "智能硬件路演") >= 0);
        String all = "";
        for (int i = 0; i < list.getAdapter().getCount(); i++) all += TestEnv.texts(Rs.rowView(list, i));
        assertFalse(all.contains("云帆内部路演") || all.contains("星火天使回顾"));

        // Sharing must add U1 to R2's shares list.
        Rs.rowView(list, r2).findViewById(R.id.rl_share).performClick();
        TestEnv.waitFor(100, shown(Rs.show("R2"), "shares", "U1"));
        // The bell toggles: the first click adds U1 to tips with a success toast, and the second
        // removes U1 with a cancel toast.
        Rs.rowView(list, r2).findViewById(R.id.iv_ring).performClick();
        TestEnv.waitFor(100, shown(Rs.show("R2"), "tips", "U1"));
        TestEnv.waitToast("设置提醒成功");
        Rs.rowView(list, r2).findViewById(R.id.iv_ring).performClick();
        TestEnv.waitFor(100, new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return !((List<?>) Rs.show("R2").get("tips")).contains("U1");
            }
        });
        TestEnv.waitToast("取消提醒成功");

        // A roadshow that has not started only shows a toast and starts no activity.
        Rs.click(list, Rs.row(list, "星火新能源"));
        assertEquals("该路演还未开始", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        // This row asks for a password: a wrong one is refused with a toast, and the right one
        // starts the watch room with the roadshow id and its chat room id.
        Rs.click(list, r2);
        Rs.password("1234");
        assertEquals("密码不正确", ShadowToast.getTextOfLatestToast());
        Rs.password("8888");
        Intent room = TestEnv.nextStarted(main);
        assertEquals(VideoRoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("R2", room.getStringExtra("strMeetAudioId"));
        assertEquals("CRR2", room.getStringExtra("roomId"));
    }

    /** Pulling up at the last row loads the second page (U3 sees the public ones and its own 分页路演9-15). */
    @Test
    public void publicListNextPage() throws Exception {
        // Logs in as U3, whose own roadshows push the public list past one page of ten rows.
        VideoFragment f = Rs.tab(TestEnv.login("13800000003", "abc123"), 0);
        ListView list = Rs.list(f, 0);
        Rs.row(list, "智能硬件路演");
        assertEquals(10, list.getAdapter().getCount());
        // The last row is selected and the list's parent is dragged through TestEnv.drag to
        // trigger the pull-up load of the next page.
        list.setSelection(9);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        TestEnv.drag((View) list.getParent(), 400, 100);
        // Second-page rows are appended, so 分页路演15 sits at index 10 or later.
        assertTrue(Rs.row(list, "分页路演15") >= 10);
    }

    @Test
    public void invitedList() throws Exception {
        // An invited roadshow opens the watch room directly, with no password step.
        VideoFragment f = Rs.tab(main, 1);
        AdapterView<?> grid = Rs.list(f, 1);
        Rs.click(grid, Rs.row(grid, "云帆内部路演"));
        Intent room = TestEnv.nextStarted(main);
        assertEquals("R4", room.getStringExtra("strMeetAudioId"));
        assertEquals("CRR4", room.getStringExtra("roomId"));
    }

    @Test
    public void replayListAndWatchRoom() throws Exception {
        VideoFragment f = Rs.tab(main, 2);
        AdapterView<?> list = Rs.list(f, 2);
        Rs.click(list, Rs.row(list, "星火天使回顾"));
        Intent intent = TestEnv.nextStarted(main);
        // A replay is marked by isReplayFlag on the room intent.
        assertTrue(intent.getBooleanExtra("isReplayFlag", false));

        // The room is built from that intent by hand so the test can drive its lifecycle.
        ActivityController<VideoRoomActivity> c = Robolectric.buildActivity(VideoRoomActivity.class, intent).setup();
        // The loading overlay goes away once the room is ready; U1 must then be in R5's members.
        final View loading = c.get().findViewById(R.id.fl_loading);
        TestEnv.waitFor(100, new Callable<Boolean>() {
            public Boolean call() {
                return loading.getVisibility() == View.GONE;
            }
        });
        TestEnv.waitFor(100, shown(Rs.show("R5"), "members", "U1"));
        // A full stop and restart cycle runs first, then destroy, after which U1 must leave the
        // members list.
        c.pause().stop().restart().start().resume();
        c.pause().stop().destroy();
        TestEnv.waitFor(100, new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return !((List<?>) Rs.show("R5").get("members")).contains("U1");
            }
        });
    }

    /**
     * Builds a poll condition that re-reads the field on every call and is true once it is a
     * non-null list containing value.
     */
    static Callable<Boolean> shown(final java.util.Map<String, Object> r, final String field, final String value) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return r.get(field) != null && ((List<?>) r.get(field)).contains(value);
            }
        };
    }
}
