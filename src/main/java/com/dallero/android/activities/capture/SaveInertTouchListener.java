package com.dallero.android.activities.capture;

import android.view.MotionEvent;
import android.view.View;

/**
 * Never consumes a touch. It keeps only a link to the pause menu hub.
 */
public class SaveInertTouchListener implements View.OnTouchListener {
    final PauseMenuTouchHub owner;

    public SaveInertTouchListener(final PauseMenuTouchHub owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        return false;
    }
}
