/*
 * A touch listener whose onTouch always returns false, so every event on its view passes on to
 * that view's own handling.
 */
package com.dallero.android.activities.capture;

import android.view.MotionEvent;
import android.view.View;

class IdleStrokeMediumListener implements View.OnTouchListener {
    final StrokeWeightGroup parent;

    IdleStrokeMediumListener(StrokeWeightGroup parent) {
        this.parent = parent;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }
}
