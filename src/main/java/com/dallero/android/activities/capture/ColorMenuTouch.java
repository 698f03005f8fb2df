/*
 * Root of the color menu's listener tree: it keeps the DrawPage and builds the top, content and
 * bottom listeners, each holding this object to reach the page; onTouch itself always returns
 * false.
 */
package com.dallero.android.activities.capture;

import android.view.MotionEvent;
import android.view.View;

class ColorMenuTouch implements View.OnTouchListener {

    final DrawPage drawPage;

    IdleColorListener colorTopTouch;
    ColorContentTouch colorContentTouch;
    ColorBottomTouch colorBottomTouch;

    ColorMenuTouch(final DrawPage drawPage){
        this.drawPage = drawPage;

        colorTopTouch = new IdleColorListener(this);
        colorContentTouch = new ColorContentTouch(this);
        colorBottomTouch = new ColorBottomTouch(this);
    }

    @Override
    public boolean onTouch (View v, MotionEvent event){
        return false;
    }
}
