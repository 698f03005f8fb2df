/*
 * On a finger-down while recording, switches the drawer to a ScrollTool and highlights the drag
 * button, clearing the brush and erase backgrounds. Unlike the pen and eraser, no colour or size
 * is applied to this tool. Other states and actions are declined; failures are printed and the
 * press is still consumed.
 */
package com.dallero.android.activities.capture;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import com.dallero.android.drawing.RecorderState;
import com.dallero.android.drawing.ScrollTool;

class ScrollToolListener implements View.OnTouchListener {
    final DrawPanels owner;

    ScrollToolListener(final DrawPanels panel) {
        owner = panel;
    }

    public boolean onTouch(final View view, final MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            return false;
        }

        if (owner.owner.owner.drawer.getRecorder().getState() != RecorderState.RECORDING) {
            return false;
        }
        
        try {
            owner.owner.owner.brushButton.setBackgroundColor(Color.TRANSPARENT);
            owner.owner.owner.eraseButton.setBackgroundColor(Color.TRANSPARENT);
            owner.owner.owner.dragButton.setBackgroundColor(Color.argb(255, 0 , 159 , 255));
            owner.owner.owner.drawer.setTool(new ScrollTool(owner.owner.owner.drawer));
        } catch (Exception e) {
            e.printStackTrace();
        }
       return true;
    }
}
