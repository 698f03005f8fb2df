/*
 * Restarts playback on finger down by calling restart on the player screen, reached through the
 * replay hub and the action bar hub.
 */
package com.dallero.android.activities.capture;

import android.view.MotionEvent;
import android.view.View;

public class RestartTouchListener implements View.OnTouchListener {
    final ReplayTouchHub owner;

    public RestartTouchListener(final ReplayTouchHub owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        boolean touchResolved = false;

        // Only ACTION_DOWN is consumed, so one tap restarts once.
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
        } else {
            this.owner.owner.owner.restart();
            touchResolved = true;
        }
        return touchResolved;
    }
}
