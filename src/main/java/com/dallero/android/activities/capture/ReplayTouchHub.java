/*
 * Replay area hub under the action bar: it builds the restart listener with itself as owner, and
 * its own handler never consumes a touch.
 */
package com.dallero.android.activities.capture;

import android.view.MotionEvent;
import android.view.View;

public class ReplayTouchHub implements View.OnTouchListener {
    final ActionBarTouchHub owner;
    RestartTouchListener restartTouchListener;

    public ReplayTouchHub(final ActionBarTouchHub owner) {
        this.owner = owner;
        this.restartTouchListener = new RestartTouchListener(this);
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        return false;
    }
}
