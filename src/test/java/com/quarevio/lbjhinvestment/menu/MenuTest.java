/*
 * Robolectric tests that log in through TestEnv, tap the side-menu entries of the main screen and
 * follow each started intent into the next activity. They then check that screen's texts, images,
 * loaded or posted URLs and toasts, and the rows the server fixture's store holds afterwards. The
 * @Before method starts a fresh server per test and keeps it in a field, so a test can read
 * server.store and server.files after driving the UI. Two private helpers are shared: pick writes
 * a small image in the format its file extension names and returns it as a picker result, and
 * waitPictures polls the three certificate image views. The account is chosen by phone number;
 * 13800000061 acts as U61, as the posted bodies and store lookups show.
 */
package com.quarevio.lbjhinvestment.menu;

import com.quarevio.lbjhinvestment.Device;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.quarevio.lbjhinvestment.MainActivity;
import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.TestEnv;
import com.quarevio.lbjhinvestment.investment.InvConnectionActivity;
import com.quarevio.lbjhinvestment.investment.InvMainWebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import server.LbjhServer;

import static server.Store.obj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The side menu's screens, each reached from the main screen's menu. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /**
     * Reassigned before every test, so store rows and uploaded files checked at the end belong to
     * that test's run only.
     */
    private LbjhServer server;

    @Before
    public void stands() throws Exception {
        server = TestEnv.server();
    }

    @Test
    public void settings() throws Exception {
        MainActivity main = TestEnv.login("13800000001", "abc123");
        // An 8192-byte file is put in the cache directory so the cache-size label cannot show
        // "0KB" yet; after the clear-cache row is tapped the file must be gone and the label must
        // read "0KB".
        File cached = new File(main.getCacheDir(), "page.tmp");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[8192]);
        }
        main.findViewById(R.id.tv_menu_setting).performClick();
        // TestEnv.nextStarted gives the intent the tap started, and TestEnv.open makes it a
        // running activity, so the settings screen's views can be read.
        Activity set = TestEnv.open(TestEnv.nextStarted(main));
        assertEquals("v1.0.0", TestEnv.text(set, R.id.tv_version));
        assertNotEquals("0KB", TestEnv.text(set, R.id.tv_cache_num));
        set.findViewById(R.id.rl_clear_cache).performClick();
        assertFalse(cached.exists());
        assertEquals("0KB", TestEnv.text(set, R.id.tv_cache_num));

        // The about screen is checked only through the URL its WebView was last asked to load.
        set.findViewById(R.id.tv_about).performClick();
        Activity about = TestEnv.open(TestEnv.nextStarted(set));
        assertEquals("http://about.example/s/page", shadowOf((WebView) about.findViewById(R.id.wv_about_lbjh)).getLastLoadedUrl());
        set.findViewById(R.id.rl_agreement).performClick();
        Activity agreement = TestEnv.open(TestEnv.nextStarted(set));
        // Only the agreement's length is asserted: any text over 100 characters passes.
        assertTrue(TestEnv.text(agreement, R.id.tv_agreement).length() > 100);

        // The share row opens a popup whose grid holds the share targets; position 2 is the third
        // item, and the test expects that target's success toast.
        set.findViewById(R.id.rl_share_apk).performClick();
        GridView grid = (GridView) TestEnv.popup().getContentView().findViewById(R.id.gv_share);
        grid.performItemClick(null, 2, 2);
        TestEnv.waitToast("分享到微信成功");
    }

    @Test
    public void verifiedUserSeesStatus() throws Exception {
        MainActivity main = TestEnv.login("13800000001", "abc123");
        main.findViewById(R.id.tv_menu_vip).performClick();
        final Activity status = TestEnv.open(TestEnv.nextStarted(main));
        // The status label is filled in asynchronously, so the test polls until it shows the
        // verified state before reading the name and description.
        TestEnv.waitFor(100, new Callable<Boolean>() {
            public Boolean call() {
                return TestEnv.text(status, R.id.tv_state).equals("已认证");
            }
        });
        assertEquals("张投资", TestEnv.text(status, R.id.tv_name));
        assertEquals("启明资本 合伙人", TestEnv.text(status, R.id.tv_desc));
        assertEquals(View.VISIBLE, status.findViewById(R.id.iv_icon_vip).getVisibility());
        // This verified user's stored pictures are expected to show 96 pixels wide, unlike the
        // 40-pixel images that pick draws in submitVerification.
        waitPictures(status, 96);
    }

    @Test
    public void submitVerification() throws Exception {
        // U61 starts unverified, so the same menu entry opens the submission screen instead of the
        // status screen.
        MainActivity main = TestEnv.login("13800000061", "abc123");
        main.findViewById(R.id.tv_menu_vip).performClick();
        Activity auth = TestEnv.open(TestEnv.nextStarted(main));
        // mkdirs returns false when the folder already exists, and that result is ignored; pick
        // overwrites files of the same name.
        File dir = new File("target/picked");
        dir.mkdirs();
        // A .gif pick is refused with the jpg/png-only toast, so card.jpg below replaces nothing
        // and the name-card slot is still empty at that point.
        pick(auth, R.id.ll_select_namecard, new File(dir, "card.gif"));
        assertEquals("仅支持jpg/png格式文件", ShadowToast.getTextOfLatestToast());
        File card = pick(auth, R.id.ll_select_namecard, new File(dir, "card.jpg"));
        File front = pick(auth, R.id.ll_select_pol_z, new File(dir, "front.png"));
        // With two of three pictures chosen, submitting is refused with the three-materials toast
        // and no status screen is started.
        auth.findViewById(R.id.iv_reusable_right_text).performClick();
        assertEquals("需上传3张证明材料", ShadowToast.getTextOfLatestToast());
        File back = pick(auth, R.id.ll_select_pol_f, new File(dir, "back.jpg"));
        auth.findViewById(R.id.iv_reusable_right_text).performClick();

        // Once all three are chosen, the submit tap starts the status screen and shows the
        // submitted toast.
        final Activity status = TestEnv.open(TestEnv.nextStarted(auth));
        assertEquals("认证信息已提交,我们将尽快处理", ShadowToast.getTextOfLatestToast());
        TestEnv.waitFor(100, new Callable<Boolean>() {
            public Boolean call() {
                return TestEnv.text(status, R.id.tv_state).equals("审核中");
            }
        });
        // Width 40 matches the BufferedImage that pick draws, so the status screen must be showing
        // the uploaded files.
        waitPictures(status, 40);
        // Submission sets the user's vip field to "1", which the status screen shows as under
        // review.
        assertEquals("1", server.store.find("users", "id", "U61").get("vip"));
        // Each certificate row of U61 carries a flag "0", "1" or "2" that indexes card, front and
        // back. For example, flag "1" compares front.png byte for byte with the stored file under
        // server.files, whose name is the row's photo field. Rows of other users are skipped.
        for (Map<String, Object> c : server.store.table("certificates")) {
            if (!"U61".equals(c.get("user"))) continue;
            File kept = new File(server.files, (String) c.get("photo"));
            File sent = Arrays.asList(card, front, back).get(Integer.parseInt((String) c.get("flag")));
            assertTrue(Arrays.equals(Files.readAllBytes(sent.toPath()), Files.readAllBytes(kept.toPath())));
        }
    }

    /** Waits until the three certificate pictures show images of the width given. */
    private static void waitPictures(final Activity a, final int width) throws Exception {
        TestEnv.waitFor(100, new Callable<Boolean>() {
            public Boolean call() {
                // Any view whose drawable is not a BitmapDrawable, or is one of another width,
                // makes this round false; only when all three match does the poll end.
                for (int id : new int[]{R.id.iv_namecard, R.id.iv_pol_z, R.id.iv_pol_f}) {
                    Drawable d = ((ImageView) a.findViewById(id)).getDrawable();
                    if (!(d instanceof BitmapDrawable) || ((BitmapDrawable) d).getBitmap().getWidth() != width) return false;
                }
                return true;
            }
        });
    }

    /** Taps a picker row and answers the file picker with the file. */
    private static File pick(Activity a, int row, File f) throws Exception {
        // The text after the first dot picks the ImageIO writer: "card.gif" gives "gif". A name
        // with no dot gives indexOf -1, so the whole name is used.
        String type = f.getName().substring(f.getName().indexOf('.') + 1);
        // A 40x30 RGB image is written first, so the file exists before the screen reads it
        // through the returned Uri.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), type, f);
        a.findViewById(row).performClick();
        // The row must start a GET_CONTENT request; its intent is handed back to receiveResult so
        // the activity matches the result to that request.
        Intent asked = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, asked.getAction());
        // The picker's answer is faked as RESULT_OK with the file Uri as data.
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        return f;
    }

    @Test
    public void feedback() throws Exception {
        MainActivity main = TestEnv.login("13800000001", "abc123");
        main.findViewById(R.id.tv_menu_yjfk).performClick();
        final Activity fb = TestEnv.open(TestEnv.nextStarted(main));
        ((TextView) fb.findViewById(R.id.et_content)).setText("希望增加路演回放倍速");
        // The right-hand title button submits the feedback text.
        fb.findViewById(R.id.iv_reusable_right_text).performClick();
        // A cleared content field is the sign that the server accepted the text; the HUD text and
        // the store row are checked only after that.
        TestEnv.waitFor(50, new Callable<Boolean>() {
            public Boolean call() {
                return TestEnv.text(fb, R.id.et_content).isEmpty();
            }
        });
        // TestEnv.hud returns the shown HUD texts in list form, hence the brackets.
        assertEquals("[提交成功,感谢您的反馈]", TestEnv.hud());
        assertEquals("希望增加路演回放倍速", server.store.find("feedback", "user", "U1").get("text"));
    }

    @Test
    public void inviteFriends() throws Exception {
        MainActivity main = TestEnv.login("13800000001", "abc123");
        // The log is cleared after login so the final check sees only share calls made by this
        // test.
        ShadowLog.clear();
        int[] buttons = {R.id.tv_qq, R.id.tv_wx, R.id.tv_sms};
        // The invitation dialog is reopened for each button. The main looper is idled so the
        // fragment transaction that shows it has run before it is looked up by tag.
        for (int b : buttons) {
            main.findViewById(R.id.tv_menu_tjhy).performClick();
            ShadowLooper.idleMainLooper();
            DialogFragment d = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("InvitationDialogFragment");
            d.getDialog().findViewById(b).performClick();
        }
        TestEnv.waitToast("分享到微信成功");
        String log = ShadowLog.getLogsForTag("umeng").toString();
        // The whole log is passed as the assertion message, so a failure prints what was shared;
        // all three targets must appear.
        assertTrue(log, log.contains("share to QQ") && log.contains("share to WEIXIN") && log.contains("share to SMS"));
    }

    @Test
    public void browser() throws Exception {
        MainActivity main = TestEnv.login("13800000061", "abc123");
        main.findViewById(R.id.riv_head).performClick();
        InvMainWebViewActivity personal = TestEnv.open(TestEnv.nextStarted(main));
        // Shadow.extract gives the Device.PostingWebView shadow, which records the URL and body
        // the page was posted with.
        Device.PostingWebView page = Shadow.extract(personal.findViewById(R.id.pw_webview));
        assertEquals("http://investhub.example/index.php?s=/Home/Personal/index.html", page.postedUrl);
        // The personal page is posted with uid and fid both U61, so it shows the user's own
        // profile.
        assertEquals("uid=U61&fid=U61", page.postedBody);
        main.findViewById(R.id.tv_menu_tzph).performClick();
        Activity pref = TestEnv.open(TestEnv.nextStarted(main));
        Device.PostingWebView prefPage = Shadow.extract(pref.findViewById(R.id.pw_webview));
        assertEquals("http://www.investhub.example/index.php?s=/Home/Preference/index.html", prefPage.postedUrl);
        // The preference page is posted to the www host with uid only.
        assertEquals("uid=U61", prefPage.postedBody);

        // A project link on the page opens the project's page, which hands its project to the app's bridge.
        WebView wv = (WebView) personal.findViewById(R.id.pw_webview);
        String link = "http://investhub.example/index.php?s=/Case/details/strProjId/PJ1003";
        // The link is fed to the page's WebViewClient as a tapped link would be; it must start a
        // new web activity from the personal screen that loads that URL.
        shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, link);
        InvMainWebViewActivity project = TestEnv.open(TestEnv.nextStarted(personal));
        WebView pwv = (WebView) project.findViewById(R.id.pw_webview);
        assertEquals(link, shadowOf(pwv).getLastLoadedUrl());
        // The JavaScript bridge is found under the name "lbjh". Its four-String method is invoked
        // by reflection as page script would call it, with the project id, an empty second
        // argument and two texts.
        Object bridge = shadowOf(pwv).getJavascriptInterface("lbjh");
        Method m = bridge.getClass().getMethod("jsFunction_ProjectDetail", String.class, String.class, String.class, String.class);
        m.setAccessible(true);
        m.invoke(bridge, "PJ1003", "", "智能仓储", "仓储机器人");

        // The first follow adds a projFollowUps row for U61 and PJ1003; the second tap of the same
        // item finds it and answers with the already-followed toast instead.
        projectMenu(project, R.id.tv_ri_edit);
        TestEnv.waitToast("跟进成功");
        assertTrue(server.store.table("projFollowUps").contains(obj("user", "U61", "proj", "PJ1003")));
        projectMenu(project, R.id.tv_ri_edit);
        TestEnv.waitToast("已跟进");
        // Position 0 in the share grid is the first target, whose success toast ends the test.
        projectMenu(project, R.id.tv_share);
        ((GridView) TestEnv.popup().getContentView().findViewById(R.id.gv_share))
                .performItemClick(null, 0, 0);
        TestEnv.waitToast("分享到QQ成功");
    }

    /**
     * Taps the project screen's right-hand title button, then the item with the given id inside
     * the popup that TestEnv.popup returns after that click.
     */
    private static void projectMenu(Activity project, int item) {
        project.findViewById(R.id.iv_reusable_right).performClick();
        TestEnv.popup().getContentView().findViewById(item).performClick();
    }

    @Test
    public void rateAppAndConnections() throws Exception {
        MainActivity main = TestEnv.login("13800000001", "abc123");
        main.findViewById(R.id.tv_menu_zcpj).performClick();
        // The app-store intent is read from the application's shadow, not from main's, so the tap
        // must start it there.
        Intent market = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // The market URI names this app's own package, taken from main.
        assertEquals("market://details?id=" + main.getPackageName(), market.getDataString());

        main.findViewById(R.id.tv_menu_tzrm).performClick();
        final Activity connections = TestEnv.open(TestEnv.nextStarted(main));
        // The connections list fills asynchronously; the poll ends once any row contains the name.
        TestEnv.waitFor(100, new Callable<Boolean>() {
            public Boolean call() {
                return TestEnv.texts(connections.findViewById(R.id.lv_zan)).contains("李创业");
            }
        });
        ListView people = (ListView) connections.findViewById(R.id.lv_zan);
        // Only rows the ListView has drawn are its children, so the person's row must be on
        // screen; each child whose texts contain the name is clicked.
        for (int i = 0; i < people.getChildCount(); i++) {
            if (TestEnv.texts(people.getChildAt(i)).contains("李创业")) people.getChildAt(i).performClick();
        }
        // The profile is opened with mParam "uid=U1&fid=U2": the viewer first, the person viewed
        // second.
        assertEquals("uid=U1&fid=U2", TestEnv.nextStarted(connections).getStringExtra("mParam"));
        main.findViewById(R.id.rb_me).performClick();
        // Idling lets the "me" tab's content attach before its ll_left_down view is looked up;
        // that row must open the same connections screen.
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.ll_left_down).performClick();
        TestEnv.started(main, InvConnectionActivity.class);
    }
}
