/*
 * Listener for the color menu's content area. It builds the RGB, WRK and CMY row groups with
 * itself as parent, and its own onTouch always returns false.
 */
package com.dallero.android.activities.capture;

import android.view.MotionEvent;
import android.view.View;

class ColorContentTouch implements View.OnTouchListener {

    final ColorMenuTouch colorMenuTouch;

    PrimaryColorGroup rgbTouch;
    NeutralColorGroup wrkTouch;
    CmyTouch cmyTouch;

    ColorContentTouch(final ColorMenuTouch colorMenuTouch){
        this.colorMenuTouch = colorMenuTouch;

        rgbTouch = new PrimaryColorGroup(this);
        wrkTouch = new NeutralColorGroup(this);
        cmyTouch = new CmyTouch(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
