/*
 * Finishes the activity on finger down on the close control, by the same path as the back control
 * through the action bar hub's player screen.
 */
package com.dallero.android.activities.capture;

import android.view.MotionEvent;
import android.view.View;

public class CloseTouchListener implements View.OnTouchListener {
    final ActionBarTouchHub owner;

    public CloseTouchListener(final ActionBarTouchHub owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        boolean resolved = false;

        // Returning true consumes only ACTION_DOWN, and every other action is left unconsumed.
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
        } else {
            this.owner.owner.activity.finish();
            resolved = true;
        }
        return resolved;
    }
}
