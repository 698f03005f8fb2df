/*
 * Pauses playback when the painting area of the player screen is first touched. It consumes only
 * the finger-down event, and later actions of the gesture pass through.
 */
package com.dallero.android.activities.capture;

import android.view.MotionEvent;
import android.view.View;

class PainterTouchListener implements View.OnTouchListener {
    final PlayerScreen owner;

    PainterTouchListener(final PlayerScreen owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        boolean resolved = false;

            if (event.getAction() != MotionEvent.ACTION_DOWN) {
            } else {
                this.owner.pause();
                resolved = true;
            }
        return resolved;
    }

}
