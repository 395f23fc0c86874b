/*
 * Exercises the signed-in user's own roadshows, reached from the side-menu entry, through their
 * detail and edit screens against the test server. openMine() opens the list before each test.
 * detail() clicks the row with a given name, opens the started detail activity, keeps its intent
 * in toDetail and waits until the detail shows that name. Results from the detail and edit screens
 * are handed back by hand with receiveResult, which makes the list or the detail reload. Server
 * records are checked by id through Rs.show.
 */
package com.quarevio.lbjhinvestment.video;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.quarevio.lbjhinvestment.MainActivity;
import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.TestEnv;
import com.quarevio.lbjhinvestment.investment.PDFViewActivity;
import com.quarevio.lbjhinvestment.investment.videopro.EditVideoActivity;
import com.quarevio.lbjhinvestment.investment.videopro.VideoPushRoomActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My roadshows (side menu), their detail and editing. */
@RunWith(RobolectricTestRunner.class)
public class MyRoadshowsTest {

    /**
     * The own-roadshows activity and its list view, read by detail() and by the polling
     * conditions.
     */
    private Activity list;
    private ListView lv;

    @Before
    public void openMine() throws Exception {
        TestEnv.server();
        MainActivity main = TestEnv.login("13800000001", "abc123");
        main.findViewById(R.id.tv_menu_project).performClick();
        list = TestEnv.open(TestEnv.nextStarted(main));
        lv = (ListView) list.findViewById(R.id.lv_discover_list);
    }

    /**
     * Intent of the latest detail() call, overwritten on every call, so a result is delivered
     * under the request of the detail opened last.
     */
    private Intent toDetail;

    private Activity detail(String name) throws Exception {
        Rs.click(lv, Rs.row(lv, name));
        toDetail = TestEnv.nextStarted(list);
        final Activity d = TestEnv.open(toDetail);
        // Waiting for the name ensures the detail data has arrived before any button is pressed.
        TestEnv.waitText((TextView) d.findViewById(R.id.tv_name), name);
        return d;
    }

    @Test
    public void detailPdfStartLiveSubmitDelete() throws Exception {
        Activity d = detail("智能硬件路演");
        // The PPT row opens the PDF viewer with a URL ending in the roadshow's file path on the
        // server.
        d.findViewById(R.id.ll_click_ppt).performClick();
        Intent pdf = TestEnv.nextStarted(d);
        assertEquals(PDFViewActivity.class.getName(), pdf.getComponent().getClassName());
        assertTrue(pdf.getStringExtra("mPdfUrl").endsWith("/files/roadshow/R1.pdf"));
        // On this roadshow the submit button starts the push room with R1's push URL.
        d.findViewById(R.id.tv_submit).performClick();
        Intent push = TestEnv.nextStarted(d);
        assertEquals(VideoPushRoomActivity.class.getName(), push.getComponent().getClassName());
        assertEquals("rtmp://push.example/live/R1", push.getStringExtra("pushUrl"));

        d = detail("待审核的路演");
        // On a roadshow awaiting review, submit sends it for review: the label turns to 审核中 and
        // the record's audit becomes 1.
        d.findViewById(R.id.tv_submit).performClick();
        TestEnv.waitText((TextView) d.findViewById(R.id.tv_submit), "审核中");
        assertEquals(1, ((Number) Rs.show("R6").get("audit")).intValue());
        // A second submit while under review must show no new toast; the sleep and the idle give
        // any request and its callback time to land before the toasts are counted.
        int toasts = ShadowToast.shownToastCount();
        d.findViewById(R.id.tv_submit).performClick();
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals(toasts, ShadowToast.shownToastCount());
        // Leaving after the submit must set result code 10.
        d.onBackPressed();
        assertEquals(10, shadowOf(d).getResultCode());

        d = detail("待审核的路演");
        // In the overflow popup, tv_ri_mileage asks for removal and tv_tip_sure in the next popup
        // confirms it; the record R6 is then gone from the server.
        d.findViewById(R.id.iv_reusable_right).performClick();
        TestEnv.popup().getContentView().findViewById(R.id.tv_ri_mileage).performClick();
        TestEnv.popup().getContentView().findViewById(R.id.tv_tip_sure).performClick();
        // Final copy, so the anonymous Callable can read the reassigned d.
        final Activity shown = d;
        TestEnv.waitFor(100, new Callable<Boolean>() {
            public Boolean call() {
                return shown.isFinishing();
            }
        });
        assertNull(Rs.show("R6"));
        // After the detail's result is delivered, the list reloads, and the removed name must be
        // absent from the joined text of every row.
        shadowOf(list).receiveResult(toDetail, shadowOf(d).getResultCode(), null);
        TestEnv.waitFor(100, new Callable<Boolean>() {
            public Boolean call() {
                String all = "";
                for (int i = 0; i < lv.getAdapter().getCount(); i++) all += TestEnv.texts(Rs.rowView(lv, i));
                return !all.contains("待审核的路演");
            }
        });
    }

    @Test
    public void editNameAndEndTime() throws Exception {
        Activity d = detail("待编辑的路演");
        d.findViewById(R.id.iv_reusable_right).performClick();
        TestEnv.popup().getContentView().findViewById(R.id.tv_ri_edit).performClick();
        Intent toEdit = TestEnv.nextStarted(d);
        final EditVideoActivity e = TestEnv.open(toEdit);
        // The edit form is filled from the server, so the test waits for the current name before
        // changing anything.
        TestEnv.waitText((TextView) e.findViewById(R.id.et_name), "待编辑的路演");
        e.findViewById(R.id.rl_click_desc).performClick();
        Activity desc = TestEnv.open(TestEnv.nextStarted(e));
        // The description screen opens prefilled with the stored description.
        assertEquals("待编辑的路演的路演简介", TestEnv.text(desc, R.id.et_info));
        ((EditText) e.findViewById(R.id.et_name)).setText("已编辑的路演");
        Calendar end = Calendar.getInstance();
        // Only the end time changes: the end becomes 2099/03/01 13:00:00, while the start must
        // stay as stored, 2099/03/01 10:00:00.
        end.set(2099, Calendar.MARCH, 1);
        Rs.time(e, R.id.rl_click_end_time, end, 13);
        e.findViewById(R.id.iv_reusable_right_text).performClick();
        TestEnv.waitFor(100, new Callable<Boolean>() {
            public Boolean call() {
                return e.isFinishing();
            }
        });
        assertEquals("已编辑的路演", Rs.show("R7").get("name"));
        assertEquals("2099/03/01 13:00:00", Rs.show("R7").get("end"));
        assertEquals("2099/03/01 10:00:00", Rs.show("R7").get("start"));
        // Returning the edit result to the detail makes it reload and show the new name.
        shadowOf(d).receiveResult(toEdit, shadowOf(e).getResultCode(), null);
        TestEnv.waitText((TextView) d.findViewById(R.id.tv_name), "已编辑的路演");
    }
}
