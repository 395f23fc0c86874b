/*
 * Robolectric tests of the one-to-one chat between U1 and U2, where U2 is driven from the test
 * through a RongIMClient.Peer connected in the @Before method. Messages the peer sends show up in
 * the open chat, and what the screen sends is read back on the peer's side. fromU1 keeps the
 * peer's received messages from U1, and atU2 waits for a given count and returns the last one.
 * openChat sets the chat and lv fields that the pick helper and most assertions use, so it must
 * run first; chatIntent alone gives the intent for a test that builds the activity through its own
 * controller. Pictures come from Device, and the picker and camera are answered through the
 * started intents' results.
 */
package com.quarevio.lbjhinvestment.message;

import com.quarevio.lbjhinvestment.Device;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.quarevio.lbjhinvestment.MainActivity;
import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.TestEnv;
import com.quarevio.lbjhinvestment.fragment.message.RongChattingActivity;
import com.quarevio.lbjhinvestment.utils.ToolCameraImage.ToolCamera;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import static com.quarevio.lbjhinvestment.TestEnv.row;
import static com.quarevio.lbjhinvestment.TestEnv.started;
import static com.quarevio.lbjhinvestment.TestEnv.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The private chat with U2, who is a Peer of the IM stand-in, and the viewer a text opens. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /**
     * A new peer per test; tests count only what it received from U1, never what it sent.
     */
    private RongIMClient.Peer u2;
    private Activity chat;
    private ListView lv;

    @Before
    public void stands() throws Exception {
        // The server is started for login and contacts but not kept, since these tests check IM
        // state rather than store rows.
        TestEnv.server();
        u2 = RongIMClient.Peer.connect("U2");
    }

    /** From the messages tab's contacts, the intent of the chat with 李创业. */
    private Intent chatIntent() throws Exception {
        MainActivity main = TestEnv.login("13800000001", "abc123");
        // The chat is reached as a user would: the messages tab, then the contacts page, then the
        // friend's row.
        main.findViewById(R.id.rb_find).performClick();
        main.findViewById(R.id.message_rb1).performClick();
        tapRow((ListView) main.findViewById(R.id.contact_list), "李创业");
        return started(main, RongChattingActivity.class);
    }

    private void openChat() throws Exception {
        chat = TestEnv.open(chatIntent());
        lv = (ListView) chat.findViewById(R.id.lv_message);
    }

    private List<Message> fromU1() {
        List<Message> in = new java.util.ArrayList<>();
        // The conversation also holds the peer's own sends, such as "在吗"; keeping only RECEIVE
        // messages stops them from shifting the counts.
        for (Message m : u2.getMessages(Conversation.ConversationType.PRIVATE, "U1")) {
            if (m.getMessageDirection() == Message.MessageDirection.RECEIVE) in.add(m);
        }
        return in;
    }

    /** The last message U2 received from U1 once there are n. */
    private Message atU2(final int n) throws Exception {
        // n is 1-based: atU2(2) waits for two received messages and returns the second. The list
        // is rebuilt after the wait because fromU1 makes a new list on each call.
        TestEnv.waitFor(100, () -> fromU1().size() == n);
        return fromU1().get(n - 1);
    }

    @Test
    public void textEmojiLiveTopicCopyDeleteAndViewer() throws Exception {
        // Sent before the chat opens, so the screen must load it as history rather than as a live
        // arrival.
        u2.send(Conversation.ConversationType.PRIVATE, "U1", TextMessage.obtain("在吗"));
        openChat();
        assertTrue(TestEnv.texts(chat.getWindow().getDecorView()).contains("与李创业聊天"));
        row(lv, "在吗");

        // The emoji panel opens asynchronously; the first grid item is inserted into the input.
        // Its exact text is not asserted, only that it is not empty.
        chat.findViewById(R.id.iv_emoji).performClick();
        TestEnv.waitFor(100, () -> chat.findViewById(R.id.rl_emoji).isShown());
        GridView grid = (GridView) chat.findViewById(R.id.Emoji_GridView);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        EditText et = (EditText) chat.findViewById(R.id.et_message);
        String emoji = et.getText().toString();
        assertFalse(emoji.isEmpty());
        et.append("你好");
        // The keyboard's send action sends the input, so the peer's first received message must be
        // the emoji followed by the typed text.
        et.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals(emoji + "你好", ((TextMessage) atU2(1).getContent()).getContent());
        row(lv, emoji + "你好");

        u2.send(Conversation.ConversationType.PRIVATE, "U1", TextMessage.obtain("刚看到"));
        row(lv, "刚看到");
        TestEnv.otherApp(chat).sendBroadcast(new Intent("com.quarevio.ralvitia.fragment.message.receive")); // not taken
        ShadowLooper.idleMainLooper();
        // A TextMessage whose content is JSON and whose extra is "RC:TopicMsg" is drawn as a topic
        // invitation row. Tapping its topic area opens TopicDetailActivity with strTopicID "TP1"
        // under the extra key "tipicID".
        TextMessage topic = TextMessage.obtain("{\"strTopicID\":\"TP1\",\"strTopicCmt\":\"聊聊AI\",\"strSendName\":\"李创业\"}");
        topic.setExtra("RC:TopicMsg");
        u2.send(Conversation.ConversationType.PRIVATE, "U1", topic);
        row(lv, "李创业邀请你参与讨论").findViewById(R.id.ll_topic).performClick();
        assertEquals("TP1", started(chat, com.quarevio.lbjhinvestment.investment.topic.TopicDetailActivity.class).getStringExtra("tipicID"));

        // Tapping the received bubble opens the detail viewer with the same text; tapping the
        // viewer's root view finishes it.
        row(lv, "在吗").findViewById(R.id.tv_recrived).performClick();
        Activity viewer = TestEnv.open(started(chat, com.quarevio.lbjhinvestment.fragment.message.MessageDetailsActivity.class));
        assertEquals("在吗", TestEnv.text(viewer, R.id.tv_message_details));
        viewer.findViewById(R.id.ll_root).performClick();
        assertTrue(viewer.isFinishing());

        // In this dialog the tv_hate item copies the bubble's text to the clipboard; the same long
        // press then offers delete.
        row(lv, "在吗").findViewById(R.id.tv_recrived).performLongClick();
        MessageTest.dialog().findViewById(R.id.tv_hate).performClick();
        assertEquals("在吗", ((ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        row(lv, "在吗").findViewById(R.id.tv_recrived).performLongClick();
        MessageTest.dialog().findViewById(R.id.tv_delete).performClick();
        TestEnv.waitFor(100, () -> !TestEnv.lists(lv, "在吗"));
        // A one-element array holds the callback's result so the anonymous class can assign it.
        final List<Message>[] left = new List[1];
        RongIMClient.getInstance().getLatestMessages(Conversation.ConversationType.PRIVATE, "U2", 20, new RongIMClient.ResultCallback<List<Message>>() {
            public void onSuccess(List<Message> m) { left[0] = m; }
            public void onError(RongIMClient.ErrorCode e) { }
        });
        TestEnv.waitFor(100, () -> left[0] != null);
        // Four messages were exchanged (在吗, the emoji text, 刚看到 and the topic); deleting 在吗 leaves
        // 3, which shows the delete reached the IM store and not only the list.
        assertEquals(3, left[0].size());
    }

    /**
     * item is the extension grid position: 0 is the picker and 1 the camera, as the tests below
     * use them. The request is started for a result, so it is read with
     * getNextStartedActivityForResult.
     */
    private void pick(int item, Intent answer) throws Exception {
        chat.findViewById(R.id.iv_add).performClick();
        GridView gv = (GridView) chat.findViewById(R.id.gv_extend);
        gv.performItemClick(gv.getChildAt(item), item, item);
        Intent asked = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, asked.getAction());
        shadowOf(chat).receiveResult(asked, Activity.RESULT_OK, answer);
    }

    @Test
    public void imagesFromPickerAndCameraOnlyJpgPng() throws Exception {
        openChat();
        File dir = chat.getCacheDir();
        // A gif is refused with the jpg/png-only toast and nothing reaches the peer, so the jpg
        // below is the peer's first message.
        pick(0, new Intent().setData(Uri.fromFile(Device.picture(new File(dir, "anim.gif")))));
        assertEquals("仅支持jpg/png格式文件", ShadowToast.getTextOfLatestToast());
        File jpg = Device.picture(new File(dir, "photo.jpg"));
        pick(0, new Intent().setData(Uri.fromFile(jpg)));
        assertEquals(Uri.fromFile(jpg), ((ImageMessage) atU2(1).getContent()).getRemoteUri());

        Device.gallery();
        chat.findViewById(R.id.iv_add).performClick();
        GridView gv = (GridView) chat.findViewById(R.id.gv_extend);
        gv.performItemClick(gv.getChildAt(1), 1, 1);
        Intent camera = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
        // The camera result carries no data, so the photo is written to
        // ToolCamera.mCurrentPhotoFile, the path the screen reads when RESULT_OK comes back.
        Device.picture(ToolCamera.mCurrentPhotoFile);
        shadowOf(chat).receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals(Uri.fromFile(ToolCamera.mCurrentPhotoFile), ((ImageMessage) atU2(2).getContent()).getRemoteUri());

        // Both image messages are rows; child 0 is the jpg sent first, and tapping its picture
        // opens the preview with that Uri as the first URL.
        TestEnv.waitFor(100, () -> lv.getChildCount() == 2);
        lv.getChildAt(0).findViewById(R.id.iv_send).performClick();
        Intent preview = started(chat, com.quarevio.lbjhinvestment.fragment.home.imagepreview.ImagePagerActivity.class);
        assertEquals(Uri.fromFile(jpg).toString(), preview.getStringArrayListExtra("image_urls").get(0));
    }

    private void press(View voice, long ms) throws Exception {
        // The down event starts the recording, then the looper clock and the wall clock both move
        // on by ms, so the press lasts ms on either clock; performClick ends it.
        voice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
        Thread.sleep(ms);
        voice.performClick();
    }

    /** The chat is closed before its send has come back: the message still goes, and its late answer finds no screen. */
    @Test
    public void leavingBeforeTheSendComesBack() throws Exception {
        // The controller is built directly so the test can run pause, stop and destroy right after
        // sending.
        ActivityController<RongChattingActivity> c = Robolectric.buildActivity(RongChattingActivity.class, chatIntent()).setup();
        EditText et = (EditText) c.get().findViewById(R.id.et_message);
        et.setText("先走了");
        et.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // The screen is destroyed before the send result can arrive; the peer must still receive
        // the text, and the late result must not fail the test.
        c.pause().stop().destroy();
        assertEquals("先走了", ((TextMessage) atU2(1).getContent()).getContent());
    }

    @Test
    public void voiceClipUnderOneSecondRefused() throws Exception {
        openChat();
        // The voice icon switches the input to the press-to-talk view, which must then be shown.
        chat.findViewById(R.id.iv_voice).performClick();
        View voice = chat.findViewById(R.id.tv_voice);
        assertTrue(voice.isShown());
        // A 100 ms press is refused with the too-short toast.
        press(voice, 100);
        assertEquals("时间太短", ShadowToast.getTextOfLatestToast());
        press(voice, 2100);
        VoiceMessage clip = (VoiceMessage) atU2(1).getContent();
        // A 2100 ms press gives a clip of at least 2 seconds.
        assertTrue(clip.getDuration() >= 2);
        // Exactly one received message shows the 100 ms press sent nothing.
        assertEquals(1, fromU1().size());
    }
}
