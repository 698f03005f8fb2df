/*
 * Listener for the spliter between the pen and line buttons of the brush menu; it holds its parent
 * and never consumes a touch.
 */
package com.dallero.android.activities.capture;

import android.view.MotionEvent;
import android.view.View;

class PenLineSpliterTouch implements View.OnTouchListener {

    final BrushContentTouch brushContentTouch;

    PenLineSpliterTouch(final BrushContentTouch brushContentTouch){
        this.brushContentTouch = brushContentTouch;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
