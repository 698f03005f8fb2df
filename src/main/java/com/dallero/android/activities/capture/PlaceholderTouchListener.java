/*
 * Declines every touch by returning false, so each event reaches other handlers; keeps the
 * DrawMenus it was built with.
 */
package com.dallero.android.activities.capture;

import android.view.MotionEvent;
import android.view.View;

class PlaceholderTouchListener implements View.OnTouchListener {
    final DrawMenus owner;

    PlaceholderTouchListener(final DrawMenus menu) {
        owner = menu;
    }

    @Override public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
