/*
 * Holds only its pause hub owner and returns false for every touch, leaving the event to the view.
 */
package com.dallero.android.activities.capture;

import android.view.MotionEvent;
import android.view.View;

public class PauseInertTouchListener implements View.OnTouchListener {
    final PauseTouchHub owner;


    public PauseInertTouchListener(final PauseTouchHub owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        return false;
    }
}
