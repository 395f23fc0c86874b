package com.ralvitia.emoji;

import android.view.View;

import com.quarevio.lbjhinvestment.fragment.home.release.DynamicActivity;

/**
 * The emoji panel's backspace repeat, as the chat screens import it: DynamicActivity's listener
 * (click on press, again after initialInterval, then every normalInterval while held).
 */
public class RepeatListener extends DynamicActivity.RepeatListener {

    public RepeatListener(int initialInterval, int normalInterval, View.OnClickListener clickListener) {
        super(initialInterval, normalInterval, clickListener);
    }
}
