/*
 * Closes the hosting activity on the first finger down on the back control, reaching it through
 * the action bar hub's player screen.
 */
package com.dallero.android.activities.capture;

import android.view.MotionEvent;
import android.view.View;

public class BackTouchListener implements View.OnTouchListener {
    final ActionBarTouchHub owner;


    public BackTouchListener(final ActionBarTouchHub owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        boolean resolved = false;

        // Only ACTION_DOWN acts, so finish runs once per tap and later actions pass through
        // unconsumed.
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
        } else {
            this.owner.owner.activity.finish();
            resolved = true;
        }
        return resolved;
    }
}
