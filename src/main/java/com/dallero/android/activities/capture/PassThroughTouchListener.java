/*
 * Keeps a link to the action bar hub and never consumes a touch, so touches fall through to the
 * view's own handling.
 */
package com.dallero.android.activities.capture;

import android.view.MotionEvent;
import android.view.View;

public class PassThroughTouchListener implements View.OnTouchListener {

    final ActionBarTouchHub owner;

    public PassThroughTouchListener(final ActionBarTouchHub owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        return false;
    }
}
