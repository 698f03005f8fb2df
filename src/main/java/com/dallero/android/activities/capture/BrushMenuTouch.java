/*
 * Root of the brush menu's listener tree: it keeps the DrawPage and builds the top, content and
 * bottom listeners, each holding this object to reach the page; its own onTouch always returns
 * false.
 */
package com.dallero.android.activities.capture;

import android.view.MotionEvent;
import android.view.View;

class BrushMenuTouch implements View.OnTouchListener {

    final DrawPage drawPage;

    BrushTopTouch brushTopTouch;
    BrushContentTouch brushContentTouch;
    BrushBottomTouch brushBottomTouch;

    BrushMenuTouch(final DrawPage drawPage){
        this.drawPage = drawPage;

        brushTopTouch = new BrushTopTouch(this);
        brushContentTouch = new BrushContentTouch(this);
        brushBottomTouch = new BrushBottomTouch(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
