package com.dallero.android.activities.capture;

import android.view.MotionEvent;
import android.view.View;

/**
 * Never consumes a touch. It keeps only a link to the save hub.
 */
public class RerecordInertTouchListener implements View.OnTouchListener {
    final SaveTouchHub owner;

    public RerecordInertTouchListener(final SaveTouchHub owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        return false;
    }
}
