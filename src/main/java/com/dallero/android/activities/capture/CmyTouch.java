/*
 * Listener for the CMY row of the color menu. It creates the cyan, magenta and yellow swatch
 * listeners, each given this row so it can reach the page; its own onTouch always returns false.
 */
package com.dallero.android.activities.capture;

import android.view.MotionEvent;
import android.view.View;

class CmyTouch implements View.OnTouchListener {

    final ColorContentTouch colorContentTouch;

    CyanTouch cyanTouch;
    MagentaTouchListener magentaTouch;
    YellowTouchListener yellowTouch;


    CmyTouch(final ColorContentTouch colorContentTouch){
        this.colorContentTouch = colorContentTouch;

        cyanTouch = new CyanTouch(this);
        magentaTouch = new MagentaTouchListener(this);
        yellowTouch = new YellowTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
