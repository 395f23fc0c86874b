/*
 * Shows and hides the soft keyboard through the InputMethodManager system service, either for a
 * given EditText or for whichever view has focus in an activity.
 */
package com.quarevio.lbjhinvestment.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Shows and hides the soft keyboard.
 */
public class KeyBoardUtils {

    private static InputMethodManager imm(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void openKeybord(EditText editText, Context context) {
        // Focus comes first because the input method only shows for the focused view. SHOW_FORCED
        // keeps the keyboard up until it is hidden explicitly.
        editText.requestFocus();
        imm(context).showSoftInput(editText, InputMethodManager.SHOW_FORCED);
    }

    public static void closeKeybord(EditText editText, Context context) {
        // Hiding goes through the view's window token, so the EditText must be attached to a
        // window.
        imm(context).hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /** Hides the keyboard of the activity's focused view; does nothing for a non-activity context. */
    public static void dismissSoftKeyboard(Context context) {
        if (context instanceof Activity) {
            View view = ((Activity) context).getCurrentFocus();
            if (view != null) {
                imm(context).hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }
}
