/*
 * A clickable text span that, when tapped, points the stored Intent at the given activity class
 * and starts that activity from the held Activity.
 */
package com.quarevio.lbjhinvestment.fragment.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class AtFriendMyURLSpan extends ClickableSpan {

    Intent data;
    Context context;
    Class showUserActivity;
    Activity activity;
    public AtFriendMyURLSpan(Intent data, Context context, Class showUserActivity, Activity activity) {
        this.data = data;
        this.context = context;
        this.showUserActivity = showUserActivity;
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        // The Intent passed in is retargeted in place, so its extras carry over and the same
        // Intent object is reused on every tap.
        data.setClass(context, showUserActivity);
        activity.startActivity(data);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Draws the span in the paint's link color but without the usual underline.
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(false);
    }
}
