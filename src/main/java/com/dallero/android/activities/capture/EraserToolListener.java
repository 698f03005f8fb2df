/*
 * On a finger-down while recording, switches the drawer to an EraserTool that takes the current
 * pen colour and width from shared state. Presses in other states or other actions are declined;
 * failures are printed and the press is still consumed.
 */
package com.dallero.android.activities.capture;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import com.dallero.android.drawing.EraserTool;
import com.dallero.android.drawing.RecorderState;

class EraserToolListener implements View.OnTouchListener {
    final DrawPanels owner;

    EraserToolListener(final DrawPanels panel) {
        owner = panel;
    }

    public boolean onTouch(final View view, final MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            return false;
        }

        if (owner.owner.owner.drawer.getRecorder().getState() != RecorderState.RECORDING) {
            return false;
        }
        
        // The selected tool is shown by background: the erase button gets an opaque highlight
        // colour and the brush and drag buttons turn transparent.
        try {
            owner.owner.owner.brushButton.setBackgroundColor(Color.TRANSPARENT);
            owner.owner.owner.eraseButton.setBackgroundColor(Color.argb(255, 0 , 159 , 255));
            owner.owner.owner.dragButton.setBackgroundColor(Color.TRANSPARENT);
            // Colour and size must come after setTool, because they are applied to whatever
            // getTool returns.
            owner.owner.owner.drawer.setTool(new EraserTool(owner.owner.owner.drawer));
            owner.owner.owner.drawer.getTool().setColor(owner.owner.owner.penColor);
            owner.owner.owner.drawer.getTool().setSize(owner.owner.owner.penWidth);
        } catch (Exception e) {
            e.printStackTrace();
        }
       return true;
    }
}
