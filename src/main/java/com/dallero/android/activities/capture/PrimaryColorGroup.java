/*
 * Builds the red, green and blue swatch listeners, giving each this group as its parent so they
 * can reach the draw page through it. The group's own onTouch always returns false, leaving events
 * on its view to the view's own handling.
 */
package com.dallero.android.activities.capture;

import android.view.MotionEvent;
import android.view.View;

class PrimaryColorGroup implements View.OnTouchListener {
    final ColorContentTouch parent;
    RedTouchListener redListener;
    GreenTouchListener greenListener;
    BlueTouchListener blueListener;

    PrimaryColorGroup(ColorContentTouch parent) {
        this.parent = parent;

        redListener = new RedTouchListener(this);

        greenListener = new GreenTouchListener(this);

        blueListener = new BlueTouchListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }
}
