/*
 * Listener for the brush menu's content container. It builds the five item listeners with itself
 * as parent, so each one can reach the page through brushMenuTouch.
 */
package com.dallero.android.activities.capture;

import android.view.MotionEvent;
import android.view.View;

class BrushContentTouch  implements View.OnTouchListener {

    final BrushMenuTouch brushMenuTouch;

    PenBrushTouch penTouch;
    PenLineSpliterTouch penLineSpliterTouch;
    GlowBrushTouch glowTouch;
    LineSpliterTouch lineSpliterTouch;
    StraightBrushTouch straightTouch;

    BrushContentTouch(final BrushMenuTouch brushMenuTouch){
        this.brushMenuTouch = brushMenuTouch;

        penTouch = new PenBrushTouch(this);
        penLineSpliterTouch = new PenLineSpliterTouch(this);
        glowTouch = new GlowBrushTouch(this);
        lineSpliterTouch = new LineSpliterTouch(this);
        straightTouch = new StraightBrushTouch(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // While the brush menu is open, returning true consumes touches on the container; after it
        // closes, they are left for other handlers.
        if(brushMenuTouch.drawPage.brushMenuOpen){
            return true;
        }
        return false;
    }
}
