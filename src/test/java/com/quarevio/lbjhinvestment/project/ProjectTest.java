/*
 * Drives the projects tab and the screens it opens under Robolectric, and checks both the views
 * and the rows held in the test server's Store. Most tests log in through TestEnv and find the
 * ProjectFragment among MainViewPagerFragment's child fragments with projectTab. They then use
 * list to wait until one pager page's list holds an expected number of rows, and only then tap or
 * read those rows. detail builds on tapRow to reach a loaded DiscoverProjectDetailActivity, and
 * rows counts Store rows for a user and a project so that a click can be checked against server
 * state. Because answers arrive asynchronously, waiting is done by idling the main looper and
 * polling conditions.
 */
package com.quarevio.lbjhinvestment.project;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.quarevio.lbjhinvestment.MainActivity;
import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.TestEnv;
import com.quarevio.lbjhinvestment.config.Config;
import com.quarevio.lbjhinvestment.fragment.PersonalCenterActivity;
import com.quarevio.lbjhinvestment.investment.PDFViewActivity;
import com.quarevio.lbjhinvestment.fragment.mine.VipAuthSuccessActivity;
import com.quarevio.lbjhinvestment.fragment.mine.VipAuthenticationActivity;
import com.quarevio.lbjhinvestment.fragment.message.ErrorORcodeActivity;
import com.quarevio.lbjhinvestment.fragment.project.DiscoverProjectDetailActivity;
import com.quarevio.lbjhinvestment.fragment.project.MyProjectActivity;
import com.quarevio.lbjhinvestment.investment.InvMipcaCaptureActivity;
import com.quarevio.lbjhinvestment.fragment.project.NetDiscoverProject;
import com.quarevio.lbjhinvestment.fragment.project.ProjectFragment;
import com.quarevio.lbjhinvestment.investment.MainViewPagerFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import server.Store;

import static com.quarevio.lbjhinvestment.TestEnv.popup;
import static com.quarevio.lbjhinvestment.TestEnv.text;
import static com.quarevio.lbjhinvestment.TestEnv.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

/** The projects tab, the verification gate, project detail, person page, my VC projects, scan. */
@RunWith(RobolectricTestRunner.class)
public class ProjectTest {

    @Before
    public void stands() throws Exception {
        // Runs before each test so that every test works against the server TestEnv.server()
        // returns, whose store the tests read later.
        TestEnv.server();
    }

    /** Four tabs, page 1 then page 2 on a drag up at the end, pull to refresh back to page 1, another tab. */
    @Test
    public void listsPageAndRefresh() throws Exception {
        // The user 13800000001 is the one whose id the later Store checks read as U1.
        View tab = projectTab(TestEnv.login("13800000001", "abc123")).getView();
        ViewGroup indicator = (ViewGroup) tab.findViewById(R.id.indicator);
        assertEquals(Arrays.asList("最新", "最热", "推荐", "转让"), TestEnv.texts(indicator));
        ViewPager vp = (ViewPager) tab.findViewById(R.id.vp);
        // Page 0 is the first tab, and waiting for exactly 10 rows marks its first page as loaded.
        ListView list = list(vp, 0, 10);
        assertEquals(Arrays.asList("云帆协同", "杭州/天使轮/运营中", "融资500万", "企业协同办公工具", "企业服务/SaaS", "2016-03-11"),
                TestEnv.texts(list.getAdapter().getView(0, null, list)));

        // Selecting the last row and idling puts the list at its end, so the following drag from y
        // 400 up to y 100 counts as a pull up at the bottom and asks for page 2.
        list.setSelection(9);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        TestEnv.drag((View) list.getParent(), 400, 100);
        // Page 2 adds exactly one row, which makes 11 in all, and position 10 is the first row of
        // page 2.
        list = list(vp, 0, 11);
        assertEquals("安居家政", name(list, 10));

        // Back at the top, the downward drag from 100 to 400 is a pull to refresh, after which the
        // list must hold page 1's 10 rows again instead of 11.
        list.setSelection(0);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        TestEnv.drag((View) list.getParent(), 100, 400);
        list = list(vp, 0, 10);

        ((ViewGroup) indicator.getChildAt(0)).getChildAt(3).performClick();
        // The indicator's first child holds the tab views, so child 3 is the fourth tab; settle
        // runs the pager's scroll so that page 3 is created and loads its single row.
        settle(vp);
        assertEquals("星河教育", name(list(vp, 3, 1), 0));
        ((ViewGroup) indicator.getChildAt(0)).getChildAt(0).performClick();
        settle(vp);
        // After switching back to tab 0, the ListView kept from the refresh step must still hold
        // 10 rows.
        assertEquals(10, list.getAdapter().getCount());
    }

    /** Verified opens the project; unverified gets the dialog and the submit screen; in review the status screen. */
    @Test
    public void gateByVerification() throws Exception {
        // Three logins cover the three states the gate tells apart: 13800000001 verified,
        // 13800000002 unverified and 13800000003 in review.
        MainActivity main = TestEnv.login("13800000001", "abc123");
        tapRow(main, 0);
        Intent next = TestEnv.nextStarted(main);
        // A verified tap starts the detail screen at once and passes row 0's project id, PJ1001,
        // in the mProjectId extra.
        assertEquals(DiscoverProjectDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("PJ1001", next.getStringExtra("mProjectId"));

        main = TestEnv.login("13800000002", "abc123");
        tapRow(main, 0);
        // The unverified user gets a dialog instead of a started screen, and its confirm view is
        // tapped only after the dialog is showing.
        TestEnv.waitFor(100, new Callable<Boolean>() {
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_auth_sure).performClick();
        assertEquals(VipAuthenticationActivity.class.getName(), TestEnv.nextStarted(main).getComponent().getClassName());

        main = TestEnv.login("13800000003", "abc123");
        tapRow(main, 0);
        // The in-review user is sent straight to the status screen and also gets a toast.
        assertEquals(VipAuthSuccessActivity.class.getName(), TestEnv.nextStarted(main).getComponent().getClassName());
        assertEquals("您的认证还在审核中", ShadowToast.getTextOfLatestToast());
    }

    /** Follow / like and back change the server and the counts; pictures, BP, QR code, video, share, follow-up, meet. */
    @Test
    public void projectDetail() throws Exception {
        // The store is read after each click, so the checks show that the server changed and not
        // only the label.
        final Store st = TestEnv.server().store;
        final DiscoverProjectDetailActivity d = detail(0);
        // For PJ1001 both counts start at 1. Each follow or like must raise its label to 2 and add
        // exactly one row for U1, and each undo view must bring both back.
        final TextView followed = (TextView) d.findViewById(R.id.tv_followed), thumbs = (TextView) d.findViewById(R.id.tv_thumbs);
        assertEquals(Arrays.asList("1", "1", "企业服务/SaaS", "渠道/技术"), Arrays.asList(followed.getText().toString(),
                thumbs.getText().toString(), text(d, R.id.tv_direction), text(d, R.id.tv_resources)));
        // Following and unfollowing use separate views (tv_click_follow and tv_click_followd), as
        // do praise and praised. The label is waited on rather than read at once, because it
        // changes only after an answer comes back.
        d.findViewById(R.id.tv_click_follow).performClick();
        waitText(followed, "2");
        assertEquals(1, rows(st, "projFollows", "U1", "PJ1001"));
        d.findViewById(R.id.tv_click_followd).performClick();
        waitText(followed, "1");
        assertEquals(0, rows(st, "projFollows", "U1", "PJ1001"));
        d.findViewById(R.id.tv_click_praise).performClick();
        waitText(thumbs, "2");
        assertEquals(1, rows(st, "projThumbs", "U1", "PJ1001"));
        d.findViewById(R.id.tv_click_praised).performClick();
        waitText(thumbs, "1");
        assertEquals(0, rows(st, "projThumbs", "U1", "PJ1001"));

        d.findViewById(R.id.tv_click_picture).performClick();
        // The picture viewer opens on the first of two pictures.
        assertEquals("1/2", text(TestEnv.open(TestEnv.nextStarted(d)), R.id.tv_indicator));
        d.findViewById(R.id.tv_click_project_bp).performClick();
        // The BP viewer reports page 1 of 3 once it has loaded, and the PDF must also be saved
        // under Config.DATA_PDF_PATH with the project id as its file name.
        final PDFViewActivity pdf = TestEnv.open(TestEnv.nextStarted(d));
        waitText((TextView) pdf.findViewById(R.id.tv_pager_num), "1/3");
        assertTrue(new File(Config.DATA_PDF_PATH, "PJ1001.pdf").isFile());
        d.findViewById(R.id.tv_click_video).performClick();
        // The video tap starts an intent that carries the mp4 MIME type and, as its data, the
        // project's video URL.
        Intent video = TestEnv.nextStarted(d);
        assertEquals("video/mp4", video.getType());
        assertEquals("http://video.example/PJ1001.mp4", video.getDataString());
        d.findViewById(R.id.iv_qrcode).performClick();
        // Idling lets the pending fragment transaction run, so the QR dialog fragment can be found
        // by its tag.
        ShadowLooper.idleMainLooper();
        DialogFragment qr = (DialogFragment) d.getSupportFragmentManager().findFragmentByTag("BarCodeFragment");
        assertEquals("云帆协同", text(qr.getDialog().getWindow().getDecorView(), R.id.tv_name));
        qr.dismiss();

        // The right header button opens a popup, and its share entry opens the share grid. Grid
        // position 2 must lead to the success toast awaited next.
        d.findViewById(R.id.iv_reusable_right).performClick();
        popup().getContentView().findViewById(R.id.tv_share).performClick();
        ((GridView) popup().getContentView().findViewById(R.id.gv_share)).performItemClick(null, 2, 2);
        TestEnv.waitToast("分享到微信成功");
        d.findViewById(R.id.iv_reusable_right).performClick();
        // The same popup's edit entry records a follow-up, which must show as exactly one
        // projFollowUps row for U1 and PJ1001.
        popup().getContentView().findViewById(R.id.tv_ri_edit).performClick();
        TestEnv.waitToast("跟进成功");
        assertEquals(1, rows(st, "projFollowUps", "U1", "PJ1001"));

        d.findViewById(R.id.tv_click_yue).performClick();
        // The meet view opens the owner's person page with uid U71 and also records a meet. That
        // row is polled for because it may be stored after the page has started.
        Intent person = TestEnv.nextStarted(d);
        assertEquals(PersonalCenterActivity.class.getName(), person.getComponent().getClassName());
        assertEquals("U71", person.getStringExtra("uid"));
        TestEnv.waitFor(100, new Callable<Boolean>() {
            public Boolean call() {
                return rows(st, "projMeets", "U1", "PJ1001") == 1;
            }
        });
    }

    /** The project detail's checks: a project without BP, video, pictures; a malformed BP link; a competition project without owner. */
    @Test
    public void projectDetailChecks() throws Exception {
        // These checks rely on rows 1, 2 and 3 of the first list each lacking something. Every
        // refused tap must show its toast and start no screen.
        DiscoverProjectDetailActivity d = detail(1);
        d.findViewById(R.id.tv_click_project_bp).performClick();
        assertEquals("暂无项目BP", ShadowToast.getTextOfLatestToast());
        d.findViewById(R.id.tv_click_video).performClick();
        assertEquals("暂无项目视频", ShadowToast.getTextOfLatestToast());
        d.findViewById(R.id.tv_click_picture).performClick();
        assertEquals("暂无项目图片", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(d).getNextStartedActivity());

        d = detail(2);
        // Row 2's project is checked through tv_click_bp, which is a different view from the
        // tv_click_project_bp tapped for row 1.
        d.findViewById(R.id.tv_click_bp).performClick();
        assertEquals("项目BP异常", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(d).getNextStartedActivity());

        d = detail(3);
        d.findViewById(R.id.tv_click_yue).performClick();
        assertEquals("此项目是大赛项目，请联系大赛客服！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(d).getNextStartedActivity());
    }

    /** The owner's page from a project's meet button: profile and lists; a friend request with a message, then again. */
    @Test
    public void personPage() throws Exception {
        // The intent from the meet tap is used twice, first for a short-lived screen whose share
        // is tapped early and then for the screen whose contents are checked.
        DiscoverProjectDetailActivity d = detail(0);
        d.findViewById(R.id.tv_click_yue).performClick();
        Intent person = TestEnv.nextStarted(d);
        synchronized (TestEnv.server().store) { // holds the profile's answer: share is tapped before it, with nothing to share yet
            // setup() runs the whole lifecycle while the lock is held, so the share tap lands
            // while the screen has no profile; the test only requires that this tap throws
            // nothing.
            Robolectric.buildActivity(PersonalCenterActivity.class, person).setup().get().findViewById(R.id.iv_reusable_right).performClick();
        }
        final PersonalCenterActivity p = TestEnv.open(person);
        // The name is waited on because the profile fills in after the page has opened.
        waitText((TextView) p.findViewById(R.id.tv_person_name), "赵创始");
        assertEquals(Arrays.asList("云帆协同", "创始人", "微天使", "杭州", "连续创业者"), Arrays.asList(text(p, R.id.tv_company),
                text(p, R.id.tv_postion), text(p, R.id.tv_user), text(p, R.id.tv_loc), text(p, R.id.tv_desc)));
        // Work history is a list and strengths are a grid. Both are read through their adapters,
        // so rows count whether or not they are drawn.
        ListView work = (ListView) p.findViewById(R.id.mlv_work);
        assertEquals(Arrays.asList("云帆协同", "CEO", "3年"), TestEnv.texts(work.getAdapter().getView(0, null, work)));
        assertEquals(2, ((GridView) p.findViewById(R.id.mgv_good)).getAdapter().getCount());

        // The same message is sent twice, and each send must bring a different toast, first the
        // success one and then the already-sent one.
        for (String toast : new String[]{"发送消息成功", "好友申请已发送"}) {
            p.findViewById(R.id.ll_add_friend).performClick();
            ShadowLooper.idleMainLooper();
            // Idling commits the dialog fragment, so the lookup by its tag finds it.
            View dialog = ((DialogFragment) p.getSupportFragmentManager().findFragmentByTag("EditTextFragmentDialog")).getDialog().getWindow().getDecorView();
            ((EditText) dialog.findViewById(R.id.et_pop_info)).setText("我是张投资");
            dialog.findViewById(R.id.tv_pop_sure).performClick();
            TestEnv.waitToast(toast);
        }
        // Requests from U1 to U71 with this message are counted, and exactly 1 shows that the
        // second send added no row.
        int n = 0;
        for (Map<String, Object> r : TestEnv.server().store.table("friendRequests")) {
            if ("U71".equals(r.get("to")) && "U1".equals(r.get("from")) && "我是张投资".equals(r.get("msg"))) n++;
        }
        assertEquals(1, n);
    }

    /** The side menu's VC projects: followed up / followed / met as the server holds them for U1; a row opens its project. */
    @Test
    public void myVcProjects() throws Exception {
        MainActivity main = TestEnv.login("13800000001", "abc123");
        main.findViewById(R.id.tv_menu_ctxm).performClick();
        MyProjectActivity my = TestEnv.open(TestEnv.nextStarted(main));
        ViewPager vp = (ViewPager) my.findViewById(R.id.id_view_pager);
        // The three tab buttons line up by index with the three Store tables in the next array.
        int[] tabs = {R.id.rb_left, R.id.rb_center, R.id.rb_rb_right};
        String[] tables = {"projFollowUps", "projFollows", "projMeets"};
        Store st = TestEnv.server().store;
        // For each tab the expected names are built from the store. Each of the table's rows whose
        // user is U1 is looked up in projects by its proj id, in table order, and the list must
        // show those names in the same order.
        for (int i = 0; i < 3; i++) {
            my.findViewById(tabs[i]).performClick();
            List<String> held = new ArrayList<>(), shown = new ArrayList<>();
            for (Map<String, Object> r : st.table(tables[i])) {
                if ("U1".equals(r.get("user"))) held.add((String) st.find("projects", "id", r.get("proj")).get("name"));
            }
            ListView list = list(vp, i, held.size());
            for (int row = 0; row < held.size(); row++) shown.add(name(list, row));
            assertEquals(held, shown);
            // Each tab must contain one named project, so an empty table cannot pass by matching
            // an empty list.
            assertTrue(shown.contains(new String[]{"轻食厨房", "智医影像", "悦听音乐"}[i]));
        }
        // The expected count is one other meet plus any PJ1001 meets U1 holds, so the wait matches
        // whatever earlier steps stored. Row 0 must open PJ1007.
        ListView met = list(vp, 2, 1 + rows(st, "projMeets", "U1", "PJ1001"));
        met.performItemClick(met.getAdapter().getView(0, null, met), 0, 0);
        assertEquals("PJ1007", TestEnv.nextStarted(my).getStringExtra("mProjectId"));
    }

    /** The scan button of the projects tab; a project's QR code opens the project, another code the error screen. */
    @Test
    public void scanQrCode() throws Exception {
        MainActivity main = TestEnv.login("13800000001", "abc123");
        // One code is a project id and the other is not, and each is scanned from a fresh tap on
        // the projects tab's right button.
        String[] codes = {"PJ1002", "hello-123"};
        Intent[] next = new Intent[2];
        for (int i = 0; i < 2; i++) {
            projectTab(main).getView().findViewById(R.id.iv_reusable_right).performClick();
            InvMipcaCaptureActivity scan = TestEnv.open(TestEnv.nextStarted(main));
            // The code is handed to the capture fragment found by its tag, and the screen the scan
            // starts is collected from the capture activity.
            TestEnv.scan(scan.getSupportFragmentManager().findFragmentByTag("MipcaCapture"), codes[i]);
            next[i] = TestEnv.nextStarted(scan);
        }
        assertEquals(DiscoverProjectDetailActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("PJ1002", next[0].getStringExtra("mProjectId"));
        assertEquals(ErrorORcodeActivity.class.getName(), next[1].getComponent().getClassName());
        // The error screen shows the raw scanned text.
        assertEquals("hello-123", text(TestEnv.open(next[1]), R.id.tv_code));
    }

    /** Logs in as U1 and opens the row of the projects tab's first list; returns the loaded detail screen. */
    static DiscoverProjectDetailActivity detail(int row) throws Exception {
        // Waiting until the right header button is visible is the condition taken to mean the
        // detail has loaded, and callers tap its views only after this returns.
        MainActivity main = TestEnv.login("13800000001", "abc123");
        tapRow(main, row);
        final DiscoverProjectDetailActivity d = TestEnv.open(TestEnv.nextStarted(main));
        TestEnv.waitFor(100, new Callable<Boolean>() {
            public Boolean call() {
                return d.findViewById(R.id.iv_reusable_right).getVisibility() == View.VISIBLE;
            }
        });
        return d;
    }

    /**
     * Counts the rows of a store table whose user and proj columns equal the given ids. It returns
     * 0 when none match and counts every duplicate, so tests can require exactly one row after a
     * click.
     */
    static int rows(Store st, String table, String user, String proj) {
        int n = 0;
        for (Map<String, Object> r : st.table(table)) {
            if (user.equals(r.get("user")) && proj.equals(r.get("proj"))) n++;
        }
        return n;
    }

    static ProjectFragment projectTab(MainActivity main) {
        // Idling runs pending fragment transactions. The method then returns the first
        // ProjectFragment among the pager fragment's children, or throws AssertionError if there
        // is none.
        ShadowLooper.idleMainLooper();
        MainViewPagerFragment pages = (MainViewPagerFragment) main.getSupportFragmentManager().findFragmentByTag("MainViewPagerFragment");
        for (Fragment f : pages.getChildFragmentManager().getFragments()) {
            if (f instanceof ProjectFragment) return (ProjectFragment) f;
        }
        throw new AssertionError("no projects tab");
    }

    /** The list of a tab of a pager of list fragments, once it holds n rows. */
    static ListView list(ViewPager vp, int page, final int n) throws Exception {
        Fragment f = ((FragmentPagerAdapter) vp.getAdapter()).getItem(page);
        // Idling first lets the pager's pending fragment work run, so that the fragment has a view
        // to search.
        ShadowLooper.idleMainLooper();
        final ListView list = (ListView) f.getView().findViewById(R.id.lv_discover_list);
        // Waiting for an exact count lets the same helper stand for a finished load, for example
        // 10 rows for page 1 and 11 after page 2.
        TestEnv.waitFor(100, new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getCount() == n;
            }
        });
        return list;
    }

    static String name(ListView list, int row) {
        // Each adapter item is a NetDiscoverProject.CtUserProjectItemEntity, and the shown name
        // comes from getStrProjName.
        return ((NetDiscoverProject.CtUserProjectItemEntity) list.getAdapter().getItem(row)).getStrProjName();
    }

    /** Taps a row of the projects tab's first list. */
    static void tapRow(MainActivity main, int row) throws Exception {
        // The helper always uses page 0 and waits for its 10 rows before clicking, then passes row
        // as both the position and the id.
        ListView list = list((ViewPager) projectTab(main).getView().findViewById(R.id.vp), 0, 10);
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
    }

    /** Lets the pager's scroll run its frames (and the answers arrive) for 2 s. */
    static void settle(ViewPager vp) throws Exception {
        // The 2 s are 20 steps of 100 ms looper time. computeScroll moves the pager's scroller
        // forward, and the short real sleep gives background answers time to come in.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            vp.computeScroll();
            Thread.sleep(10);
        }
    }
}
