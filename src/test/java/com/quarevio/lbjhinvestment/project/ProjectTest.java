package com.quarevio.lbjhinvestment.project;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.quarevio.lbjhinvestment.MainActivity;
import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.TestEnv;
import com.quarevio.lbjhinvestment.fragment.mine.VipAuthSuccessActivity;
import com.quarevio.lbjhinvestment.fragment.mine.VipAuthenticationActivity;
import com.quarevio.lbjhinvestment.fragment.project.DiscoverProjectDetailActivity;
import com.quarevio.lbjhinvestment.fragment.project.NetDiscoverProject;
import com.quarevio.lbjhinvestment.fragment.project.ProjectFragment;
import com.quarevio.lbjhinvestment.investment.MainViewPagerFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** P1-P6: the projects tab, the verification gate, project detail, person page, my VC projects, scan. */
@RunWith(RobolectricTestRunner.class)
public class ProjectTest {

    @Before
    public void stands() throws Exception {
        TestEnv.server();
    }

    /** P1: four tabs, page 1 then page 2 on a drag up at the end, pull to refresh back to page 1, another tab. */
    @Test
    public void listsPageAndRefresh() throws Exception {
        View tab = projectTab(TestEnv.login("13800000001", "abc123")).getView();
        ViewGroup indicator = (ViewGroup) tab.findViewById(R.id.indicator);
        assertEquals(Arrays.asList("最新", "最热", "推荐", "转让"), TestEnv.texts(indicator));
        ViewPager vp = (ViewPager) tab.findViewById(R.id.vp);
        ListView list = list(vp, 0, 10);
        assertEquals(Arrays.asList("云帆协同", "杭州/天使轮/运营中", "融资500万", "企业协同办公工具", "企业服务/SaaS", "2016-03-11"),
                TestEnv.texts(list.getAdapter().getView(0, null, list)));

        list.setSelection(9);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        drag((View) list.getParent(), 400, 100);
        list = list(vp, 0, 11);
        assertEquals("安居家政", name(list, 10));

        list.setSelection(0);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        drag((View) list.getParent(), 100, 400);
        list(vp, 0, 10);

        ((ViewGroup) indicator.getChildAt(0)).getChildAt(3).performClick();
        ListView transfer = list(vp, 3, 1);
        assertEquals("星河教育", name(transfer, 0));
        ((ViewGroup) indicator.getChildAt(0)).getChildAt(0).performClick();
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertEquals(10, list(vp, 0, 10).getAdapter().getCount());
    }

    /** P2: verified opens the project; unverified gets the dialog and the submit screen; in review the status screen. */
    @Test
    public void gateByVerification() throws Exception {
        MainActivity main = TestEnv.login("13800000001", "abc123");
        tapRow(main, 0);
        Intent next = TestEnv.nextStarted(main);
        assertEquals(DiscoverProjectDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("PJ1001", next.getStringExtra("mProjectId"));

        main = TestEnv.login("13800000002", "abc123");
        tapRow(main, 0);
        TestEnv.waitFor(100, new Callable<Boolean>() {
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_auth_sure).performClick();
        assertEquals(VipAuthenticationActivity.class.getName(), TestEnv.nextStarted(main).getComponent().getClassName());

        main = TestEnv.login("13800000003", "abc123");
        tapRow(main, 0);
        assertEquals(VipAuthSuccessActivity.class.getName(), TestEnv.nextStarted(main).getComponent().getClassName());
        assertEquals("您的认证还在审核中", ShadowToast.getTextOfLatestToast());
    }

    static ProjectFragment projectTab(MainActivity main) {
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
        ShadowLooper.idleMainLooper();
        final ListView list = (ListView) f.getView().findViewById(R.id.lv_discover_list);
        TestEnv.waitFor(100, new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getCount() == n;
            }
        });
        return list;
    }

    static String name(ListView list, int row) {
        return ((NetDiscoverProject.CtUserProjectItemEntity) list.getAdapter().getItem(row)).getStrProjName();
    }

    /** Taps a row of the projects tab's first list. */
    static void tapRow(MainActivity main, int row) throws Exception {
        ListView list = list((ViewPager) projectTab(main).getView().findViewById(R.id.vp), 0, 10);
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
    }

    /** A finger drag on the view from y0 to y1, as the touch screen reports it. */
    static void drag(View v, int y0, int y1) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y0, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, y0 + (y1 - y0) * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, y1, 0));
    }
}
