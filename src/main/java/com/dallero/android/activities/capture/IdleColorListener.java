/*
 * A touch listener whose onTouch always returns false, so every event passes on to the view's own
 * handling.
 */
package com.dallero.android.activities.capture;

import android.view.MotionEvent;
import android.view.View;

class IdleColorListener implements View.OnTouchListener {
    final ColorMenuTouch parent;

    IdleColorListener(ColorMenuTouch parent) {
        this.parent = parent;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }
}
