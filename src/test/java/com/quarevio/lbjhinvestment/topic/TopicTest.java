package com.quarevio.lbjhinvestment.topic;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.TestEnv;
import com.quarevio.lbjhinvestment.investment.topic.TopicListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** D5-D9: topics, from the circle tab's topic tile. */
@RunWith(RobolectricTestRunner.class)
public class TopicTest {

    private Store store;

    @Before
    public void stands() throws Exception {
        store = TestEnv.server().store;
    }

    /** D5: the list pages on; a search narrows it and is kept in the history, which repeats it. */
    @Test
    public void listPagesAndSearches() throws Exception {
        final TopicListActivity list = openList();
        final ListView lv = (ListView) list.findViewById(R.id.lv_discover_list);
        final int all = store.table("topics").size();
        assertTrue(all > 12);
        assertEquals(12, lv.getAdapter().getCount());
        assertTrue(TestEnv.texts(lv).contains("早期项目估值怎么谈？"));
        lv.setSelection(11);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return lv.getLastVisiblePosition() == 11;
            }
        });
        View refresh = list.findViewById(R.id.refresh_layout);
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 500, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 100, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, 100, 0));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return lv.getAdapter().getCount() == all;
            }
        });

        final EditText search = (EditText) list.findViewById(R.id.tv_search);
        search.setText("区块链");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return lv.getAdapter().getCount() == 1;
            }
        });
        assertTrue(TestEnv.texts(lv).contains("区块链创业还有机会吗？"));
        list.findViewById(R.id.iv_init).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return lv.getAdapter().getCount() == 12;
            }
        });
        search.performClick();
        ListView history = (ListView) list.findViewById(R.id.lv_search);
        assertEquals(View.VISIBLE, history.getVisibility());
        assertEquals("区块链", history.getAdapter().getItem(0));
        history.performItemClick(history.getAdapter().getView(0, null, history), 0, 0);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return lv.getAdapter().getCount() == 1;
            }
        });
        assertEquals("区块链", search.getText().toString());
    }

    private TopicListActivity openList() throws Exception {
        Activity main = TestEnv.login("13800000001", "abc123");
        main.findViewById(R.id.rb_me).performClick();
        main.findViewById(R.id.ll_right_up).performClick();
        final TopicListActivity list = TestEnv.open(TestEnv.nextStarted(main));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ((ListView) list.findViewById(R.id.lv_discover_list)).getAdapter().getCount() > 0;
            }
        });
        return list;
    }

    private static void waitFor(Callable<Boolean> done) throws Exception {
        TestEnv.waitFor(50, done);
    }
}
