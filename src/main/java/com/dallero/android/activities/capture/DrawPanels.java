/*
 * Groups the drawing page's panel listeners for color, property, brush, eraser and scroll, plus
 * the empty and blank areas, and builds them all from the owning menus. Its own handler never
 * consumes a touch.
 */
package com.dallero.android.activities.capture;

import android.view.MotionEvent;
import android.view.View;

class DrawPanels implements View.OnTouchListener {
    final DrawMenus owner;
    ColorMenuToggleListener colorMenuToggleListener;
    ColorPropertySpliterListener colorPropertySpliterListener;
    PropertyMenuToggleListener propertyMenuToggleListener;
    EmptyTouchListener emptyTouchListener;
    BrushMenuToggleListener brushMenuToggleListener;
    BrushEraseSpliterListener brushEraseSpliterListener;
    EraserToolListener eraserToolListener;
    BlankTouchListener blankTouchListener;
    ScrollToolListener scrollToolListener;

    /**
     * Each of the nine children gets this hub as owner, so it can reach the menus and, through
     * them, the draw page.
     */
    DrawPanels(final DrawMenus owner) {
        this.owner = owner;
        this.colorMenuToggleListener = new ColorMenuToggleListener(this);
        this.colorPropertySpliterListener = new ColorPropertySpliterListener(this);
        this.propertyMenuToggleListener = new PropertyMenuToggleListener(this);
        this.emptyTouchListener = new EmptyTouchListener(this);
        this.brushMenuToggleListener = new BrushMenuToggleListener(this);
        this.brushEraseSpliterListener = new BrushEraseSpliterListener(this);
        this.eraserToolListener = new EraserToolListener(this);
        this.blankTouchListener = new BlankTouchListener(this);
        this.scrollToolListener = new ScrollToolListener(this);
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        return false;
    }
}
