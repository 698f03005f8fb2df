/*
 * Declines every touch by returning false, so each event falls through to other handlers; keeps
 * the DrawPanels it was built with.
 */
package com.dallero.android.activities.capture;

import android.view.MotionEvent;
import android.view.View;

class ColorPropertySpliterListener implements View.OnTouchListener {
    final DrawPanels owner;

    ColorPropertySpliterListener(final DrawPanels panel) {
        owner = panel;
    }

    public boolean onTouch(final View view, final MotionEvent event) {
        return false;
    }
}
