/*
 * Keeps a link to the draw panels hub and never consumes a touch, so the view's own handling
 * always runs.
 */
package com.dallero.android.activities.capture;

import android.view.MotionEvent;
import android.view.View;

class BrushEraseSpliterListener implements View.OnTouchListener {
    final DrawPanels owner;

    BrushEraseSpliterListener(final DrawPanels owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        return false;
    }
}
