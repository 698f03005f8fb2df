/*
 * Top of the drawing page's touch listener tree: it builds the toolbar, placeholder and panel
 * listeners with itself as owner, and its own handler never consumes a touch.
 */
package com.dallero.android.activities.capture;

import android.view.MotionEvent;
import android.view.View;

class DrawMenus implements View.OnTouchListener {
    final DrawPage owner;
    ToolbarTouchListeners toolbarTouchListeners;
    PlaceholderTouchListener placeholderTouchListener;
    DrawPanels drawPanels;

    DrawMenus(final DrawPage owner) {
        this.owner = owner;
        this.toolbarTouchListeners = new ToolbarTouchListeners(this);
        this.placeholderTouchListener = new PlaceholderTouchListener(this);
        this.drawPanels = new DrawPanels(this);
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        return false;
    }
}
