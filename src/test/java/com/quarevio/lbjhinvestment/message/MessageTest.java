/*
 * Robolectric tests of the messages tab: its plus menu, the conversation list, the contacts list
 * with its header rows, friend requests, and the screens opened from the header rows of both
 * lists. A fresh server per test is kept in server so friendships and requests can be checked in
 * its store after UI actions. messagesTab logs in as U1 and sets main, which contacts needs, so it
 * must run before contacts; fromConversationHeader calls it itself. longTapRow and dialog are
 * package-level so ChatTest shares the long-press dialog handling. Most checks compare a started
 * intent's class name or extras without opening that screen.
 */
package com.quarevio.lbjhinvestment.message;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.quarevio.lbjhinvestment.MainActivity;
import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.TestEnv;
import com.quarevio.lbjhinvestment.utils.SPrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;
import server.LbjhServer;

import static com.quarevio.lbjhinvestment.TestEnv.lists;
import static com.quarevio.lbjhinvestment.TestEnv.popup;
import static com.quarevio.lbjhinvestment.TestEnv.row;
import static com.quarevio.lbjhinvestment.TestEnv.started;
import static com.quarevio.lbjhinvestment.TestEnv.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The messages tab and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    /**
     * Fresh per test; friends and find read its store to prove the UI's changes reached the
     * server.
     */
    private LbjhServer server;
    private MainActivity main;

    @Before
    public void stands() throws Exception {
        server = TestEnv.server();
    }

    /** Logs in as U1 and opens the messages tab (the third tab). */
    private void messagesTab() throws Exception {
        main = TestEnv.login("13800000001", "abc123");
        main.findViewById(R.id.rb_find).performClick();
        TestEnv.waitFor(100, () -> true);
    }

    static void longTapRow(ListView lv, String text) throws Exception {
        // The row's position comes from getPositionForView, so header rows count as they do in a
        // real long press; the list's long-click listener is then called directly with that
        // position and its id.
        View v = row(lv, text);
        int pos = lv.getPositionForView(v);
        lv.getOnItemLongClickListener().onItemLongClick(lv, v, pos, lv.getItemIdAtPosition(pos));
    }

    /** The delete / pin / copy dialog, once it shows. */
    static android.app.Dialog dialog() throws Exception {
        // A dialog counts only once it is showing and holds tv_delete, so another dialog shown
        // earlier is not mistaken for this one.
        TestEnv.waitFor(100, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete) != null);
        return ShadowDialog.getLatestDialog();
    }

    private ListView contacts() throws Exception {
        // Selecting the contacts button moves the tab's pager to page 1, as
        // plusMenuOpensItsScreens checks.
        main.findViewById(R.id.message_rb1).performClick();
        return (ListView) main.findViewById(R.id.contact_list);
    }

    private boolean friends(String a, String b) {
        // Looks only at a's friend list; the tests call it in both directions to check both sides.
        for (Map<String, Object> f : server.store.friendsOf(a)) if (b.equals(f.get("id"))) return true;
        return false;
    }

    private static void click(final Activity a, final int id) throws Exception {
        TestEnv.waitFor(100, () -> a.findViewById(id) != null && a.findViewById(id).isShown());
        a.findViewById(id).performClick();
    }

    @Test
    public void plusMenuOpensItsScreens() throws Exception {
        messagesTab();
        int[] entries = {R.id.tv_sweep, R.id.tv_new_chatting, R.id.tv_new_group, R.id.tv_find_group, R.id.tv_create_group};
        String[] screens = {"investment.InvMipcaCaptureActivity", "fragment.message.ChattingFirendActivity",
                "fragment.message.group.GroupListActivity", "fragment.message.group.GroupSearchActivity",
                "fragment.message.group.CreateGroupActivity"};
        // An entry tap dismisses the popup, which is asserted, so the plus button is tapped again
        // on each round. The five entries must open the five screens in array order.
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(R.id.iv_add_right).performClick();
            PopupWindow pop = popup();
            assertTrue(pop.isShowing());
            pop.getContentView().findViewById(entries[i]).performClick();
            assertFalse(pop.isShowing());
            assertEquals("com.quarevio.lbjhinvestment." + screens[i], TestEnv.nextStarted(main).getComponent().getClassName());
        }
        contacts();
        assertEquals(1, ((android.support.v4.view.ViewPager) main.findViewById(R.id.message_viewpager)).getCurrentItem());
    }

    @Test
    public void conversationsOpenDeleteAndPin() throws Exception {
        // Three conversations exist before the tab opens: private ones from U2 and U13 and a
        // system one.
        RongIMClient.Peer.connect("U2").send(Conversation.ConversationType.PRIVATE, "U1", TextMessage.obtain("投资人你好"));
        RongIMClient.Peer.connect("U13").send(Conversation.ConversationType.PRIVATE, "U1", TextMessage.obtain("周末见"));
        RongIMClient.Peer.connect("SYS").send(Conversation.ConversationType.SYSTEM, "U1", TextMessage.obtain("群邀请"));
        messagesTab();
        // the friend list has come back (its names cached) before the group's message redraws the conversations
        final ListView friends = (ListView) main.findViewById(R.id.contact_list);
        TestEnv.waitFor(100, () -> friends.getAdapter().getCount() > friends.getHeaderViewsCount());
        RongIMClient.Peer.connect("U2").send(Conversation.ConversationType.GROUP, "G1", TextMessage.obtain("群里好"));
        // The conversation list takes group G1's title from this preference, as the group chat's
        // "title" extra checks below.
        SPrefUtils.put(main, "groupG1name", "早期投资交流");
        final ListView lv = (ListView) main.findViewById(R.id.lv_conversation_list);
        row(lv, "群里好"); // the group's message re-sorts the list before a row is tapped (the tap's answer reads the row's position)
        // the friend's name comes from the contacts' cache; the last message and the unread count from the IM
        View u2 = row(lv, "李创业");
        assertTrue(TestEnv.texts(u2).contains("投资人你好"));
        // The "1" in the row is the unread count for the single message U2 sent.
        assertTrue(TestEnv.texts(u2).contains("1"));
        // a friend whose contact row was never drawn (the contacts list shows its first friend only)
        assertTrue(TestEnv.texts(row(lv, "何新友")).contains("周末见"));
        // A tapped conversation opens the screen for its type: private chat with id and title,
        // group chat with the stored group name, and the notice screen for the system one.
        tapRow(lv, "投资人你好");
        Intent chat = started(main, com.quarevio.lbjhinvestment.fragment.message.RongChattingActivity.class);
        assertEquals("U2", chat.getStringExtra("id"));
        assertEquals("李创业", chat.getStringExtra("title"));
        tapRow(lv, "群里好");
        chat = started(main, com.quarevio.lbjhinvestment.fragment.message.group.GroupChattingActivity.class);
        assertEquals("早期投资交流", chat.getStringExtra("title"));
        tapRow(lv, "群邀请");
        started(main, com.quarevio.lbjhinvestment.fragment.message.group.GroupNotfitionActivity.class);

        // pin the private one to the top, then delete the system one
        longTapRow(lv, "投资人你好");
        dialog().findViewById(R.id.tv_hate).performClick();
        // Child 0 is the list's header, so a pinned conversation shows first at child 1.
        TestEnv.waitFor(100, () -> TestEnv.texts(lv.getChildAt(1)).contains("投资人你好"));
        longTapRow(lv, "群邀请");
        dialog().findViewById(R.id.tv_delete).performClick();
        final List<Conversation>[] im = new List[1];
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            public void onSuccess(List<Conversation> c) { im[0] = c; }
            public void onError(RongIMClient.ErrorCode e) { }
        });
        // Four conversations less the deleted system one leave 3 in the IM, and the list's adapter
        // count of 4 includes its header. The pinned U2 conversation must be first and marked top.
        TestEnv.waitFor(100, () -> im[0] != null && lv.getAdapter().getCount() == 4);
        assertEquals(3, im[0].size());
        assertEquals("U2", im[0].get(0).getTargetId());
        assertTrue(im[0].get(0).isTop());
    }

    @Test
    public void contactsSearchHeaderRowsAndDelete() throws Exception {
        messagesTab();
        final ListView lv = contacts();
        // Both friends are drawn before searching; "李" must filter the adapter down to two
        // entries, one of them 李创业.
        row(lv, "郑旧友");
        row(lv, "李创业");
        ((android.widget.EditText) main.findViewById(R.id.message_search)).setText("李");
        TestEnv.waitFor(100, () -> lv.getAdapter().getCount() == 2);
        assertTrue(lists(lv, "李创业"));
        ((android.widget.EditText) main.findViewById(R.id.message_search)).setText("");

        tapRow(lv, "李创业");
        assertEquals("U2", started(main, com.quarevio.lbjhinvestment.fragment.message.RongChattingActivity.class).getStringExtra("id"));
        // Each header row opens its own screen, in array order; the helping-hand row opens the
        // one-to-one chat screen.
        int[] heads = {R.id.new_friends_layout, R.id.contact_ct_helping_hand_layout, R.id.new_groupchat_layout,
                R.id.contact_official_layout, R.id.near_people_layout};
        String[] screens = {"ChatFriendActivity", "RongChattingActivity", "group.GroupListActivity",
                "MessageOfficialActivity", "MessageAddFriendActivity"};
        for (int i = 0; i < heads.length; i++) {
            lv.findViewById(heads[i]).performClick();
            assertEquals("com.quarevio.lbjhinvestment.fragment.message." + screens[i], TestEnv.nextStarted(main).getComponent().getClassName());
        }

        // A long press on a friend asks in a popup for confirmation. Confirming must drop the row
        // and remove U12 from both sides' friend lists while other friends stay.
        longTapRow(lv, "郑旧友");
        PopupWindow pop = popup();
        assertTrue(TestEnv.texts(pop.getContentView()).contains("确定解除与郑旧友的好友关系?"));
        pop.getContentView().findViewById(R.id.tv_tip_sure).performClick();
        TestEnv.waitFor(100, () -> !lists(lv, "郑旧友") && lists(lv, "李创业"));
        assertFalse(friends("U1", "U12"));
        assertFalse(friends("U12", "U1"));
    }

    @Test
    public void friendRequestsAcceptRefuseClear() throws Exception {
        messagesTab();
        final ListView contacts = contacts();
        contacts.findViewById(R.id.new_friends_layout).performClick();
        Activity requests = TestEnv.open(TestEnv.nextStarted(main));
        ListView lv = (ListView) requests.findViewById(R.id.lv_chat);
        // Both rows are taken before any tap, so the views checked are the same ones clicked.
        final View accept = row(lv, "周申请"), refuse = row(lv, "吴附近");
        assertTrue(TestEnv.texts(accept).contains("你好，想加个好友"));
        accept.findViewById(R.id.bt_yes).performClick();
        TestEnv.waitFor(100, () -> accept.findViewById(R.id.tv_state1).getVisibility() == View.VISIBLE);
        refuse.findViewById(R.id.bt_no).performClick();
        TestEnv.waitFor(100, () -> refuse.findViewById(R.id.tv_state2).getVisibility() == View.VISIBLE);
        // Accepting 周申请 makes U1 and U10 friends both ways; refusing 吴附近 (U11) adds no friendship
        // and sets request FR2's state to "-1".
        assertTrue(friends("U1", "U10") && friends("U10", "U1"));
        assertFalse(friends("U1", "U11"));
        assertEquals("-1", server.store.find("friendRequests", "index", "FR2").get("state"));

        // The right-hand title button clears every request: the toast shows, the list empties and
        // the store keeps no request to U1.
        requests.findViewById(R.id.iv_reusable_right_text).performClick();
        TestEnv.waitFor(100, () -> "清除成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        TestEnv.waitFor(100, () -> lv.getAdapter().getCount() == 0);
        assertEquals(null, server.store.find("friendRequests", "to", "U1"));
        requests.onBackPressed();
        // Back on the contacts list, the friend accepted above must now be a row.
        row(contacts, "周申请");
    }

    private Activity fromConversationHeader(int id) throws Exception {
        messagesTab();
        ListView lv = (ListView) main.findViewById(R.id.lv_conversation_list);
        // The conversation list's header rows lead to the mentions, comments and likes screens.
        lv.findViewById(id).performClick();
        return TestEnv.open(TestEnv.nextStarted(main));
    }

    private static void opensDynamic(Activity a, ListView lv, String text, String dynamic) throws Exception {
        tapRow(lv, text);
        // Tapping a row opens the dynamic's detail screen with its id in strDynamicId.
        assertEquals(dynamic, started(a, com.quarevio.lbjhinvestment.investment.invdymic.InvDymicDetailActivity.class).getStringExtra("strDynamicId"));
    }

    @Test
    public void mentionsOfMe() throws Exception {
        Activity a = fromConversationHeader(R.id.rl_click_atten_me);
        ListView lv = (ListView) a.findViewById(R.id.lv_list);
        assertTrue(TestEnv.texts(row(lv, "李创业")).contains("云帆新版本上线，感谢@张投资 的建议"));
        opensDynamic(a, lv, "李创业", "D1");
    }

    @Test
    public void commentsToMe() throws Exception {
        Activity a = fromConversationHeader(R.id.rl_click_comments);
        ListView lv = (ListView) a.findViewById(R.id.lv_list);
        List<String> texts = TestEnv.texts(row(lv, "王天使"));
        // Each text appears once in the row, so the comment and the comment it answers are not
        // drawn twice.
        assertEquals(1, java.util.Collections.frequency(texts, "同感，团队很扎实"));
        assertEquals(1, java.util.Collections.frequency(texts, "今天的路演很精彩"));
        opensDynamic(a, lv, "王天使", "D3");
    }

    @Test
    public void likesToMe() throws Exception {
        Activity a = fromConversationHeader(R.id.rl_click_zan);
        ListView lv = (ListView) a.findViewById(R.id.lv_zambia_list);
        View r = row(lv, "李创业");
        assertTrue(TestEnv.texts(r).contains("今天的路演很精彩"));
        // The name opens that user's profile, with fid=U2 at the end of mParam; the rest of the
        // row opens dynamic D3.
        r.findViewById(R.id.tv_name).performClick();
        assertTrue(started(a, com.quarevio.lbjhinvestment.investment.InvMainWebViewActivity.class).getStringExtra("mParam").endsWith("fid=U2"));
        r.performClick();
        assertEquals("D3", TestEnv.nextStarted(a).getStringExtra("strDynamicId"));
    }

    @Test
    public void nearbyPeople() throws Exception {
        messagesTab();
        contacts().findViewById(R.id.near_people_layout).performClick();
        Activity a = TestEnv.open(TestEnv.nextStarted(main));
        ListView lv = (ListView) a.findViewById(R.id.lv_people_nearby);
        row(lv, "吴附近");
        // The first row's first text is 郑旧友, and its third text is a distance under one kilometre,
        // such as "0.35km".
        assertEquals("郑旧友", TestEnv.texts(lv.getChildAt(0)).get(0));
        assertTrue(TestEnv.texts(lv.getChildAt(0)).get(2).matches("0\\.\\d+km"));
        tapRow(lv, "吴附近");
        assertTrue(started(a, com.quarevio.lbjhinvestment.investment.InvMainWebViewActivity.class).getStringExtra("mParam").endsWith("fid=U11"));
    }

    @Test
    public void scanResultScreen() throws Exception {
        messagesTab();
        main.findViewById(R.id.iv_add_right).performClick();
        popup().getContentView().findViewById(R.id.tv_sweep).performClick();
        com.quarevio.lbjhinvestment.investment.InvMipcaCaptureActivity scan = TestEnv.open(TestEnv.nextStarted(main));
        // TestEnv.scan hands the decoded text to the capture fragment; the result screen started
        // for it must show the same text.
        TestEnv.scan(scan.getSupportFragmentManager().findFragmentByTag("MipcaCapture"), "HELLO-42");
        Activity result = TestEnv.open(started(scan, com.quarevio.lbjhinvestment.fragment.message.ErrorORcodeActivity.class));
        assertEquals("HELLO-42", TestEnv.text(result, R.id.tv_code));
    }

    @Test
    public void officialServicePage() throws Exception {
        messagesTab();
        contacts().findViewById(R.id.contact_official_layout).performClick();
        Activity a = TestEnv.open(TestEnv.nextStarted(main));
        assertTrue(TestEnv.texts(a.getWindow().getDecorView()).contains("小帮客服"));
        android.webkit.WebView web = (android.webkit.WebView) a.findViewById(R.id.wb_official);
        // The official page is checked only by the prefix of the URL its WebView last loaded.
        assertTrue(org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl().startsWith("http://www.sobot.com/chat/h5/"));
    }

    @Test
    public void pickFriendToChat() throws Exception {
        messagesTab();
        main.findViewById(R.id.iv_add_right).performClick();
        popup().getContentView().findViewById(R.id.tv_new_chatting).performClick();
        Activity pick = TestEnv.open(TestEnv.nextStarted(main));
        // Picking a friend opens the chat screen with that friend's id and name as its id and
        // title.
        tapRow((ListView) pick.findViewById(R.id.contact_list), "李创业");
        Intent chat = started(pick, com.quarevio.lbjhinvestment.fragment.message.RongChattingActivity.class);
        assertEquals("U2", chat.getStringExtra("id"));
        assertEquals("李创业", chat.getStringExtra("title"));
    }
}
