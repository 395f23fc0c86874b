package com.quarevio.lbjhinvestment.group;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.TextView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.quarevio.lbjhinvestment.MainActivity;
import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.TestEnv;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import io.rong.imlib.model.Message;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import javax.imageio.ImageIO;
import org.robolectric.shadows.ShadowToast;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;
import java.util.concurrent.TimeUnit;

import java.util.List;
import java.util.concurrent.Callable;

import server.LbjhServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static server.Store.obj;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** C6-C12: the group screens, each reached from the messages tab. */
@RunWith(RobolectricTestRunner.class)
public class GroupTest {

    private LbjhServer server;

    @Before
    public void stands() throws Exception {
        server = TestEnv.server();
    }

    /** The messages tab's "+" menu: taps the item and opens the screen it starts. */
    private static Activity plus(MainActivity main, int item) throws Exception {
        main.findViewById(R.id.rb_find).performClick();
        main.findViewById(R.id.iv_add_right).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(item).performClick();
        return TestEnv.open(TestEnv.nextStarted(main));
    }

    /** Waits until the view shows the text, and returns what it shows. */
    private static List<String> shows(final View v, final String text) throws Exception {
        TestEnv.waitFor(100, new Callable<Boolean>() {
            public Boolean call() {
                return TestEnv.texts(v).contains(text);
            }
        });
        return TestEnv.texts(v);
    }

    @Test
    public void myGroupsByType() throws Exception {
        MainActivity main = TestEnv.login("13800000001", "abc123");
        Activity list = plus(main, R.id.tv_new_group);
        List<String> mine = shows(list.findViewById(R.id.lv_discover_list), "早期投资交流");
        System.out.println(mine);
        assertTrue(mine.contains("创业者之家"));
        assertFalse(mine.contains("同城创投会"));
        ((GridView) list.findViewById(R.id.gv_list)).performItemClick(null, 0, 0);
        Activity type = TestEnv.open(TestEnv.nextStarted(list));
        List<String> rows = shows(type.findViewById(R.id.lv_discover_list), "硬科技投资人");
        System.out.println(rows);
    }

    /** The row of the list that shows the text, scrolled into view. */
    private static View row(final ListView lv, final String text) throws Exception {
        final View[] found = new View[1];
        TestEnv.waitFor(100, new Callable<Boolean>() {
            public Boolean call() {
                for (int i = 0; i < lv.getAdapter().getCount(); i++) {
                    if (String.valueOf(lv.getAdapter().getItem(i)).length() > 0) { }
                }
                for (int i = 0; i < lv.getChildCount(); i++) {
                    if (TextUtils.join(",", TestEnv.texts(lv.getChildAt(i))).contains(text)) found[0] = lv.getChildAt(i);
                }
                if (found[0] == null) lv.setSelection(lv.getAdapter().getCount() - 1);
                return found[0] != null;
            }
        });
        return found[0];
    }

    private static void tap(ListView lv, String text) throws Exception {
        View v = row(lv, text);
        lv.performItemClick(v, lv.getPositionForView(v), 0);
    }

    private static void toast(final String text) throws Exception {
        TestEnv.waitFor(50, new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    @Test
    public void findAndJoinPrivateGroupOnPageTwo() throws Exception {
        MainActivity main = TestEnv.login("13800000001", "abc123");
        Activity find = plus(main, R.id.tv_find_group);
        EditText search = (EditText) find.findViewById(R.id.et_search);
        search.setText("天使会");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        final ListView lv = (ListView) find.findViewById(R.id.lv_discover_list);
        TestEnv.waitFor(100, new Callable<Boolean>() {
            public Boolean call() {
                return lv.getAdapter().getCount() == 10;
            }
        });
        lv.setSelection(9);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        View refresh = find.findViewById(R.id.refresh_layout);
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 400, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, 200, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 100, 100, 0));
        TestEnv.waitFor(100, new Callable<Boolean>() {
            public Boolean call() {
                return lv.getAdapter().getCount() == 11;
            }
        });
        View xiamen = row(lv, "天使会·厦门");
        assertTrue(TestEnv.texts(xiamen).contains("加入"));
        xiamen.findViewById(R.id.tv_join).performClick();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        pop.findViewById(R.id.tv_pop_sure).performClick();
        assertEquals("请输入加群密码", ShadowToast.getTextOfLatestToast());
        ((EditText) pop.findViewById(R.id.et_pop_info)).setText("1234");
        pop.findViewById(R.id.tv_pop_sure).performClick();
        toast("加入群组失败");
        assertFalse(member("GA11", "U1"));
        xiamen.findViewById(R.id.tv_join).performClick();
        pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) pop.findViewById(R.id.et_pop_info)).setText("6666");
        pop.findViewById(R.id.tv_pop_sure).performClick();
        toast("加入群组成功");
        assertTrue(member("GA11", "U1"));
        assertTrue(TestEnv.texts(row(lv, "天使会·厦门")).contains("聊天"));
    }

    private boolean member(String group, String user) {
        return server.store.table("groupMembers").contains(obj("group", group, "user", user));
    }

    @Test
    public void invitations() throws Exception {
        MainActivity main = TestEnv.login("13800000001", "abc123");
        main.findViewById(R.id.rb_find).performClick();
        ring(main);
        RongIMClient.Peer.connect("SYS").send(Conversation.ConversationType.SYSTEM, "U1", TextMessage.obtain("群通知"));
        ListView conversations = (ListView) main.findViewById(R.id.lv_conversation_list);
        tap(conversations, "群通知");
        Activity notices = TestEnv.open(TestEnv.nextStarted(main));
        ListView lv = (ListView) notices.findViewById(R.id.lv_notiftions);
        View hard = row(lv, "硬科技投资人");
        System.out.println(TestEnv.texts(lv));
    }

    /** Opens a group of the user's "my groups" list as its chat. */
    private static Activity groupChat(MainActivity main, String name) throws Exception {
        Activity list = plus(main, R.id.tv_new_group);
        tap((ListView) list.findViewById(R.id.lv_discover_list), name);
        return TestEnv.open(TestEnv.nextStarted(list));
    }

    private static List<String> kinds(RongIMClient.Peer peer, String group) {
        List<String> out = new java.util.ArrayList<>();
        for (Message m : peer.getMessages(Conversation.ConversationType.GROUP, group)) out.add(m.getObjectName());
        return out;
    }

    @Test
    public void groupChat() throws Exception {
        MainActivity main = TestEnv.login("13800000001", "abc123");
        ring(main);
        RongIMClient.Peer u2 = RongIMClient.Peer.connect("U2"), u3 = RongIMClient.Peer.connect("U3");
        Activity chat = groupChat(main, "早期投资交流");
        assertEquals("早期投资交流", ((TextView) chat.findViewById(R.id.tv_reusable_title)).getText().toString());
        ListView lv = (ListView) chat.findViewById(R.id.lv_message);
        EditText et = (EditText) chat.findViewById(R.id.et_message);
        et.setText("周五路演见");
        et.onEditorAction(EditorInfo.IME_ACTION_SEND);
        shows(lv, "周五路演见");
        u3.send(Conversation.ConversationType.GROUP, "G1", TextMessage.obtain("收到, 我也去"));
        shows(lv, "收到, 我也去");

        File f = new File("target/picked/logo.png");
        f.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", f);
        chat.findViewById(R.id.iv_add).performClick();
        ((GridView) chat.findViewById(R.id.gv_extend)).performItemClick(null, 0, 0);
        Intent asked = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, asked.getAction());
        shadowOf(chat).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));

        chat.findViewById(R.id.iv_voice).performClick();
        View voice = chat.findViewById(R.id.tv_voice);
        voice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        Thread.sleep(1100);
        voice.performClick();
        final RongIMClient.Peer peer = u2;
        TestEnv.waitFor(100, new Callable<Boolean>() {
            public Boolean call() {
                return kinds(peer, "G1").size() == 4;
            }
        });
        assertEquals(Arrays.asList("RC:TxtMsg", "RC:TxtMsg", "RC:ImgMsg", "RC:VcMsg"), kinds(u2, "G1"));
        assertEquals("周五路演见", ((TextMessage) u2.getMessages(Conversation.ConversationType.GROUP, "G1").get(0).getContent()).getContent());
        assertEquals(kinds(u2, "G1"), kinds(u3, "G1"));
        assertEquals(4, lv.getAdapter().getCount());
    }

    /** The device's notification sound, which an incoming message plays. */
    private static void ring(Activity a) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(a, Settings.System.DEFAULT_NOTIFICATION_URI), new ShadowMediaPlayer.MediaInfo());
    }
}
