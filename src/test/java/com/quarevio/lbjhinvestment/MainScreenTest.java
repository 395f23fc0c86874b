/*
 * Exercises the logged-in main screen end to end: tab switching and profile refresh, IM message
 * alerts and token renewal, the broadcast filter, the app-update download and install, password
 * change, and logging out. Each test logs in through TestEnv.login, which opens MainActivity, then
 * drives it and the screens it starts. It checks the results on screen, in SPrefUtils preferences
 * and in the records of the server.store that stands() starts. restart() reopens MainActivity
 * directly, so it relies on the user an earlier login stored.
 */
package com.quarevio.lbjhinvestment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.quarevio.lbjhinvestment.base.BaseMasterActivity;
import com.quarevio.lbjhinvestment.config.Config;
import com.quarevio.lbjhinvestment.fragment.update.UpdateService;
import com.quarevio.lbjhinvestment.investment.InvSettingActivity;
import com.quarevio.lbjhinvestment.investment.LoginOnActivity;
import com.quarevio.lbjhinvestment.investment.other.ChangePasswordActivity;
import com.quarevio.lbjhinvestment.utils.SPrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import server.LbjhServer;
import server.Store;

import static java.nio.file.StandardCopyOption.REPLACE_EXISTING;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen, IM at start, app update, change password, log out. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private LbjhServer server;

    @Before
    public void stands() throws Exception {
        server = TestEnv.server();
    }

    /** The main screen as the splash opens it when a user is stored. */
    private MainActivity restart() throws Exception {
        // The intent names MainActivity and carries openPage set to MainFragmentValue;
        // TestEnv.open builds it and idles the main looper once.
        return TestEnv.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("openPage", MainActivity.MainFragmentValue));
    }

    @Test
    public void mainScreenTabsAndMenu() throws Exception {
        final MainActivity main = TestEnv.login("13800000051", "abc123");
        assertEquals("赵天元", TestEnv.text(main, R.id.tv_nick));
        assertEquals("看好硬科技", TestEnv.text(main, R.id.tv_sign));
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_icon_vip).getVisibility());
        ViewPager vp = (ViewPager) main.findViewById(R.id.vp);
        int[] tabs = {R.id.rb_home, R.id.rb_msg, R.id.rb_find, R.id.rb_me};
        // Clicks the tabs from the last one back to the first; the i-th radio button must show
        // pager page i, so rb_me gives page 3 and rb_home page 0.
        for (int i = tabs.length - 1; i >= 0; i--) {
            main.findViewById(tabs[i]).performClick();
            // The page change is checked only after the main looper has run anything the click
            // posted.
            ShadowLooper.idleMainLooper();
            assertEquals(i, vp.getCurrentItem());
        }
        assertEquals(4, vp.getAdapter().getCount());

        // The profile changes on the server (the web personal page); the next start shows it.
        Map<String, Object> u = server.store.find("users", "id", "U51");
        u.put("nick", "赵元");
        u.put("sign", "只投硬科技");
        u.put("photo", "head/U51-new.png");
        // The new photo path must exist among the served files, so the old head image is copied
        // under the new name.
        Files.copy(new File(TestEnv.FILES, "head/U51.png").toPath(), new File(TestEnv.FILES, "head/U51-new.png").toPath(), REPLACE_EXISTING);
        final MainActivity again = restart();
        // Cache keys are matched by prefix because a Universal Image Loader memory-cache key can
        // carry more than the URL.
        TestEnv.waitFor(100, () -> TestEnv.text(again, R.id.tv_nick).equals("赵元") && TestEnv.text(again, R.id.tv_sign).equals("只投硬科技")
                && ((ImageView) again.findViewById(R.id.riv_head)).getDrawable() instanceof BitmapDrawable
                && ImageLoader.getInstance().getMemoryCache().keys().stream().anyMatch(k -> k.startsWith(server.fileUrl("head/U51-new.png"))));
    }

    @Test
    public void imConnectsAndMarksMessages() throws Exception {
        final List<MediaPlayer> players = new ArrayList<>();
        // Every media source is reported as 60000 ms long, and each MediaPlayer created is
        // recorded so that the first one can be checked for playing.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        ((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_RING, 5, 0);
        final MainActivity main = TestEnv.login("13800000001", "abc123");
        // A second IM peer, U2, sends a private text to U1, the logged-in user, which should light
        // the message tab's red hint.
        RongIMClient.Peer.connect("U2").send(Conversation.ConversationType.PRIVATE, "U1", TextMessage.obtain("你好"));
        TestEnv.waitFor(100, () -> main.findViewById(R.id.red_hint_msg).getVisibility() == View.VISIBLE);
        // The first broadcast the application sent must be the message-receive action.
        Intent b = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals("com.quarevio.ralvitia.fragment.message.receive", b.getAction());
        assertTrue(players.get(0).isPlaying());

        // The app starts anew with a stale stored token: refused, a new one fetched, connected with it.
        RongIMClient.init(main);
        // A token other than the one the server issues for U1 is stored; the wait below passes
        // only once "rong-U1" replaces it.
        SPrefUtils.put(main, "RYTOKEN", "rong-");
        final MainActivity again = restart();
        TestEnv.waitFor(100, () -> "rong-U1".equals(SPrefUtils.get(again, "RYTOKEN", "")));
        ShadowLooper.idleMainLooper();
        // A message from another peer, U3, reaching the restarted screen shows the client
        // reconnected with the new token.
        RongIMClient.Peer.connect("U3").send(Conversation.ConversationType.PRIVATE, "U1", TextMessage.obtain("在吗"));
        TestEnv.waitFor(100, () -> again.findViewById(R.id.red_hint_msg).getVisibility() == View.VISIBLE);
    }

    @Test
    public void onlyThisAppsBroadcastsCountNewFriends() throws Exception {
        MainActivity main = TestEnv.login("13800000001", "abc123");
        // TestEnv.otherApp installs an unsigned package and returns its context, so these two
        // broadcasts come from outside the app.
        Context other = TestEnv.otherApp(main);
        other.sendBroadcast(new Intent(BaseMasterActivity.ACTION_2));
        other.sendBroadcast(new Intent("com.quarevio.ralvitia.fragment.message.receive").putExtra("message",
                new Message(Conversation.ConversationType.PRIVATE, "U2", "U2", TextMessage.obtain("你好"), Message.MessageDirection.RECEIVE, 0)));
        ShadowLooper.idleMainLooper();
        // Neither outside broadcast may count a new friend or light the red hint.
        assertFalse(SPrefUtils.contains(main, "NEWFRIEND"));
        assertEquals(View.GONE, main.findViewById(R.id.red_hint_msg).getVisibility());
        main.sendBroadcast(new Intent(BaseMasterActivity.ACTION_2));
        ShadowLooper.idleMainLooper();
        // The same ACTION_2 sent from the app's own context is counted, so NEWFRIEND becomes 1.
        assertEquals(1, SPrefUtils.get(main, "NEWFRIEND", 0));
    }

    @Test
    public void updateDownloadsAndInstalls() throws Exception {
        File served = new File(TestEnv.FILES, "apk/ralvitia_1.1.0.apk");
        served.getParentFile().mkdirs();
        // The served APK is just these bytes; they are compared with the downloaded file further
        // down.
        Files.write(served.toPath(), "PK new app".getBytes());
        Map<String, Object> release = Store.obj("ver", "1.1.0", "note", "修复问题", "apk", "apk/ralvitia_1.1.0.apk");
        server.store.table("releases").add(release);
        // The release is removed in finally, so that a store outliving this test does not keep
        // offering the update.
        try {
            MainActivity main = TestEnv.login("13800000001", "abc123");
            // With no earlier popup to skip, the first update popup shown after login is taken.
            View pop = popup(null);
            assertEquals("1.1.0", TestEnv.text(pop, R.id.tv_number));
            pop.findViewById(R.id.tv_ok).performClick();
            // Clicking OK only asks for UpdateService; the test builds it from this intent and
            // starts it by hand, twice.
            Intent service = shadowOf(main).getNextStartedService();
            File apk = new File(Config.APP_DOWNLOAD_PATH, "ralvitia_1.1.0.apk");
            // A download signed by another key is deleted, not installed; this app's own one is installed.
            PackageManager pm = main.getPackageManager();
            // The app's own signature is set to "0a", and the archive's to "0b", which does not
            // match.
            shadowOf(pm).getInternalMutablePackageInfo(main.getPackageName()).signatures = new Signature[]{new Signature("0a")};
            PackageInfo got = new PackageInfo();
            got.packageName = main.getPackageName();
            got.signatures = new Signature[]{new Signature("0b")};
            shadowOf(pm).setPackageArchiveInfo(apk.getPath(), got);
            Robolectric.buildService(UpdateService.class, service).create().startCommand(0, 1);
            // With mismatched signatures the failure toast shows, the file is gone and no
            // installer activity is started.
            TestEnv.waitToast("新版本下载失败");
            assertFalse(apk.exists());
            assertEquals(null, shadowOf(main).getNextStartedActivity());
            // Running the service again with a matching "0a" signature leads to an installer
            // intent for the file's Uri.
            got.signatures = new Signature[]{new Signature("0a")};
            shadowOf(pm).setPackageArchiveInfo(apk.getPath(), got);
            Robolectric.buildService(UpdateService.class, service).create().startCommand(0, 1);
            Intent install = TestEnv.nextStarted(main);
            assertEquals(Uri.fromFile(apk), install.getData());
            assertEquals("PK new app", new String(Files.readAllBytes(apk.toPath())));

            // From settings on WiFi: the APK is there, so the popup offers to install it.
            shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                    ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
            InvSettingActivity settings = settings(main);
            settings.findViewById(R.id.rl_update).performClick();
            // Passing the old popup's view makes the wait skip it and return only the new one.
            pop = popup(pop);
            // The APK already exists, so the OK button offers to install rather than download.
            assertEquals("立即安装", TestEnv.text(pop, R.id.tv_ok));
            pop.findViewById(R.id.tv_ok).performClick();
            assertEquals(Uri.fromFile(apk), TestEnv.nextStarted(settings).getData());
        } finally {
            server.store.table("releases").remove(release);
        }
    }

    @Test
    public void changePasswordThenLogInWithTheNewOne() throws Exception {
        MainActivity main = TestEnv.login("13800000052", "abc123");
        InvSettingActivity settings = settings(main);
        // Proceeds only once the server's record for U52 has appState "1".
        TestEnv.waitFor(100, () -> "1".equals(server.store.find("users", "id", "U52").get("appState")));
        settings.findViewById(R.id.tv_uppw).performClick();
        ChangePasswordActivity change = TestEnv.open(TestEnv.nextStarted(settings));
        // The back arrow must finish the change-password screen.
        change.findViewById(R.id.iv_reusable_left).performClick();
        assertTrue(change.isFinishing());

        settings.findViewById(R.id.tv_uppw).performClick();
        change = TestEnv.open(TestEnv.nextStarted(settings));
        type(change, R.id.et_old_pwd, "abc123");
        type(change, R.id.et_new_pwd, "xyz789");
        // The confirmation differs from the new password, so a dialog reports the mismatch.
        type(change, R.id.et_new_pwd_too, "xyz788");
        change.findViewById(R.id.bt_commit).performClick();
        assertTrue(TestEnv.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("两次密码输入不一致"));
        // A wrong old password with a matching new pair fails on the server; the failure toast
        // shows and the progress HUD is hidden.
        type(change, R.id.et_old_pwd, "abc124");
        type(change, R.id.et_new_pwd_too, "xyz789");
        change.findViewById(R.id.bt_commit).performClick();
        TestEnv.waitToast("修改密码失败");
        assertFalse(SVProgressHUD.isShowing(change));
        // With the right old password the change succeeds: the server stores xyz789, the login
        // screen opens and UID is cleared.
        type(change, R.id.et_old_pwd, "abc123");
        change.findViewById(R.id.bt_commit).performClick();
        LoginOnActivity login = TestEnv.open(TestEnv.nextStarted(change));
        assertEquals("xyz789", server.store.find("users", "id", "U52").get("pwd"));
        assertFalse(SPrefUtils.contains(login, "UID"));

        // The old password is refused after the change and the new one logs in.
        type(login, R.id.et_suername, "13800000052");
        type(login, R.id.et_pwd, "abc123");
        login.findViewById(R.id.bt_login).performClick();
        TestEnv.waitFor(100, () -> "用户名或密码无效".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("钱改密", TestEnv.text(TestEnv.login("13800000052", "xyz789"), R.id.tv_nick));
    }

    @Test
    public void logOutFromSettings() throws Exception {
        InvSettingActivity settings = settings(TestEnv.login("13800000001", "abc123"));
        settings.findViewById(R.id.tv_exit).performClick();
        assertLoggedOut(settings);
    }

    @Test
    public void loggedInElsewhere() throws Exception {
        MainActivity main = TestEnv.login("13800000001", "abc123");
        // A second connection as U1 itself makes the logged-in screen go to login.
        RongIMClient.Peer.connect("U1");
        assertLoggedOut(main);
    }

    /**
     * Logged out means LoginOnActivity was started and both UID and RYTOKEN are gone from the
     * stored preferences.
     */
    private static void assertLoggedOut(Activity from) throws Exception {
        TestEnv.started(from, LoginOnActivity.class);
        assertFalse(SPrefUtils.contains(from, "UID"));
        assertFalse(SPrefUtils.contains(from, "RYTOKEN"));
    }

    private static InvSettingActivity settings(MainActivity main) throws Exception {
        // The settings screen opens from the main screen's menu entry, and the started intent is
        // opened as the system would.
        main.findViewById(R.id.tv_menu_setting).performClick();
        return TestEnv.open(TestEnv.nextStarted(main));
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** Waits for a popup other than the one given and returns its content. */
    private static View popup(final View old) throws Exception {
        // A one-element array holds the result, because the lambda can only capture effectively
        // final variables.
        final View[] pop = new View[1];
        TestEnv.waitFor(100, () -> {
            PopupWindow w = TestEnv.popup();
            pop[0] = w == null ? null : w.getContentView();
            // A popup is returned only if it differs from old, since getLatestPopupWindow keeps
            // returning the last one shown.
            return pop[0] != null && pop[0] != old;
        });
        return pop[0];
    }
}
