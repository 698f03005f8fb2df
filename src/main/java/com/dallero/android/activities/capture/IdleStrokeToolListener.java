/*
 * A touch listener whose onTouch always returns false, so every event passes on to the view's own
 * handling.
 */
package com.dallero.android.activities.capture;

import android.view.MotionEvent;
import android.view.View;

class IdleStrokeToolListener implements View.OnTouchListener {
    final ToolMenuGroup parent;

    IdleStrokeToolListener(ToolMenuGroup parent) {
        this.parent = parent;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }
}
