/*
 * Tests the two live rooms: the host's push room, reached by clicking the user's own live roadshow
 * in the public list, and the viewer's watch room with its chat fragment, reached from the invited
 * list. The host test rewrites the record's end time before opening the room so the countdown can
 * be checked, then exits and checks the record's live state and members. The chat test connects a
 * second client as U2 before entering. It sends text, emoji, voice and image messages, reads them
 * back on U2's side, then has U2 send one that must appear in the list. count() waits for an exact
 * number of message rows.
 */
package com.quarevio.lbjhinvestment.video;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.quarevio.lbjhinvestment.MainActivity;
import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.TestEnv;
import com.quarevio.lbjhinvestment.fragment.video.VideoFragment;
import com.quarevio.lbjhinvestment.investment.videopro.ChattingRoomFragment;
import com.quarevio.lbjhinvestment.investment.videopro.VideoPushRoomActivity;
import com.quarevio.lbjhinvestment.investment.videopro.VideoRoomActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The host room (own roadshow from the public list) and the chat room (invited roadshow's watch room). */
@RunWith(RobolectricTestRunner.class)
public class RoadshowRoomTest {

    private MainActivity main;

    @Before
    public void login() throws Exception {
        TestEnv.server();
        main = TestEnv.login("13800000001", "abc123");
    }

    @Test
    public void hostRoomJoinTabsCountdownExit() throws Exception {
        VideoFragment f = Rs.tab(main, 0);
        ListView list = Rs.list(f, 0);
        // Clicking a roadshow that this user hosts starts the push room rather than the watch
        // room.
        Rs.click(list, Rs.row(list, "主持的直播"));
        Intent intent = TestEnv.nextStarted(main);
        assertEquals(VideoPushRoomActivity.class.getName(), intent.getComponent().getClassName());
        // The roadshow ends 40 s from now.
        final Map<String, Object> r8 = Rs.show("R8");
        // Written into the record before the room is opened, so the room loads the new end time.
        r8.put("end", new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 40000)));
        final VideoPushRoomActivity room = TestEnv.open(intent);
        // Entering must add U1 to members and set live to 1.
        TestEnv.waitFor(100, RoadshowListTest.shown(r8, "members", "U1"));
        assertEquals(1, ((Number) r8.get("live")).intValue());
        TestEnv.waitFor(100, new Callable<Boolean>() {
            public Boolean call() {
                List<String> t = TestEnv.texts(room.getWindow().getDecorView());
                return t.contains("主持的直播的路演简介") && t.contains("1/2");
            }
        });
        assertTrue(Rs.find(room.getSupportFragmentManager(), ChattingRoomFragment.class).isAdded());

        // The host never reports the window shown, which the chronometer waits for to tick.
        room.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
        // After the shoot button is pressed, the loop advances the clock one second at a time, up
        // to 12 steps, until the end warning shows.
        room.findViewById(R.id.click_to_shoot).performClick();
        final TextView willFinish = (TextView) room.findViewById(R.id.tv_will_finish);
        for (int s = 0; s < 12 && willFinish.getVisibility() != View.VISIBLE; s++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        // The end is 40 s away and the warning reads 30S, so it appears after about ten one-second
        // steps, within the 12 allowed.
        assertEquals("距结束还有\n30S", willFinish.getText().toString());

        // Back asks for confirmation; confirming ends the live, so live becomes 2, the room
        // finishes and members is emptied.
        room.onBackPressed();
        TestEnv.popup().getContentView().findViewById(R.id.tv_tip_sure).performClick();
        TestEnv.waitFor(100, new Callable<Boolean>() {
            public Boolean call() {
                return ((Number) r8.get("live")).intValue() == 2;
            }
        });
        assertTrue(room.isFinishing());
        assertTrue(((List<?>) r8.get("members")).isEmpty());
    }

    @Test
    public void chatRoomTextEmojiVoiceImageAndPeer() throws Exception {
        // U2 connects as a separate client before U1 enters, so every message U1 sends to chat
        // room CRR4 can be read on U2's side.
        RongIMClient.Peer u2 = RongIMClient.Peer.connect("U2");
        VideoFragment f = Rs.tab(main, 1);
        AdapterView<?> grid = Rs.list(f, 1);
        Rs.click(grid, Rs.row(grid, "云帆内部路演"));
        VideoRoomActivity room = TestEnv.open(TestEnv.nextStarted(main));
        View chat = Rs.find(room.getSupportFragmentManager(), ChattingRoomFragment.class).getView();
        final ListView messages = (ListView) chat.findViewById(R.id.lv_message);
        EditText et = (EditText) chat.findViewById(R.id.et_message);

        et.setText("大家好");
        // The keyboard's send action sends the text, which must give exactly one row.
        et.onEditorAction(EditorInfo.IME_ACTION_SEND);
        count(messages, 1);
        chat.findViewById(R.id.iv_emoji).performClick();
        // The emoji panel opens with a delay, so the clock is advanced before its visibility is
        // checked.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, chat.findViewById(R.id.rl_emoji).getVisibility());
        AdapterView<?> emojis = (AdapterView<?>) chat.findViewById(R.id.Emoji_GridView);
        // Tapping the first emoji puts it into the input; its text is kept to compare with what U2
        // receives.
        Rs.click(emojis, 0);
        String emoji = et.getText().toString();
        assertTrue(emoji.length() > 0);
        et.onEditorAction(EditorInfo.IME_ACTION_SEND);
        count(messages, 2);
        // count(messages, 3) after the voice message proves this broadcast added no row.
        TestEnv.otherApp(room).sendBroadcast(new Intent("com.quarevio.ralvitia.fragment.message.receive")); // not taken
        ShadowLooper.idleMainLooper();

        chat.findViewById(R.id.iv_voice).performClick();
        View talk = chat.findViewById(R.id.tv_voice);
        // The touch goes down on the talk view and is held for over a second to record a clip; the
        // click that follows ends it, and the clip is sent as the third row.
        talk.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));
        Thread.sleep(1100);
        talk.performClick();
        count(messages, 3);

        chat.findViewById(R.id.iv_add).performClick();
        // The first extension entry starts a picker for a result; handing back a file URI sends it
        // as an image, the fourth row.
        Rs.click((AdapterView<?>) chat.findViewById(R.id.gv_extend), 0);
        shadowOf(room).receiveResult(shadowOf(room).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(CreateRoadshowTest.file("chat.png", new byte[]{1}))));
        count(messages, 4);

        // U2's copies for CRR4 must come in send order: two texts, then one voice and one image
        // message, told apart by object name.
        List<Message> got = u2.getMessages(Conversation.ConversationType.CHATROOM, "CRR4");
        assertEquals("大家好", ((TextMessage) got.get(0).getContent()).getContent());
        assertEquals(emoji, ((TextMessage) got.get(1).getContent()).getContent());
        assertEquals("RC:VcMsg", got.get(2).getObjectName());
        assertEquals("RC:ImgMsg", got.get(3).getObjectName());

        // U2's message must arrive as the fifth row, at index 4.
        u2.send(Conversation.ConversationType.CHATROOM, "CRR4", TextMessage.obtain("欢迎各位"));
        count(messages, 5);
        assertTrue(TestEnv.texts(Rs.rowView(messages, 4)).contains("欢迎各位"));
        u2.disconnect();
    }

    /**
     * Polls until the adapter holds exactly n rows, so an extra row does not satisfy it.
     */
    private static void count(final ListView list, final int n) throws Exception {
        TestEnv.waitFor(100, new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getCount() == n;
            }
        });
    }
}
