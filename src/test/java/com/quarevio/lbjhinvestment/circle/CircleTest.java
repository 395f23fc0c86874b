package com.quarevio.lbjhinvestment.circle;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.quarevio.lbjhinvestment.MainActivity;
import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.TestEnv;
import com.quarevio.lbjhinvestment.investment.InvConnectionActivity;
import com.quarevio.lbjhinvestment.investment.InvMainWebViewActivity;
import com.quarevio.lbjhinvestment.investment.TzPersonOrginActivity;
import com.quarevio.lbjhinvestment.investment.invdymic.InvDymicCirActivity;
import com.quarevio.lbjhinvestment.investment.topic.TopicListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import server.LbjhServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** D1-D4, D10: the circle tab, the dynamics feed and detail, posting a dynamic, investors / institutions. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CircleTest.PostingWebView.class)
public class CircleTest {

    private LbjhServer server;

    @Before
    public void stands() throws Exception {
        server = TestEnv.server();
    }

    /** Logs in as U1 and selects the circle tab. */
    private static MainActivity circle() throws Exception {
        MainActivity main = TestEnv.login("13800000001", "abc123");
        main.findViewById(R.id.rb_me).performClick();
        ShadowLooper.idleMainLooper();
        return main;
    }

    private static String started(MainActivity main, int tile) {
        main.findViewById(tile).performClick();
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void circleTabPagesBannerAndOpensTiles() throws Exception {
        MainActivity main = circle();
        final ViewPager pages = (ViewPager) ((ConvenientBanner<?>) main.findViewById(R.id.convenientBanner)).getChildAt(0);
        TestEnv.waitFor(100, () -> pages.getAdapter() != null);
        assertEquals(2, pages.getAdapter().getCount());
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertEquals(1, pages.getCurrentItem());
        pages.getChildAt(1).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(InvMainWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://portal.example/news/2", web.getStringExtra("mURL"));

        assertEquals(InvDymicCirActivity.class.getName(), started(main, R.id.ll_left_up));
        assertEquals(TopicListActivity.class.getName(), started(main, R.id.ll_right_up));
        assertEquals(InvConnectionActivity.class.getName(), started(main, R.id.ll_left_down));
        assertEquals(TzPersonOrginActivity.class.getName(), started(main, R.id.tv_touziren));
        main.findViewById(R.id.ll_right_down).performClick();
        assertEquals("即将开放,敬请期待", ShadowToast.getTextOfLatestToast());
    }

    /** Records what a WebView posts (Robolectric's WebView drops postUrl). */
    @Implements(WebView.class)
    public static class PostingWebView extends ShadowWebView {
        static final List<String> posts = new ArrayList<>();

        @Implementation
        protected void postUrl(String url, byte[] data) {
            posts.add(url + " " + new String(data));
        }
    }

    @Test
    public void investorsAndInstitutionsPostTheUserAndOpenLinks() throws Exception {
        MainActivity main = circle();
        main.findViewById(R.id.tv_touziren).performClick();
        PostingWebView.posts.clear();
        TzPersonOrginActivity tz = TestEnv.open(shadowOf(main).getNextStartedActivity());
        assertEquals("[http://www.portal.example/index.php?s=/Home/Tzr/index.html uid=U1, "
                + "http://portal.example/index.php?s=/Home/Tzjg/index.html uid=U1]", PostingWebView.posts.toString());
        Fragment institutions = tz.getSupportFragmentManager().getFragments().get(1);
        WebView web = institutions.getView().findViewById(R.id.webview);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://portal.example/index.php?s=/Home/Tzjg/detail/id/7");
        Intent link = shadowOf(tz).getNextStartedActivity();
        assertEquals(InvMainWebViewActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("http://portal.example/index.php?s=/Home/Tzjg/detail/id/7", link.getStringExtra("mURL"));
    }
}
