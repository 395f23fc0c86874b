/*
 * Drives the circle tab under Robolectric against the test server, checking both what the screens
 * render and the rows the server's store holds. Each test gets the server from TestEnv.server()
 * and logs in through circle(). It then walks from the main screen into the banner, the investors
 * pages, the dynamics feed, a dynamic's detail or the post screen. Each following screen is opened
 * from the intent the previous one started. Server requests finish asynchronously, so most checks
 * go through TestEnv.waitFor with a condition rather than asserting at once.
 */
package com.quarevio.lbjhinvestment.circle;

import com.quarevio.lbjhinvestment.Device;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.webkit.WebView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.quarevio.lbjhinvestment.MainActivity;
import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.TestEnv;
import com.quarevio.lbjhinvestment.UploadImageService;
import com.quarevio.lbjhinvestment.fragment.home.ZanDetailActivity;
import com.quarevio.lbjhinvestment.fragment.home.model.HomeDymic;
import com.quarevio.lbjhinvestment.fragment.home.release.DynamicActivity;
import com.quarevio.lbjhinvestment.investment.InvConnectionActivity;
import com.quarevio.lbjhinvestment.investment.InvMainWebViewActivity;
import com.quarevio.lbjhinvestment.investment.TzPersonOrginActivity;
import com.quarevio.lbjhinvestment.investment.invdymic.InvDymicCirActivity;
import com.quarevio.lbjhinvestment.investment.invdymic.InvDymicDetailActivity;
import com.quarevio.lbjhinvestment.investment.topic.TopicListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import server.LbjhServer;
import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The circle tab, the dynamics feed and detail, posting a dynamic, investors / institutions. */
@RunWith(RobolectricTestRunner.class)
public class CircleTest {

    /**
     * Read by liked, commentsOf and the assertions that inspect the store's tables after a UI
     * action.
     */
    private LbjhServer server;

    @Before
    public void stands() throws Exception {
        // Runs before every test, so the helpers that read server.store see the server TestEnv
        // hands out for that test.
        server = TestEnv.server();
    }

    /** Logs in as U1 and selects the circle tab. */
    private static MainActivity circle() throws Exception {
        MainActivity main = TestEnv.login("13800000001", "abc123");
        // The circle screen is reached through the rb_me button of the main screen.
        main.findViewById(R.id.rb_me).performClick();
        // Lets the work posted by the tab switch run before callers look up the circle views.
        ShadowLooper.idleMainLooper();
        return main;
    }

    @Test
    public void circleTabPagesBannerAndOpensTiles() throws Exception {
        MainActivity main = circle();
        // The banner's first child is taken to be its ViewPager; the cast fails if that child
        // changes type.
        final ViewPager pages = (ViewPager) ((ConvenientBanner<?>) main.findViewById(R.id.convenientBanner)).getChildAt(0);
        // The adapter is set only once the banner data has loaded, so the test waits for it before
        // counting pages.
        TestEnv.waitFor(100, () -> pages.getAdapter() != null);
        assertEquals(2, pages.getAdapter().getCount());
        // Advancing the main looper by 2000 ms must leave the auto-turning banner on page 1.
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertEquals(1, pages.getCurrentItem());
        // Tapping the page at child 1 must open the web screen with the second news link passed as
        // mURL.
        pages.getChildAt(1).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(InvMainWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://portal.example/news/2", web.getStringExtra("mURL"));

        // tiles and screens are parallel arrays, so tapping tiles[i] must start screens[i]; adding
        // a tile needs an entry at the same index in both.
        int[] tiles = {R.id.ll_left_up, R.id.ll_right_up, R.id.ll_left_down, R.id.tv_touziren};
        Class<?>[] screens = {InvDymicCirActivity.class, TopicListActivity.class, InvConnectionActivity.class, TzPersonOrginActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            main.findViewById(tiles[i]).performClick();
            TestEnv.started(main, screens[i]);
        }
        // The last tile opens no screen and only shows a "coming soon" toast.
        main.findViewById(R.id.ll_right_down).performClick();
        assertEquals("即将开放,敬请期待", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void investorsAndInstitutionsPostTheUserAndOpenLinks() throws Exception {
        MainActivity main = circle();
        main.findViewById(R.id.tv_touziren).performClick();
        // Cleared just before the screen opens, so the recorded posts are exactly the two pages it
        // loads: the investor page, then the institution page, each posting uid=U1.
        Device.PostingWebView.posts.clear();
        TzPersonOrginActivity tz = TestEnv.open(shadowOf(main).getNextStartedActivity());
        assertEquals("[http://www.portal.example/index.php?s=/Home/Tzr/index.html uid=U1, "
                + "http://portal.example/index.php?s=/Home/Tzjg/index.html uid=U1]", Device.PostingWebView.posts.toString());
        // Fragment index 1 is the institutions page, the second URL in the recorded posts.
        Fragment institutions = tz.getSupportFragmentManager().getFragments().get(1);
        WebView web = institutions.getView().findViewById(R.id.webview);
        // Calling the WebViewClient directly stands for a link tap inside the page; the screen
        // must open a native web screen with that URL instead of loading it in place.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://portal.example/index.php?s=/Home/Tzjg/detail/id/7");
        Intent link = shadowOf(tz).getNextStartedActivity();
        assertEquals(InvMainWebViewActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("http://portal.example/index.php?s=/Home/Tzjg/detail/id/7", link.getStringExtra("mURL"));
    }

    /** Whether the server holds the user's like of the dynamic. */
    private boolean liked(String dynamic, String user) {
        // Scans every row of dynamicLikes and returns on the first row whose dynamic and user both
        // match.
        for (Map<String, Object> l : server.store.table("dynamicLikes")) {
            if (dynamic.equals(l.get("dynamic")) && user.equals(l.get("user"))) return true;
        }
        return false;
    }

    /** The feed row of a dynamic, as the list shows it. */
    private static View row(ListView list, String id) {
        // Finds the row by dynamic id, not by position. Each call builds a new view with getView
        // and no recycled view, so the result shows the adapter's current data. It throws
        // AssertionError when the id is not in the list.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (id.equals(((HomeDymic.DynamicItem) list.getAdapter().getItem(i))._strUserDynamicId)) {
                return list.getAdapter().getView(i, null, list);
            }
        }
        throw new AssertionError("no row " + id);
    }

    /** Taps the first link in a text and returns the page it opens with its POST body. */
    private static String link(InvDymicCirActivity feed, TextView tv) {
        ((Spanned) tv.getText()).getSpans(0, tv.length(), ClickableSpan.class)[0].onClick(tv);
        // Only the first ClickableSpan is tapped, so the text must hold at least one. Its click
        // must start the web screen, and the returned mParam is the POST body, e.g. uid=U1&fid=U2
        // for a link to user U2.
        Intent page = shadowOf(feed).getNextStartedActivity();
        assertEquals(InvMainWebViewActivity.class.getName(), page.getComponent().getClassName());
        return page.getStringExtra("mParam");
    }

    private static InvDymicCirActivity feed() throws Exception {
        MainActivity main = circle();
        // The feed is the screen behind the top-left tile of the circle screen.
        main.findViewById(R.id.ll_left_up).performClick();
        InvDymicCirActivity feed = TestEnv.open(shadowOf(main).getNextStartedActivity());
        final ListView list = feed.findViewById(R.id.lv_dymic_listview);
        // Waits until at least two dynamics are listed, so rows such as D1 exist before callers
        // look them up.
        TestEnv.waitFor(100, () -> list.getAdapter() != null && list.getAdapter().getCount() >= 2);
        return feed;
    }

    @Test
    public void feedListsLikesLinksAndOpensADynamic() throws Exception {
        InvDymicCirActivity feed = feed();
        final ListView list = feed.findViewById(R.id.lv_dymic_listview);
        // D1's author is 李创业, and its content mentions @张投资, the name the logged-in U1 shows
        // later.
        View d1 = row(list, "D1");
        assertEquals("李创业", TestEnv.text(d1, R.id.tv_name));
        assertEquals("云帆新版本上线，感谢@张投资 的建议", TestEnv.text(d1, R.id.tv_dynamic_info));
        assertEquals("王天使觉得很赞", TestEnv.text(d1, R.id.tv_zan_persons));
        assertEquals("上海市浦东新区", TestEnv.text(d1, R.id.tv_dymic_loc));
        ListView comments = d1.findViewById(R.id.lv_common);
        TextView comment = comments.getAdapter().getView(0, null, comments).findViewById(R.id.tv_common_text);
        assertEquals("王天使:期待路演", comment.getText().toString());

        // First tap likes D1 as U1: the server then holds the like, the count reads 2, and U1's
        // name 张投资 is put in front of the likers. The second tap removes the like and the count
        // goes back to 1.
        d1.findViewById(R.id.tv_zan).performClick();
        TestEnv.waitFor(100, () -> liked("D1", "U1"));
        // The row is rebuilt with row() after each tap because d1 is a view built before the like.
        assertEquals("2", TestEnv.text(row(list, "D1"), R.id.tv_zan));
        assertEquals("张投资,王天使觉得很赞", TestEnv.text(row(list, "D1"), R.id.tv_zan_persons));
        row(list, "D1").findViewById(R.id.tv_zan).performClick();
        TestEnv.waitFor(100, () -> !liked("D1", "U1"));
        assertEquals("1", TestEnv.text(row(list, "D1"), R.id.tv_zan));

        // In D1 the @张投资 mention links to U1, the commenter 王天使 links to U3, and the author's name
        // links to U2; each is sent as fid after the viewer's uid.
        assertEquals("uid=U1&fid=U1", link(feed, (TextView) d1.findViewById(R.id.tv_dynamic_info)));
        assertEquals("uid=U1&fid=U3", link(feed, comment));
        d1.findViewById(R.id.tv_name).performClick();
        assertEquals("uid=U1&fid=U2", shadowOf(feed).getNextStartedActivity().getStringExtra("mParam"));
        // Tapping the row itself opens the detail, keyed by strDynamicId.
        d1.performClick();
        Intent detail = shadowOf(feed).getNextStartedActivity();
        assertEquals(InvDymicDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("D1", detail.getStringExtra("strDynamicId"));

        // Scrolls to the last row and drags the refresh layout to ask for the next page; the
        // server has none left, so the HUD must say there is no more data.
        list.setSelection(list.getAdapter().getCount() - 1);
        ShadowLooper.idleMainLooper();
        TestEnv.drag(feed.findViewById(R.id.refresh_lly), 400, 100);
        TestEnv.waitFor(100, () -> TestEnv.hud().contains("没有更多数据了"));
    }

    private List<Map<String, Object>> commentsOf(String dynamic) {
        // The test indexes this list by position, e.g. get(n) for the comment just sent, so it
        // relies on new comments following the existing ones.
        return server.store.all("dynamicComments", "dynamic", dynamic);
    }

    /** Sends a comment from the detail's input and waits for the list to show n comments. */
    private static void send(InvDymicDetailActivity detail, String text, int n) throws Exception {
        ((EditText) detail.findViewById(R.id.et_common)).setText(text);
        // The input text is set before the submit tap; the comment goes to whoever the input
        // currently targets (the dynamic, or a comment after tapping it).
        detail.findViewById(R.id.tv_submit_common).performClick();
        final ListView comments = detail.findViewById(R.id.lv_commons);
        // Waits for the exact total n, so callers pass the count the list should reach, not the
        // number of new comments.
        TestEnv.waitFor(100, () -> comments.getAdapter().getCount() == n);
    }

    /** Deletes the user's own comment at the position through its long-press menu. */
    private void delete(InvDymicDetailActivity detail, int position, int left) throws Exception {
        ListView comments = detail.findViewById(R.id.lv_commons);
        // The listener is called directly with a null view and id 0; only the position picks the
        // comment.
        comments.getOnItemLongClickListener().onItemLongClick(comments, null, position, 0);
        TestEnv.popup().getContentView().findViewById(R.id.tv_delete).performClick();
        // Waits until the server and the list both hold left comments, so a deletion shown only
        // locally or stored only on the server does not pass.
        TestEnv.waitFor(100, () -> commentsOf("D1").size() == left && comments.getAdapter().getCount() == left);
    }

    /** Taps an entry of the detail's top-right menu. */
    private static void menu(InvDymicDetailActivity detail, int entry) {
        // Opens the popup of the top-right button; entry is the view id of the item to tap in it.
        detail.findViewById(R.id.iv_reusable_right).performClick();
        TestEnv.popup().getContentView().findViewById(entry).performClick();
    }

    @Test
    public void detailCommentsRepliesLikesDeletesSharesAndReports() throws Exception {
        InvDymicCirActivity feed = feed();
        row((ListView) feed.findViewById(R.id.lv_dymic_listview), "D1").performClick();
        final InvDymicDetailActivity detail = TestEnv.open(shadowOf(feed).getNextStartedActivity());
        final ListView comments = detail.findViewById(R.id.lv_commons);
        // n comes from the server, so the test does not fix how many seeded comments D1 has; the
        // list and the tv_common counter must both reach it.
        final int n = commentsOf("D1").size();
        TestEnv.waitFor(100, () -> comments.getAdapter().getCount() == n && ("" + n).equals(TestEnv.text(detail, R.id.tv_common)));
        assertEquals("李创业", TestEnv.text(detail, R.id.tv_name));

        ((EditText) detail.findViewById(R.id.et_common)).setText("   ");
        // Input made only of spaces keeps the submit button disabled.
        assertFalse(detail.findViewById(R.id.tv_submit_common).isEnabled());
        send(detail, "恭喜上线", n + 1);
        // A plain comment is stored from U1 to the dynamic's author U2 with flag 1.
        assertEquals("U1 U2 1 恭喜上线", line(commentsOf("D1").get(n)));
        assertEquals("" + (n + 1), TestEnv.text(detail, R.id.tv_common));
        // Tapping comment 0 switches the input to replying to that comment's author, shown in the
        // hint.
        comments.performItemClick(null, 0, 0);
        assertEquals("回复:王天使", ((EditText) detail.findViewById(R.id.et_common)).getHint().toString());
        send(detail, "一起来", n + 2);
        // The reply is stored to U3 with flag 3, and its row shows the reply prefix before the
        // text.
        assertEquals("U1 U3 3 一起来", line(commentsOf("D1").get(n + 1)));
        assertEquals("回复:王天使 一起来", TestEnv.text(comments.getAdapter().getView(n + 1, null, comments), R.id.tv_common_info));

        View first = comments.getAdapter().getView(0, null, comments);
        // contains compares whole maps, so the stored like row must hold exactly these two
        // entries.
        final Map<String, Object> like = Store.obj("comment", "C1", "user", "U1");
        first.findViewById(R.id.tv_zan).performClick();
        TestEnv.waitFor(100, () -> server.store.table("commentLikes").contains(like));
        // The same view is checked after the tap, so the click handler must update the label in
        // place: 已赞(1) after liking, 赞(0) after unliking.
        assertEquals("已赞(1)", TestEnv.text(first, R.id.tv_zan));
        first.findViewById(R.id.tv_zan).performClick();
        TestEnv.waitFor(100, () -> !server.store.table("commentLikes").contains(like));
        assertEquals("赞(0)", TestEnv.text(first, R.id.tv_zan));

        // Deletes the reply at n+1 first, leaving n+1, then the comment at n, leaving n; deleting
        // n first would move the reply to position n.
        delete(detail, n + 1, n + 1);
        delete(detail, n, n);
        assertEquals("" + n, TestEnv.text(detail, R.id.tv_common));

        // The likers screen lists only 王天使, since U1's like of D1 was removed in the feed test's
        // flow or never made here.
        detail.findViewById(R.id.ll_zan).performClick();
        ZanDetailActivity likers = TestEnv.open(shadowOf(detail).getNextStartedActivity());
        final ListView lv = likers.findViewById(R.id.lv_zan);
        TestEnv.waitFor(100, () -> lv.getAdapter().getCount() == 1);
        assertEquals("王天使", TestEnv.text(lv.getAdapter().getView(0, null, lv), R.id.tv_name));

        // Sharing to the first platform in the grid must raise the dynamic's forwards to the
        // string "1" and toast success for QQ.
        menu(detail, R.id.tv_share);
        GridView platforms = TestEnv.popup().getContentView().findViewById(R.id.gv_share);
        platforms.performItemClick(null, 0, 0);
        TestEnv.waitFor(100, () -> "1".equals(server.store.find("dynamics", "id", "D1").get("forwards"))
                && "分享到QQ成功".equals(ShadowToast.getTextOfLatestToast()));

        // Reporting twice: the first report succeeds, the second is refused as already reported.
        menu(detail, R.id.tv_ri_edit);
        TestEnv.waitFor(100, () -> TestEnv.hud().contains("举报动态成功,请等待处理结果"));
        menu(detail, R.id.tv_ri_edit);
        TestEnv.waitFor(100, () -> TestEnv.hud().contains("已经举报,请勿重复提交"));
    }

    private static String line(Map<String, Object> c) {
        // Joins from, to, flag and text with spaces, e.g. "U1 U2 1 恭喜上线"; a missing field prints
        // as null.
        return c.get("from") + " " + c.get("to") + " " + c.get("flag") + " " + c.get("text");
    }

    /** Answers the request the post screen made last with the result of the screen it started, through pause and resume. */
    private static void answer(ActivityController<DynamicActivity> post, Activity picker) {
        // Pausing before receiveResult and resuming after follows the lifecycle in which a result
        // reaches a screen in the background. The picker's own start intent carries the request
        // that the post screen made.
        post.pause();
        shadowOf(post.get()).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        post.resume();
    }

    /** Opens the @friends picker, checks whether the first friend shows as picked, taps the friends at the positions and confirms. */
    private static void mention(ActivityController<DynamicActivity> post, boolean picked, int... taps) throws Exception {
        post.get().findViewById(R.id.ll_mention).performClick();
        Activity friends = TestEnv.open(shadowOf(post.get()).getNextStartedActivity());
        final ListView lv = friends.findViewById(R.id.lv_dynamic_friend);
        TestEnv.waitFor(100, () -> lv.getAdapter() != null);
        // A visible iv_friend marks friend 0 as already picked; the second call, with no taps,
        // checks that the first pick was kept.
        assertEquals(picked ? View.VISIBLE : View.GONE, lv.getAdapter().getView(0, null, lv).findViewById(R.id.iv_friend).getVisibility());
        // Each tap passes the position as both position and id.
        for (int i : taps) lv.performItemClick(lv.getAdapter().getView(i, null, lv), i, i);
        friends.findViewById(R.id.iv_reusable_right_text).performClick();
        answer(post, friends);
    }

    @Test
    public void postsADynamicWithEmojiPhotosFriendTopicAndPlace() throws Exception {
        final InvDymicCirActivity feed = feed();
        feed.findViewById(R.id.iv_reusable_right).performClick();
        // Built through Robolectric with the started intent so the test keeps the controller that
        // answer needs to pause and resume.
        ActivityController<DynamicActivity> post = Robolectric.buildActivity(DynamicActivity.class, shadowOf(feed).getNextStartedActivity()).setup();
        DynamicActivity dyn = post.get();
        // Submitting an empty post shows the content-empty HUD and starts no upload service.
        dyn.findViewById(R.id.iv_reusable_right_text).performClick();
        assertEquals("[内容不能为空]", TestEnv.hud());
        assertNull(shadowOf(dyn.getApplication()).getNextStartedService());

        Device.gallery();
        dyn.findViewById(R.id.ll_camera).performClick();
        TestEnv.popup().getContentView().findViewById(R.id.ll_camera).performClick();
        Intent camera = shadowOf(dyn).getNextStartedActivityForResult().intent;
        // Writes a picture to the path the camera intent asked for in EXTRA_OUTPUT, as a camera
        // would, then returns RESULT_OK with no data.
        Device.picture(new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        post.pause();
        shadowOf(dyn).receiveResult(camera, Activity.RESULT_OK, null);
        post.resume();
        dyn.findViewById(R.id.ll_topic).performClick();
        // Lets the topic dialog be added before it is looked up by its tag.
        ShadowLooper.idleMainLooper();
        DialogFragment topic = (DialogFragment) dyn.getSupportFragmentManager().findFragmentByTag("TopicDialogFragment");
        ((EditText) topic.getView().findViewById(R.id.et_title)).setText("早期投资");
        topic.getView().findViewById(R.id.tv_topic_sure).performClick();
        // With a photo and a topic but no text, submitting still fails, now because the text is
        // empty.
        dyn.findViewById(R.id.iv_reusable_right_text).performClick();
        assertEquals("[文本不能为空]", TestEnv.hud());

        EditText et = dyn.findViewById(R.id.et_dynamic);
        et.setText("路演准备好了");
        // Places the cursor at the end so the emojis are inserted after the typed text.
        et.setSelection(et.length());
        dyn.findViewById(R.id.ll_face).performClick();
        // 300 ms of looper time lets the emoji panel appear before its grid is read.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        GridView emojis = ((ViewPager) dyn.findViewById(R.id.emojis_pager)).getChildAt(0).findViewById(R.id.Emoji_GridView);
        String smile = emojis.getAdapter().getItem(0).toString();
        // Two smiles are added and one backspace press and release removes one, e.g. "路演准备好了" plus
        // two smiles becomes "路演准备好了" plus one smile.
        emojis.performItemClick(null, 0, 0);
        emojis.performItemClick(null, 0, 0);
        View backspace = dyn.findViewById(R.id.emojis_backspace);
        backspace.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        backspace.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals("路演准备好了" + smile, et.getText().toString());

        dyn.findViewById(R.id.ll_camera).performClick();
        TestEnv.popup().getContentView().findViewById(R.id.ll_gallery).performClick();
        Activity gallery = TestEnv.open(shadowOf(dyn).getNextStartedActivity());
        ((GridView) gallery.findViewById(R.id.gv_release)).performItemClick(null, 0, 0);
        gallery.findViewById(R.id.iv_reusable_right_text).performClick();
        answer(post, gallery);
        // The grid shows two entries, matching the two images the server stores for the post.
        assertEquals(2, ((GridView) dyn.findViewById(R.id.gv_dynamic)).getAdapter().getCount());

        // The first call picks friend 0 (李创业, U2); the second reopens the picker and sees the pick
        // kept.
        mention(post, false, 0);
        mention(post, true);
        dyn.findViewById(R.id.ll_location).performClick();
        Activity places = TestEnv.open(shadowOf(dyn).getNextStartedActivity());
        ListView pois = places.findViewById(R.id.lv_location);
        // Picks the place at position 1, which the screen then shows as 故宫博物院.
        pois.performItemClick(null, 1, 1);
        answer(post, places);
        // The mention is put before the text as "@李创业 ", not at the cursor.
        assertEquals("@李创业 路演准备好了" + smile, et.getText().toString());
        assertEquals("#早期投资", TestEnv.text(dyn, R.id.tv_title));
        assertEquals("故宫博物院", TestEnv.text(dyn, R.id.tv_location));

        dyn.findViewById(R.id.iv_reusable_right_text).performClick();
        // Submitting starts UploadImageService; the test runs it by hand from the started intent,
        // which uploads and posts the dynamic.
        Robolectric.buildService(UploadImageService.class, shadowOf(dyn.getApplication()).getNextStartedService()).create().startCommand(0, 1);
        // The stored content is the topic, a space, then the text with its mention and emoji.
        final String content = "早期投资 @李创业 路演准备好了" + smile;
        // Waits until the new dynamic is the feed's first item, so the feed must reload after
        // posting.
        TestEnv.waitFor(100, () -> content.equals(((HomeDymic.DynamicItem) ((ListView) feed.findViewById(R.id.lv_dymic_listview)).getAdapter().getItem(0))._strDynamicContent));
        Map<String, Object> made = server.store.find("dynamics", "content", content);
        assertEquals("U1 [U2] 早期投资 故宫博物院", made.get("user") + " " + made.get("friends") + " " + made.get("lab") + " " + made.get("loc"));
        List<String> images = (List<String>) made.get("images");
        assertEquals(2, images.size());
        assertTrue(new File(TestEnv.FILES, images.get(1)).isFile());
        List<Integer> icon = new ArrayList<>();
        // Collects isOff from the app's progress broadcasts, in the order they were sent.
        for (Intent b : shadowOf(dyn.getApplication()).getBroadcastIntents()) {
            if (b.getAction().endsWith("home.progress.icon")) icon.add(b.getIntExtra("isOff", 0));
        }
        assertEquals("[500, 550]", icon.toString());

        ListView list = feed.findViewById(R.id.lv_dymic_listview);
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("故宫博物院", TestEnv.text(first, R.id.tv_dymic_loc));
        assertEquals(2, ((ViewGroup) first.findViewById(R.id.ngl_phpto)).getChildCount());
        // The mention in the new row's text links to U2, the friend picked for the post.
        assertEquals("uid=U1&fid=U2", link(feed, (TextView) first.findViewById(R.id.tv_dynamic_info)));
    }
}
