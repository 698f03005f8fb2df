/*
 * Listener for the brush menu's bottom image; it keeps its parent BrushMenuTouch and returns false
 * for every touch, so none is consumed.
 */
package com.dallero.android.activities.capture;

import android.view.MotionEvent;
import android.view.View;

class BrushBottomTouch implements View.OnTouchListener {

    final BrushMenuTouch brushMenuTouch;

    BrushBottomTouch(final BrushMenuTouch brushMenuTouch){
        this.brushMenuTouch = brushMenuTouch;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
