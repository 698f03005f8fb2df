/*
 * Listener for the spliter between the line and straight buttons in the brush menu; it keeps its
 * parent and returns false for every touch.
 */
package com.dallero.android.activities.capture;

import android.view.MotionEvent;
import android.view.View;

class LineSpliterTouch implements View.OnTouchListener {

    final BrushContentTouch brushContentTouch;

    LineSpliterTouch(final BrushContentTouch brushContentTouch){
        this.brushContentTouch = brushContentTouch;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
