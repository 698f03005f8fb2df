/*
 * Builds the white, grey and black swatch listeners, giving each this group as its parent so they
 * can reach the draw page through it. The group's own onTouch always returns false, leaving events
 * on its view to the view's own handling.
 */
package com.dallero.android.activities.capture;

import android.view.MotionEvent;
import android.view.View;

class NeutralColorGroup implements View.OnTouchListener {
    final ColorContentTouch parent;
    WhiteTouchListener whiteListener;
    GreyTouchListener greyListener;
    BlackTouchListener blackListener;

    NeutralColorGroup(ColorContentTouch parent) {
        this.parent = parent;

        whiteListener = new WhiteTouchListener(this);

        greyListener = new GreyTouchListener(this);

        blackListener = new BlackTouchListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }
}
