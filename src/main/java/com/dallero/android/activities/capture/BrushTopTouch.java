/*
 * Listener for the brush menu's top image; it keeps its parent BrushMenuTouch and never consumes a
 * touch, returning false every time.
 */
package com.dallero.android.activities.capture;

import android.view.MotionEvent;
import android.view.View;

class BrushTopTouch  implements View.OnTouchListener {

    final BrushMenuTouch brushMenuTouch;

    BrushTopTouch(final BrushMenuTouch brushMenuTouch){
        this.brushMenuTouch = brushMenuTouch;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
