/*
 * Drives the roadshow screens in Robolectric tests. It opens the roadshows tab and one of its
 * inner tabs, finds fragments and list rows by their text, answers the password popup and the
 * date, time and file pickers, and reads roadshow records from the test server's store. Most taps
 * are followed by idling the main looper, so that posted work and newly opened dialogs are in
 * place before the next step, and row and password poll through TestEnv.waitFor. The calls build
 * on one another: tab returns the fragment that list takes, and row finds the position that
 * rowView and click take.
 */
package com.quarevio.lbjhinvestment.video;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.quarevio.lbjhinvestment.MainActivity;
import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.TestEnv;
import com.quarevio.lbjhinvestment.fragment.video.VideoFragment;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.Calendar;

import java.util.Map;

import static org.robolectric.Shadows.shadowOf;
import java.util.concurrent.Callable;

/** Helpers of the roadshow tests: the roadshows tab, rows by text, the store's records. */
final class Rs {

    static Map<String, Object> show(String id) throws Exception {
        // Looks up one record of the roadshows collection by its id field, straight from the test
        // server's store rather than through the app.
        return TestEnv.server().store.find("roadshows", "id", id);
    }

    static Map<String, Object> showNamed(String name) throws Exception {
        return TestEnv.server().store.find("roadshows", "name", name);
    }

    /** The first fragment of the class in the manager's tree. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T find(FragmentManager fm, Class<T> c) {
        // Searches depth-first, so a matching fragment wins before any of its children, and it
        // only descends into fragments that are added; it gives null when nothing matches.
        for (Fragment f : fm.getFragments()) {
            if (c.isInstance(f)) return (T) f;
            T in = f.isAdded() ? find(f.getChildFragmentManager(), c) : null;
            if (in != null) return in;
        }
        return null;
    }

    /** Taps the roadshows tab of the main screen, then the inner tab. */
    static VideoFragment tab(MainActivity main, int inner) {
        // Idling lets the tab switch's fragment work run, so that find can see the VideoFragment.
        main.findViewById(R.id.rb_msg).performClick();
        ShadowLooper.idleMainLooper();
        // The indicator's first child holds the tab views, and inner is a 0-based index into them,
        // so 1 taps the second tab.
        VideoFragment f = find(main.getSupportFragmentManager(), VideoFragment.class);
        ((ViewGroup) ((ViewGroup) f.getView().findViewById(R.id.indicator)).getChildAt(0)).getChildAt(inner).performClick();
        ShadowLooper.idleMainLooper();
        return f;
    }

    /** The list of the roadshows tab's inner tab. */
    static <T extends View> T list(VideoFragment f, int inner) {
        // The index counts the child fragments in the order the manager lists them, and T is not
        // checked here, so a wrong type fails only at the caller.
        return f.getChildFragmentManager().getFragments().get(inner).getView().findViewById(R.id.lv_discover_list);
    }

    /** Waits for a row showing the text and returns its position. */
    static int row(final AdapterView<?> list, final String text) throws Exception {
        // This is a one-element array so that the anonymous Callable can write the position it
        // finds.
        final int[] at = {-1};
        TestEnv.waitFor(100, new Callable<Boolean>() {
            public Boolean call() {
                // Each poll scans every row, so when several rows contain the text the last one
                // wins; a null adapter counts as no rows yet.
                for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                    if (TestEnv.texts(rowView(list, i)).toString().contains(text)) at[0] = i;
                }
                return at[0] >= 0;
            }
        });
        return at[0];
    }

    static View rowView(AdapterView<?> list, int i) {
        // Builds a fresh row view with no recycled view, which also works for rows that are off
        // screen; the view is not attached to the list.
        return list.getAdapter().getView(i, null, list);
    }

    static void click(AdapterView<?> list, int i) {
        // The position is also passed as the row id, so a listener that reads the id gets the
        // position.
        list.performItemClick(rowView(list, i), i, i);
    }

    /** The password popup: types the password and taps "进入". */
    static void password(String pwd) throws Exception {
        // Polls until a popup with the password field is showing, because it may open only after
        // posted work runs.
        TestEnv.waitFor(100, new Callable<Boolean>() {
            public Boolean call() {
                PopupWindow p = TestEnv.popup();
                return p != null && p.isShowing() && p.getContentView().findViewById(R.id.et_pop_info) != null;
            }
        });
        View v = TestEnv.popup().getContentView();
        ((EditText) v.findViewById(R.id.et_pop_info)).setText(pwd);
        v.findViewById(R.id.tv_pop_sure).performClick();
        // Runs the work posted by the confirm tap before the caller checks its result.
        ShadowLooper.idleMainLooper();
    }

    static void time(Activity a, int row, Calendar day, int hour) {
        // Cloning leaves the caller's day unchanged; hour 14 gives 14:00 on that day, and the
        // seconds are kept from day.
        Calendar t = (Calendar) day.clone();
        t.set(Calendar.HOUR_OF_DAY, hour);
        t.set(Calendar.MINUTE, 0);
        pickTime(a, row, t);
    }

    /** Taps the row, then answers its date picker and time picker. */
    static void pickTime(Activity a, int row, Calendar t) {
        a.findViewById(row).performClick();
        // This relies on the row's click opening a DatePickerDialog as the newest dialog; any
        // other dialog makes the cast fail.
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar months are 0-based, which is the base updateDate takes, so no shift is needed.
        d.updateDate(t.get(Calendar.YEAR), t.get(Calendar.MONTH), t.get(Calendar.DAY_OF_MONTH));
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the date listener open the time picker, which then becomes the latest
        // dialog.
        ShadowLooper.idleMainLooper();
        TimePickerDialog tp = (TimePickerDialog) ShadowDialog.getLatestDialog();
        tp.updateTime(t.get(Calendar.HOUR_OF_DAY), t.get(Calendar.MINUTE));
        ((AlertDialog) tp).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps the row and answers the file picker with the file. */
    static void pick(Activity a, int row, File f) {
        a.findViewById(row).performClick();
        // Answers the intent the row's click started for a result with RESULT_OK and a file URI,
        // as a picker returning that file would.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
    }

}
