/*
 * Tests the topic screens: the topic list with paging, search and history, posting a topic, and a
 * topic's detail with its comments, joining its discussion and recommending it to a friend. Each
 * test logs in as 13800000001 and reaches TopicListActivity through openList, and openDetail goes
 * on into one topic. Results are checked both in the views and in the Store that stands() takes
 * from TestEnv.server(), in the topics, topicComments and topicRecommends tables. Because the
 * started screens are built on their own, their results reach the launching screen only when the
 * test passes them with receiveResult.
 */
package com.quarevio.lbjhinvestment.topic;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.TestEnv;
import com.quarevio.lbjhinvestment.investment.topic.TopicListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Topics, from the circle tab's topic tile. */
@RunWith(RobolectricTestRunner.class)
public class TopicTest {

    /**
     * Set before each test; tests take table sizes from it before an action and compare them
     * afterwards.
     */
    private Store store;

    @Before
    public void stands() throws Exception {
        store = TestEnv.server().store;
    }

    /** The list pages on; a search narrows it and is kept in the history, which repeats it. */
    @Test
    public void listPagesAndSearches() throws Exception {
        // The first page holds 12 rows while the table holds more than 12, so paging has rows left
        // to load.
        final TopicListActivity list = openList();
        final ListView lv = (ListView) list.findViewById(R.id.lv_discover_list);
        final int all = store.table("topics").size();
        assertTrue(all > 12);
        assertEquals(12, lv.getAdapter().getCount());
        assertTrue(TestEnv.texts(lv).contains("早期项目估值怎么谈？"));
        // The last visible position must reach 11 before the drag, which puts the list at its end.
        // The drag on refresh_layout from 500 up to 100 must then load every remaining topic, so
        // the count equals the table size.
        lv.setSelection(11);
        TestEnv.waitFor(50, new Callable<Boolean>() {
            public Boolean call() {
                return lv.getLastVisiblePosition() == 11;
            }
        });
        TestEnv.drag(list.findViewById(R.id.refresh_layout), 500, 100);
        TestEnv.waitFor(50, new Callable<Boolean>() {
            public Boolean call() {
                return lv.getAdapter().getCount() == all;
            }
        });

        final EditText search = (EditText) list.findViewById(R.id.tv_search);
        search.setText("区块链");
        // Calling onEditorAction with IME_ACTION_SEARCH stands in for pressing search on the
        // keyboard.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestEnv.waitFor(50, new Callable<Boolean>() {
            public Boolean call() {
                return lv.getAdapter().getCount() == 1;
            }
        });
        assertTrue(TestEnv.texts(lv).contains("区块链创业还有机会吗？"));
        // After iv_init the list must be back at its first 12 rows.
        list.findViewById(R.id.iv_init).performClick();
        TestEnv.waitFor(50, new Callable<Boolean>() {
            public Boolean call() {
                return lv.getAdapter().getCount() == 12;
            }
        });
        // Tapping the search field must show the history with the earlier query at position 0.
        // Tapping that entry puts it back in the field and runs it again, which gives one row.
        search.performClick();
        ListView history = (ListView) list.findViewById(R.id.lv_search);
        assertEquals(View.VISIBLE, history.getVisibility());
        assertEquals("区块链", history.getAdapter().getItem(0));
        history.performItemClick(history.getAdapter().getView(0, null, history), 0, 0);
        TestEnv.waitFor(50, new Callable<Boolean>() {
            public Boolean call() {
                return lv.getAdapter().getCount() == 1;
            }
        });
        assertEquals("区块链", search.getText().toString());

        // A word that matches no topic must leave the list empty and show the nothing image.
        search.setText("没有话题的词");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestEnv.waitFor(50, new Callable<Boolean>() {
            public Boolean call() {
                return lv.getAdapter().getCount() == 0;
            }
        });
        assertEquals(View.VISIBLE, list.findViewById(R.id.iv_nothing).getVisibility());
    }

    /** Post a topic with a label; empty text is refused; the list shows the new topic. */
    @Test
    public void postsTopic() throws Exception {
        final TopicListActivity list = openList();
        // The size before is also the index where the new topic lands, which is why it is read
        // later with get(before).
        int before = store.table("topics").size();
        list.findViewById(R.id.iv_reusable_right).performClick();
        Intent intent = TestEnv.nextStarted(list);
        final Activity release = TestEnv.open(intent);
        // Sending with empty text must show a toast and add no row.
        release.findViewById(R.id.iv_reusable_right_text).performClick();
        assertEquals("请输入话题内容", ShadowToast.getTextOfLatestToast());
        assertEquals(before, store.table("topics").size());

        // The text from the label dialog is shown with a leading #, while the stored label has
        // none.
        release.findViewById(R.id.iv_topic).performClick();
        TestEnv.waitFor(50, new Callable<Boolean>() {
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.et_title)).setText("并购");
        dialog.findViewById(R.id.tv_topic_sure).performClick();
        assertEquals("#并购", TestEnv.text(release, R.id.tv_lab));
        ((EditText) release.findViewById(R.id.et_dynamic)).setText("并购退出的窗口期");
        release.findViewById(R.id.iv_reusable_right_text).performClick();
        // The release screen finishing is the condition taken to mean the post was stored.
        TestEnv.waitFor(50, new Callable<Boolean>() {
            public Boolean call() {
                return release.isFinishing();
            }
        });
        Map<String, Object> t = store.table("topics").get(before);
        assertEquals("U1", t.get("user"));
        assertEquals("并购退出的窗口期", t.get("text"));
        assertEquals("并购", t.get("label"));

        // The release screen's result code and data are passed to the list by hand. The new topic
        // must then appear at row 2 with its label and the poster's name.
        shadowOf(list).receiveResult(intent, shadowOf(release).getResultCode(), shadowOf(release).getResultIntent());
        final ListView lv = (ListView) list.findViewById(R.id.lv_discover_list);
        TestEnv.waitFor(50, new Callable<Boolean>() {
            public Boolean call() {
                return row(lv, 2).contains("并购退出的窗口期");
            }
        });
        assertTrue(row(lv, 2).containsAll(Arrays.asList("#并购", "张投资")));
    }

    /** A topic's details and comments; delete one's own comment; share. */
    @Test
    public void detailDeletesOwnCommentAndShares() throws Exception {
        final Activity detail = openDetail(1);
        final ListView lv = (ListView) detail.findViewById(R.id.lv_list);
        // Row 0 of the detail list is the topic itself with author, label, text and a comment
        // count of 3. Rows 1 to 3 are comments, and the second text of each is the comment body.
        assertTrue(row(lv, 0).containsAll(Arrays.asList("王天使", "#路演", "路演时最打动你的是什么？", "3")));
        assertEquals(Arrays.asList("对市场的理解", "数据和增长", "创始人讲清楚了要做什么"),
                Arrays.asList(row(lv, 1).get(1), row(lv, 2).get(1), row(lv, 3).get(1)));
        // A long press must return false on row 1's comment and true on row 2's, which is U1's own
        // and opens the delete popup.
        assertFalse(lv.getOnItemLongClickListener().onItemLongClick(lv, shown(lv, 1), 1, 1));
        assertTrue(lv.getOnItemLongClickListener().onItemLongClick(lv, shown(lv, 2), 2, 2));
        TestEnv.popup().getContentView().findViewById(R.id.tv_delete).performClick();
        TestEnv.waitFor(50, new Callable<Boolean>() {
            public Boolean call() {
                return lv.getAdapter().getCount() == 3;
            }
        });
        // Deleting removes the comment with id TC3 from topicComments, shifts the last comment up
        // to row 2 and lowers the header count from 3 to 2.
        assertNull(store.find("topicComments", "id", "TC3"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("创始人讲清楚了要做什么", row(lv, 2).get(1));
        assertTrue(row(lv, 0).contains("2"));

        detail.findViewById(R.id.iv_reusable_right).performClick();
        android.widget.GridView grid = (android.widget.GridView) TestEnv.popup()
                .getContentView().findViewById(R.id.gv_share);
        // Grid item 0 of the share popup must lead to the QQ success toast.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        TestEnv.waitFor(50, new Callable<Boolean>() {
            public Boolean call() {
                return "分享到QQ成功".equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** Join a discussion; empty text is refused, going back adds nothing; the detail shows the new comment. */
    @Test
    public void joinsDiscussion() throws Exception {
        final Activity detail = openDetail(0);
        final ListView lv = (ListView) detail.findViewById(R.id.lv_list);
        // The header's comment count here starts at 1.
        final int before = store.table("topicComments").size();
        detail.findViewById(R.id.tv_cytl).performClick();
        Intent intent = TestEnv.nextStarted(detail);
        Activity take = TestEnv.open(intent);
        assertTrue(TestEnv.texts(take.getWindow().getDecorView()).contains("早期项目估值怎么谈？"));
        take.findViewById(R.id.iv_reusable_right_text).performClick();
        // Empty text must bring a dialog and store no comment.
        assertTrue(TestEnv.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("亲,你的想法很重要哦！"));
        assertEquals(before, store.table("topicComments").size());
        take.onBackPressed();
        // Backing out is passed on as RESULT_CANCELED with no data, and the count must stay at 1.
        shadowOf(detail).receiveResult(intent, Activity.RESULT_CANCELED, null);
        assertTrue(row(lv, 0).contains("1"));

        detail.findViewById(R.id.tv_cytl).performClick();
        intent = TestEnv.nextStarted(detail);
        final Activity take2 = TestEnv.open(intent);
        ((EditText) take2.findViewById(R.id.et_share_think)).setText("估值看可比公司");
        take2.findViewById(R.id.iv_reusable_right_text).performClick();
        TestEnv.waitFor(50, new Callable<Boolean>() {
            public Boolean call() {
                return take2.isFinishing();
            }
        });
        // The new comment lands at index before in topicComments, for topic T1 and user U1.
        Map<String, Object> c = store.table("topicComments").get(before);
        assertEquals(Arrays.asList("T1", "U1", "估值看可比公司"), Arrays.asList(c.get("topic"), c.get("user"), c.get("text")));
        // Once the result is passed back, the list must hold the header and two comments. The new
        // one comes first under the header, and the count reads 2.
        shadowOf(detail).receiveResult(intent, shadowOf(take2).getResultCode(), null);
        TestEnv.waitFor(50, new Callable<Boolean>() {
            public Boolean call() {
                return lv.getAdapter().getCount() == 3;
            }
        });
        assertEquals(Arrays.asList("张投资", "估值看可比公司"), row(lv, 1).subList(0, 2));
        assertTrue(row(lv, 0).contains("2"));
    }

    /** Recommend a topic to a picked friend; the server keeps it for that friend. */
    @Test
    public void recommendsToFriends() throws Exception {
        Activity detail = openDetail(0);
        detail.findViewById(R.id.tv_tjhy).performClick();
        final Activity friends = TestEnv.open(TestEnv.nextStarted(detail));
        final ListView lv = (ListView) friends.findViewById(R.id.contact_list);
        TestEnv.waitFor(50, new Callable<Boolean>() {
            public Boolean call() {
                return lv.getAdapter().getCount() >= 1;
            }
        });
        // The friend's row index is found by scanning from the top for the name 李创业.
        int i = 0;
        while (!row(lv, i).contains("李创业")) i++;
        View pickedRow = shown(lv, i);
        lv.performItemClick(pickedRow, i, i);
        // A scrolled list draws rows on reused views: the picked row's view drawn for another friend, then for the picked one.
        int other = i == 0 ? 1 : 0;
        // other is row 1 when the pick is row 0 and row 0 otherwise, so it is always a different
        // friend. The reused view must lose the picked colour for that friend and get it back for
        // the pick.
        assertFalse(picked(lv.getAdapter().getView(other, pickedRow, lv)));
        assertTrue(picked(lv.getAdapter().getView(i, pickedRow, lv)));
        friends.findViewById(R.id.iv_reusable_right_text).performClick();
        TestEnv.waitFor(50, new Callable<Boolean>() {
            public Boolean call() {
                return friends.isFinishing();
            }
        });
        assertEquals("推荐成功", ShadowToast.getTextOfLatestToast());
        // The recommendation is found by its to column, U2, which ties the picked friend to that
        // id. It must name topic T1 and sender U1.
        Map<String, Object> r = store.find("topicRecommends", "to", "U2");
        assertEquals(Arrays.asList("T1", "U1"), Arrays.asList(r.get("topic"), r.get("from")));
    }

    /** Opens the topic in row i of the list. */
    private Activity openDetail(int i) throws Exception {
        TopicListActivity list = openList();
        ListView lv = (ListView) list.findViewById(R.id.lv_discover_list);
        lv.performItemClick(shown(lv, i), i, i);
        final Activity detail = TestEnv.open(TestEnv.nextStarted(list));
        final ListView comments = (ListView) detail.findViewById(R.id.lv_list);
        // Waiting for more than one adapter item and more than one laid-out child means at least
        // one comment below the header has been loaded and drawn.
        TestEnv.waitFor(50, new Callable<Boolean>() {
            public Boolean call() {
                return comments.getAdapter().getCount() > 1 && comments.getChildCount() > 1;
            }
        });
        return detail;
    }

    private TopicListActivity openList() throws Exception {
        Activity main = TestEnv.login("13800000001", "abc123");
        // rb_me followed by ll_right_up leads to the topic list, which is then waited on until it
        // has at least one row.
        main.findViewById(R.id.rb_me).performClick();
        main.findViewById(R.id.ll_right_up).performClick();
        final TopicListActivity list = TestEnv.open(TestEnv.nextStarted(main));
        TestEnv.waitFor(50, new Callable<Boolean>() {
            public Boolean call() {
                return ((ListView) list.findViewById(R.id.lv_discover_list)).getAdapter().getCount() > 0;
            }
        });
        return list;
    }

    /** Scrolls row i of the list into view and returns its view. */
    private static View shown(final ListView lv, final int i) throws Exception {
        lv.setSelection(i);
        TestEnv.waitFor(50, new Callable<Boolean>() {
            public Boolean call() {
                // getChildAt counts from the first visible row, so the child for row i is i minus
                // getFirstVisiblePosition. That only holds once i lies within the visible range,
                // which is what the wait checks.
                return lv.getChildCount() > 0 && lv.getFirstVisiblePosition() <= i && i <= lv.getLastVisiblePosition();
            }
        });
        return lv.getChildAt(i - lv.getFirstVisiblePosition());
    }

    private static boolean picked(View row) {
        // A row counts as picked only when its background is a ColorDrawable of color_f3f3f3; any
        // other background, or none, is not picked.
        return row.getBackground() instanceof ColorDrawable
                && ((ColorDrawable) row.getBackground()).getColor() == row.getResources().getColor(R.color.color_f3f3f3);
    }

    /** The texts that row i of the list shows. */
    private static List<String> row(ListView lv, int i) {
        // The row view is built fresh with no view to reuse, so the texts come from the adapter's
        // data for row i whether or not that row is on screen.
        return TestEnv.texts(lv.getAdapter().getView(i, null, lv));
    }
}
