/*
 * Roots the draw page's tool menu listeners. It builds two idle listeners and the stroke-weight
 * group, each given this group as parent so the stroke listeners can reach the page. Its own
 * onTouch always returns false.
 */
package com.dallero.android.activities.capture;

import android.view.MotionEvent;
import android.view.View;

class ToolMenuGroup implements View.OnTouchListener {
    final DrawPage parent;
    IdleToolListener idleToolListener;
    StrokeWeightGroup strokeWeightGroup;
    IdleStrokeToolListener idleStrokeToolListener;

    ToolMenuGroup(DrawPage parent) {
        this.parent = parent;

        idleToolListener = new IdleToolListener(this);

        strokeWeightGroup = new StrokeWeightGroup(this);

        idleStrokeToolListener = new IdleStrokeToolListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }
}
