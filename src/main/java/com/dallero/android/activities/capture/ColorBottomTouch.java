/*
 * Listener for the color menu's bottom image; it stores its parent ColorMenuTouch and lets every
 * touch pass by returning false.
 */
package com.dallero.android.activities.capture;

import android.view.MotionEvent;
import android.view.View;

class ColorBottomTouch  implements View.OnTouchListener {

    final ColorMenuTouch colorMenuTouch;

    ColorBottomTouch(final ColorMenuTouch colorMenuTouch){
        this.colorMenuTouch = colorMenuTouch;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
