package com.dallero.android.activities.capture;

import android.view.MotionEvent;
import android.view.View;

/**
 * Listener that never acts on a touch.
 */
class NestedPlaceholderTouchListener implements View.OnTouchListener {
    final ToolbarTouchListeners owner;

    NestedPlaceholderTouchListener(final ToolbarTouchListeners container) {
        owner = container;
    }

    /**
     * Returning false leaves every event to other handlers, including the state spliter it is
     * bound to.
     */
    @Override public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
