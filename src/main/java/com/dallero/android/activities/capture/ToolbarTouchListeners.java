/*
 * Groups the toolbar's state, state spliter and save listeners, each created once in the
 * constructor with this instance as owner so they can reach the drawer; its own onTouch declines
 * every event.
 */
package com.dallero.android.activities.capture;

import android.view.MotionEvent;
import android.view.View;

class ToolbarTouchListeners implements View.OnTouchListener {
    final DrawMenus owner;

    RecordStateListener stateListener;
    NestedPlaceholderTouchListener stateSpliterListener;
    SaveDialogListener saveListener;

    ToolbarTouchListeners(final DrawMenus menu) {
        owner = menu;
        stateListener = new RecordStateListener(this);
        stateSpliterListener = new NestedPlaceholderTouchListener(this);
        saveListener = new SaveDialogListener(this);
    }

    @Override public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
