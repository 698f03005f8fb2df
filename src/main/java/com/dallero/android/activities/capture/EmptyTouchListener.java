/*
 * Returns false for every event, leaving each touch to other handlers; holds a DrawPanels owner.
 */
package com.dallero.android.activities.capture;

import android.view.MotionEvent;
import android.view.View;

class EmptyTouchListener implements View.OnTouchListener {
    final DrawPanels owner;

    EmptyTouchListener(final DrawPanels panel) {
        owner = panel;
    }

    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
