/*
 * Builds the property menu's stroke-weight listeners, giving each this group as its parent. The
 * thin, medium and bold listeners reach the draw page through parent.parent, while the two idle
 * listeners only return false. The group's own onTouch also returns false, leaving events to the
 * view's own handling.
 */
package com.dallero.android.activities.capture;

import android.view.MotionEvent;
import android.view.View;

class StrokeWeightGroup implements View.OnTouchListener {
    final ToolMenuGroup parent;
    ThinTouchListener thinListener;
    IdleStrokeMediumListener idleStrokeListener;
    MediumTouchListener mediumListener;
    IdleStrokeBoldListener idleWeightListener;
    BoldTouchListener boldListener;

    StrokeWeightGroup(ToolMenuGroup parent) {
        this.parent = parent;

        thinListener = new ThinTouchListener(this);

        idleStrokeListener = new IdleStrokeMediumListener(this);

        mediumListener = new MediumTouchListener(this);

        idleWeightListener = new IdleStrokeBoldListener(this);

        boldListener = new BoldTouchListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }
}
