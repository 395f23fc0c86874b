/*
 * A countdown button: start() sets an end time on the elapsed-realtime clock, disables the button
 * and runs the tick Runnable, which rewrites the text about once a second until the end passes and
 * stop() restores textBefore and re-enables it. endTime also serves as the running flag, with zero
 * meaning idle. onDestroy and onCreate pass a running end time through MApplication's data under
 * one key, so a recreated button picks up the same countdown instead of starting over.
 */
package com.quarevio.lbjhinvestment.weight;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.Button;

import com.quarevio.lbjhinvestment.base.MApplication;

/**
 * 获取验证码倒计时按钮: start() counts down, showing "&lt;seconds&gt;" + textAfter, then textBefore again.
 * onDestroy keeps a running countdown in MApplication under "countdown"; onCreate resumes it.
 */
public class TimeButton extends Button {
    private static final String KEY = "countdown";
    private String textAfter = "";
    private String textBefore = "";
    /**
     * Countdown length in ms, 60000 by default; only start() reads it, so a change takes effect at
     * the next start.
     */
    private long lenght = 60 * 1000;
    private long endTime;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Using elapsedRealtime keeps the countdown immune to wall-clock changes and keeps a
            // saved endTime comparable after the view is recreated.
            long left = endTime - SystemClock.elapsedRealtime();
            if (left <= 0) {
                stop();
                return;
            }
            // Rounds up: 59001 ms left shows 60, 1 ms left shows 1, so 0 is never shown before
            // stop().
            setText((left + 999) / 1000 + textAfter);
            // Waits until the next whole-second boundary: 59400 ms left waits 400 ms, then 59000
            // left shows 59 and waits a full 1000.
            postDelayed(this, 1000 - left % 1000);
        }
    };

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeButton setTextAfter(String text) {
        textAfter = text;
        return this;
    }

    public TimeButton setTextBefore(String text) {
        textBefore = text;
        // While counting, the tick owns the text; the new textBefore appears when stop() runs.
        if (!isStart()) {
            setText(text);
        }
        return this;
    }

    public TimeButton setLenght(long lenght) {
        this.lenght = lenght;
        return this;
    }

    public boolean isStart() {
        return endTime != 0;
    }

    public void start() {
        run(SystemClock.elapsedRealtime() + lenght);
    }

    private void run(long end) {
        // Clearing any pending tick first keeps a second start() from running two tick chains at
        // once.
        removeCallbacks(tick);
        endTime = end;
        setEnabled(false);
        tick.run();
    }

    public void stop() {
        removeCallbacks(tick);
        endTime = 0;
        setEnabled(true);
        setText(textBefore);
    }

    public void onCreate(Bundle savedInstanceState) {
        Object saved = MApplication.gainData(KEY);
        // Resumes only if the saved end is still ahead; a missing, non-Long or expired value
        // leaves the button idle and enabled.
        if (saved instanceof Long && (Long) saved > SystemClock.elapsedRealtime()) {
            run((Long) saved);
        } else if (!isStart()) {
            setEnabled(true);
        }
    }

    public void onDestroy() {
        if (isStart()) {
            // A running countdown is handed on; otherwise any stale value is cleared so the next
            // onCreate does not resume it.
            MApplication.assignData(KEY, endTime);
        } else {
            MApplication.removeData(KEY);
        }
        // Stops the ticks for this instance; endTime is zeroed but the text and enabled state are
        // left as they are.
        removeCallbacks(tick);
        endTime = 0;
    }
}
