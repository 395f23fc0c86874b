/*
 * Drives the group screens under Robolectric: chat, details, members, creating, listing, finding
 * and joining groups, and invitations. Tests log in and reach group screens from the messages
 * tab's "+" popup through plus and openChat, opening each following screen from the intent the
 * previous one started. Other IM users are simulated by RongIMClient.Peer connections that send
 * into a group or read what it received. Results are checked on rendered texts through shows and
 * on the server's store tables, waiting for asynchronous work with TestEnv.waitFor and waitToast.
 */
package com.quarevio.lbjhinvestment.group;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.quarevio.lbjhinvestment.Device;
import com.quarevio.lbjhinvestment.MainActivity;
import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.TestEnv;
import com.quarevio.lbjhinvestment.fragment.message.model.GroupList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import server.LbjhServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Store.obj;

/** The group screens, each reached from the messages tab. */
@RunWith(RobolectricTestRunner.class)
public class GroupTest {

    /**
     * Read by member and invited, and by assertions on the groups and groupNotices tables.
     */
    private LbjhServer server;

    @Before
    public void stands() throws Exception {
        server = TestEnv.server();
    }

    /** Text, image and voice reach every member; a member's message shows in the open chat. */
    @Test
    public void groupChat() throws Exception {
        MainActivity main = TestEnv.login("13800000001", "abc123");
        // U2 and U3 act as the other members of G1: U3 sends into the chat, and both read what the
        // group received.
        RongIMClient.Peer u2 = RongIMClient.Peer.connect("U2"), u3 = RongIMClient.Peer.connect("U3");
        Activity chat = openChat(main, "早期投资交流");
        assertEquals("早期投资交流", TestEnv.text(chat, R.id.tv_reusable_title));
        ListView lv = (ListView) chat.findViewById(R.id.lv_message);
        EditText et = (EditText) chat.findViewById(R.id.et_message);
        et.setText("周五路演见");
        // Sending is started by the keyboard's send action, not a button.
        et.onEditorAction(EditorInfo.IME_ACTION_SEND);
        shows(lv, "周五路演见");
        // A message U3 sends to G1 must appear in the open chat.
        u3.send(Conversation.ConversationType.GROUP, "G1", TextMessage.obtain("收到, 我也去"));
        shows(lv, "收到, 我也去");
        // Another app sending the same action, with no message in it, is not taken.
        TestEnv.otherApp(chat).sendBroadcast(new Intent("com.quarevio.ralvitia.fragment.message.receive"));
        // Runs the broadcast's handling; the chat still ends with four messages, so the empty
        // broadcast added nothing.
        ShadowLooper.idleMainLooper();

        chat.findViewById(R.id.iv_add).performClick();
        ((GridView) chat.findViewById(R.id.gv_extend)).performItemClick(null, 0, 0);
        // The first extension item asks for content with ACTION_GET_CONTENT; the result gives it a
        // picture file.
        Intent asked = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, asked.getAction());
        shadowOf(chat).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(Device.picture(new File("target/picked/logo.png")))));

        chat.findViewById(R.id.iv_voice).performClick();
        View voice = chat.findViewById(R.id.tv_voice);
        // Presses the voice button, holds it for 1100 ms of real time, then clicks it; U2's fourth
        // message must be a voice message.
        voice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        Thread.sleep(1100);
        voice.performClick();
        // U2 must get four messages in order: the sent text, U3's text, the image and the voice.
        // U3, the sender of one of them, sees the same list.
        TestEnv.waitFor(100, () -> kinds(u2, "G1").size() == 4);
        assertEquals(Arrays.asList("RC:TxtMsg", "RC:TxtMsg", "RC:ImgMsg", "RC:VcMsg"), kinds(u2, "G1"));
        assertEquals("周五路演见", ((TextMessage) u2.getMessages(Conversation.ConversationType.GROUP, "G1").get(0).getContent()).getContent());
        assertEquals(kinds(u2, "G1"), kinds(u3, "G1"));
        assertEquals(4, lv.getAdapter().getCount());
    }

    /** Details, do not disturb, pin, members, clear history, quit. */
    @Test
    public void groupDetails() throws Exception {
        MainActivity main = TestEnv.login("13800000001", "abc123");
        RongIMClient.Peer u3 = RongIMClient.Peer.connect("U3");
        // U3 sends into G3 first, so the conversation list has a row to wait for.
        u3.send(Conversation.ConversationType.GROUP, "G3", TextMessage.obtain("本周路演名单"));
        final View conversations = main.findViewById(R.id.lv_conversation_list);
        shows(conversations, "本周路演名单");
        Activity chat = openChat(main, "路演观察团");
        chat.findViewById(R.id.iv_reusable_right).performClick();
        final Activity detail = TestEnv.open(TestEnv.nextStarted(chat));
        shows(detail.findViewById(R.id.tv_desc), "每周路演点评");
        assertEquals("路演观察团", TestEnv.text(detail, R.id.tv_name));
        // tv_number shows the member count of G3.
        assertEquals("2", TestEnv.text(detail, R.id.tv_number));

        detail.findViewById(R.id.sb_button_msg).performClick();
        // Do-not-disturb is checked through the IM SDK's conversation status, and pinning through
        // the group's top value "1" on the server.
        TestEnv.waitFor(50, () -> conversation("G3").getNotificationStatus() == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB);
        detail.findViewById(R.id.sb_button_top).performClick();
        // The map is fetched once and then polled, so the wait relies on the store updating that
        // same map.
        final Map<String, Object> g3 = server.store.find("groups", "id", "G3");
        TestEnv.waitFor(50, () -> "1".equals(g3.get("top")));

        detail.findViewById(R.id.rl_more).performClick();
        Activity members = TestEnv.open(TestEnv.nextStarted(detail));
        assertTrue(shows(members.findViewById(R.id.gv_member), "王天使").contains("张投资"));

        detail.findViewById(R.id.rl_clear_history).performClick();
        TestEnv.waitToast("聊天信息已清除");
        // Clearing history removes the IM conversation, and a new message from U3 brings it back.
        assertNull(conversation("G3"));
        u3.send(Conversation.ConversationType.GROUP, "G3", TextMessage.obtain("下周见"));
        shows(conversations, "下周见");
        // Quitting must toast, finish the detail, drop the membership row and remove the
        // conversation with its last message.
        detail.findViewById(R.id.tv_exit).performClick();
        TestEnv.waitToast("已退出群组");
        assertTrue(detail.isFinishing());
        assertFalse(member("G3", "U1"));
        assertNull(conversation("G3"));
        TestEnv.waitFor(50, () -> !TestEnv.texts(conversations).contains("下周见"));
    }

    /** The member grid in full, invite a friend found by search, remove a member. */
    @Test
    public void groupMembers() throws Exception {
        // A different account, the one that sees the group 孙群主的朋友 in its list.
        MainActivity main = TestEnv.login("13800000072", "abc123");
        Activity chat = openChat(main, "孙群主的朋友");
        chat.findViewById(R.id.iv_reusable_right).performClick();
        Activity detail = TestEnv.open(TestEnv.nextStarted(chat));
        detail.findViewById(R.id.rl_more).performClick();
        Activity members = TestEnv.open(TestEnv.nextStarted(detail));
        GridView grid = (GridView) members.findViewById(R.id.gv_member);
        // Texts of the whole window, read from index 1: the four members, then the "all members
        // (4)" label.
        assertEquals(Arrays.asList("孙群主", "张投资", "陈找回", "赵认证", "全部群成员(4)"), shows(members.getWindow().getDecorView(), "赵认证").subList(1, 6));
        // Six children: the four members, then the invite tile at index 4 and the remove tile at
        // index 5.
        assertEquals(6, grid.getChildCount());
        members.findViewById(R.id.tv_more).performClick();
        Activity all = TestEnv.open(TestEnv.nextStarted(members));
        shows(all.findViewById(R.id.gv_member), "赵认证");
        // The full member screen has only the four members, without the two tiles.
        assertEquals(4, ((GridView) all.findViewById(R.id.gv_member)).getChildCount());

        grid.getChildAt(4).findViewById(R.id.rv_head_img).performClick();
        Activity invite = TestEnv.open(TestEnv.nextStarted(members));
        ListView friends = (ListView) invite.findViewById(R.id.lv_list);
        assertEquals(Arrays.asList("李创业", "王天使"), shows(friends, "王天使"));
        ((EditText) invite.findViewById(R.id.et_search)).setText("天使");
        friends.performItemClick(null, 0, 0);
        invite.findViewById(R.id.iv_reusable_right_text).performClick();
        TestEnv.waitToast("邀请已发送");
        assertTrue(invited("G72", "U3"));
        assertFalse(invited("G72", "U2"));

        grid.getChildAt(5).findViewById(R.id.rv_head_img).performClick();
        Activity remove = TestEnv.open(TestEnv.nextStarted(members));
        ListView lv = (ListView) remove.findViewById(R.id.lv_members);
        TestEnv.row(lv, "赵认证");
        // Confirming with nothing selected only toasts and removes no one.
        remove.findViewById(R.id.iv_reusable_right_text).performClick();
        assertEquals("还没有选择成员", ShadowToast.getTextOfLatestToast());
        TestEnv.row(lv, "赵认证").findViewById(R.id.iv_select).performClick();
        remove.findViewById(R.id.iv_reusable_right_text).performClick();
        TestEnv.waitToast("删除成功");
        // Only the selected member U61 leaves G72, and U4F stays.
        assertFalse(member("G72", "U61"));
        assertTrue(member("G72", "U4F"));
        TestEnv.waitFor(50, () -> !TestEnv.texts(lv).contains("赵认证"));
    }

    /** The form's checks, a private group with its password, then invite a friend. */
    @Test
    public void createPrivateGroup() throws Exception {
        MainActivity main = TestEnv.login("13800000001", "abc123");
        Activity create = plus(main, R.id.tv_create_group);
        create.findViewById(R.id.iv_reusable_right_text).performClick();
        // Submitting an empty form toasts that the information is incomplete.
        assertEquals("请将信息补充完整", ShadowToast.getTextOfLatestToast());
        logo(create);
        ((EditText) create.findViewById(R.id.et_name)).setText("并购交流群");
        ((EditText) create.findViewById(R.id.et_details)).setText("并购项目对接");
        create.findViewById(R.id.rl_click_type).performClick();
        ((ListView) TestEnv.popup().getContentView().findViewById(R.id.lv_res_type)).performItemClick(null, 3, 3);
        // Picking position 3 shows 活动群, stored later as type "4".
        assertEquals("活动群", TestEnv.text(create, R.id.tv_type));
        // The switch shows the password row; a group created with it on is stored with public "1".
        create.findViewById(R.id.sb_button).performClick();
        final View pw = create.findViewById(R.id.rl_pw);
        TestEnv.waitFor(50, () -> pw.getVisibility() == View.VISIBLE);
        create.findViewById(R.id.iv_reusable_right_text).performClick();
        // With the switch on, an empty password blocks creation.
        assertEquals("你创建的是私密群,请设置密码", ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.et_password)).setText("2468");
        create.findViewById(R.id.iv_reusable_right_text).performClick();
        // After creating, the invite screen opens and the create screen finishes.
        Activity invite = TestEnv.open(TestEnv.nextStarted(create));
        assertTrue(create.isFinishing());
        Map<String, Object> g = server.store.find("groups", "name", "并购交流群");
        assertEquals(Arrays.asList("并购项目对接", "4", "1", "2468", "U1"), Arrays.asList(g.get("desc"), g.get("type"), g.get("public"), g.get("pwd"), g.get("owner")));
        // The chosen logo must be stored as a non-empty file under TestEnv.FILES.
        assertTrue(new File(TestEnv.FILES, (String) g.get("image")).length() > 0);

        ListView friends = (ListView) invite.findViewById(R.id.lv_list);
        shows(friends, "李创业");
        friends.performItemClick(null, 0, 0);
        invite.findViewById(R.id.iv_reusable_right_text).performClick();
        TestEnv.waitToast("邀请已发送");
        // The friend at position 0, 李创业, is invited to the new group's id as U2.
        assertTrue(invited((String) g.get("id"), "U2"));
    }

    /** Picks the group's logo from the gallery. */
    private static void logo(Activity create) throws Exception {
        create.findViewById(R.id.iv_logo).performClick();
        // The logo is picked through the popup's gallery entry, answered with a picture file.
        TestEnv.popup().getContentView().findViewById(R.id.ll_gallery).performClick();
        Intent asked = shadowOf(create).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, asked.getAction());
        shadowOf(create).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(Device.picture(new File("target/picked/logo.png")))));
    }

    /** A password typed and then switched off again is not sent with the public group. */
    @Test
    public void createPublicGroupAfterTypingAPassword() throws Exception {
        MainActivity main = TestEnv.login("13800000001", "abc123");
        Activity create = plus(main, R.id.tv_create_group);
        logo(create);
        ((EditText) create.findViewById(R.id.et_name)).setText("路演交流群");
        ((EditText) create.findViewById(R.id.et_details)).setText("路演心得");
        // Switching on, typing a password and switching off again stores public "0" and an empty
        // pwd, dropping the typed password.
        create.findViewById(R.id.sb_button).performClick();
        ((EditText) create.findViewById(R.id.et_password)).setText("1357");
        create.findViewById(R.id.sb_button).performClick();
        create.findViewById(R.id.iv_reusable_right_text).performClick();
        // Takes the screen started after submitting before the store is read.
        TestEnv.nextStarted(create);
        Map<String, Object> g = server.store.find("groups", "name", "路演交流群");
        assertEquals(Arrays.asList("0", ""), Arrays.asList(g.get("public"), g.get("pwd")));
    }

    /** My groups, then the groups of one type. */
    @Test
    public void myGroupsByType() throws Exception {
        MainActivity main = TestEnv.login("13800000001", "abc123");
        Activity list = plus(main, R.id.tv_new_group);
        ListView lv = (ListView) list.findViewById(R.id.lv_discover_list);
        List<String> mine = shows(lv, "早期投资交流");
        // Text positions 8 to 11 of the list are the user's groups in this order.
        assertEquals(Arrays.asList("早期投资交流", "聊聊早期项目", "创业者之家", "创业者互助"), mine.subList(8, 12));
        List<String> names = new ArrayList<>();
        // Starts at 1, skipping adapter item 0, so only items from 1 on are read as groups.
        for (int i = 1; i < lv.getAdapter().getCount(); i++) names.add(((GroupList.CtMsGroupInfoAryEntity) lv.getAdapter().getItem(i)).getStrMsGroupName());
        assertTrue(names.contains("孙群主的朋友"));
        // 同城创投会 is not among the user's groups; the invitations test refuses it.
        assertFalse(names.contains("同城创投会"));
        ((GridView) list.findViewById(R.id.gv_list)).performItemClick(null, 0, 0);
        // The first type tile opens the list of 同行群 groups.
        Activity type = TestEnv.open(TestEnv.nextStarted(list));
        assertEquals("同行群", TestEnv.text(type, R.id.tv_reusable_title));
        List<String> rows = shows(type.findViewById(R.id.lv_discover_list), "硬科技投资人");
        // The type list holds groups of that type only, so 创业者之家 is absent.
        assertEquals(Arrays.asList("早期投资交流", "聊聊早期项目", "聊天", "硬科技投资人"), rows.subList(0, 4));
        assertFalse(rows.contains("创业者之家"));
    }

    /** Search, page two, a private group's password (missing, wrong, right). */
    @Test
    public void findAndJoinPrivateGroupOnPageTwo() throws Exception {
        MainActivity main = TestEnv.login("13800000001", "abc123");
        Activity find = plus(main, R.id.tv_find_group);
        EditText search = (EditText) find.findViewById(R.id.et_search);
        search.setText("天使会");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        final ListView lv = (ListView) find.findViewById(R.id.lv_discover_list);
        // The search's first page holds ten groups.
        TestEnv.waitFor(100, () -> lv.getAdapter().getCount() == 10);
        // Scrolls to the last of them and drags the refresh layout to load page two, which adds
        // one group for eleven.
        lv.setSelection(9);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        TestEnv.drag(find.findViewById(R.id.refresh_layout), 400, 100);
        TestEnv.waitFor(100, () -> lv.getAdapter().getCount() == 11);
        View xiamen = TestEnv.row(lv, "天使会·厦门");
        assertTrue(TestEnv.texts(xiamen).contains("加入"));
        xiamen.findViewById(R.id.tv_join).performClick();
        View pop = TestEnv.popup().getContentView();
        // Confirming with no password only toasts; the wrong password "1234" fails and adds no
        // member.
        pop.findViewById(R.id.tv_pop_sure).performClick();
        assertEquals("请输入加群密码", ShadowToast.getTextOfLatestToast());
        ((EditText) pop.findViewById(R.id.et_pop_info)).setText("1234");
        pop.findViewById(R.id.tv_pop_sure).performClick();
        TestEnv.waitToast("加入群组失败");
        assertFalse(member("GA11", "U1"));
        xiamen.findViewById(R.id.tv_join).performClick();
        pop = TestEnv.popup().getContentView();
        ((EditText) pop.findViewById(R.id.et_pop_info)).setText("66&88");
        pop.findViewById(R.id.tv_pop_sure).performClick();
        TestEnv.waitToast("加入群组成功");
        assertTrue(member("GA11", "U1"));
        assertTrue(TestEnv.texts(TestEnv.row(lv, "天使会·厦门")).contains("聊天"));
    }

    /** The system conversation opens the invitations; agree, refuse. */
    @Test
    public void invitations() throws Exception {
        MainActivity main = TestEnv.login("13800000001", "abc123");
        // rb_find opens the messages tab, where the conversation list and the "+" menu live.
        main.findViewById(R.id.rb_find).performClick();
        // A SYSTEM message from SYS to U1 makes the row that opens the invitations.
        RongIMClient.Peer.connect("SYS").send(Conversation.ConversationType.SYSTEM, "U1", TextMessage.obtain("群通知"));
        ListView conversations = (ListView) main.findViewById(R.id.lv_conversation_list);
        TestEnv.tapRow(conversations, "群通知");
        Activity notices = TestEnv.open(TestEnv.nextStarted(main));
        ListView lv = (ListView) notices.findViewById(R.id.lv_notiftions);
        // tv_cancle agrees: U1 joins G4 and the row reads 已同意.
        TestEnv.row(lv, "硬科技投资人").findViewById(R.id.tv_cancle).performClick();
        TestEnv.waitFor(50, () -> member("G4", "U1"));
        TestEnv.waitFor(50, () -> TestEnv.texts(TestEnv.row(lv, "硬科技投资人")).toString().equals("[硬科技投资人, 硬科技投资人邀请您加入群聊, 已同意]"));
        // tv_join refuses: the notice N2 gets flag "0", the row is removed and U1 does not join
        // G5.
        TestEnv.row(lv, "同城创投会").findViewById(R.id.tv_join).performClick();
        TestEnv.waitFor(50, () -> "0".equals(server.store.find("groupNotices", "index", "N2").get("flag")));
        TestEnv.waitFor(50, () -> !TestEnv.texts(lv).contains("同城创投会"));
        assertFalse(member("G5", "U1"));
    }

    /** The messages tab's "+" menu: taps the item and opens the screen it starts. */
    private static Activity plus(MainActivity main, int item) throws Exception {
        // Every group screen reached from the menu goes through the messages tab first.
        main.findViewById(R.id.rb_find).performClick();
        main.findViewById(R.id.iv_add_right).performClick();
        TestEnv.popup().getContentView().findViewById(item).performClick();
        return TestEnv.open(TestEnv.nextStarted(main));
    }

    /** Opens a group of the user's "my groups" list as its chat. */
    private static Activity openChat(MainActivity main, String name) throws Exception {
        Activity list = plus(main, R.id.tv_new_group);
        // The group is found by name in the "my groups" list, so it must be one of the user's
        // groups.
        TestEnv.tapRow((ListView) list.findViewById(R.id.lv_discover_list), name);
        return TestEnv.open(TestEnv.nextStarted(list));
    }

    /** Waits until the view shows the text, and returns what it shows. */
    private static List<String> shows(final View v, final String text) throws Exception {
        // Waits for the text first, so the returned list includes it; the list is read again after
        // the wait.
        TestEnv.waitFor(100, () -> TestEnv.texts(v).contains(text));
        return TestEnv.texts(v);
    }

    private static List<String> kinds(RongIMClient.Peer peer, String group) {
        List<String> out = new ArrayList<>();
        // Object names such as "RC:TxtMsg", in the order the peer holds the messages.
        for (Message m : peer.getMessages(Conversation.ConversationType.GROUP, group)) out.add(m.getObjectName());
        return out;
    }

    /** The app user's IM conversation with the group, or null when it is not in the list. */
    private static Conversation conversation(final String group) throws Exception {
        // Arrays hold the callback's results, since a lambda or inner class can only read
        // effectively final locals.
        final Conversation[] found = new Conversation[1];
        final boolean[] done = new boolean[1];
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            public void onSuccess(List<Conversation> list) {
                // If more than one conversation matches, the last one wins; done is set only on
                // success.
                for (Conversation c : list) if (c.getTargetId().equals(group)) found[0] = c;
                done[0] = true;
            }

            public void onError(RongIMClient.ErrorCode e) {
            }
        });
        // onError leaves done unset, so only a successful reply ends this wait.
        TestEnv.waitFor(10, () -> done[0]);
        return found[0];
    }

    private boolean member(String group, String user) {
        // contains compares whole maps, so the member row must hold exactly group and user.
        return server.store.table("groupMembers").contains(obj("group", group, "user", user));
    }

    private boolean invited(String group, String user) {
        // Any notice for the group and user counts, whatever its flag.
        return server.store.table("groupNotices").stream().anyMatch(n -> group.equals(n.get("group")) && user.equals(n.get("user")));
    }
}
