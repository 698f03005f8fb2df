/*
 * Opens the brush popup next to the pressed view on a finger-down, but only while the recorder is
 * recording and the brush menu is not already marked open. Before showing it, any open property or
 * colour popup is hidden and its flag cleared, so opening one menu closes the others; the three
 * open flags live on the object at the end of the owner chain.
 */
package com.dallero.android.activities.capture;

import android.view.MotionEvent;
import android.view.View;

import com.ailplus.itech.sw.dev.fw.java.android.PopupViews;
import com.dallero.android.drawing.RecorderState;

class BrushMenuToggleListener implements View.OnTouchListener {
    final DrawPanels owner;

    BrushMenuToggleListener(final DrawPanels panel) {
        owner = panel;
    }

    public boolean onTouch(final View view, final MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            return false;
        } else if (owner.owner.owner.drawer.getRecorder().getState() != RecorderState.RECORDING) {
            return false;
        } else if (owner.owner.owner.brushMenuOpen) {
            return false;
        } else {
            if (owner.owner.owner.propertyMenuOpen) {
                owner.owner.owner.propertyMenuOpen = false;
                PopupViews.hide(owner.owner.owner.propertyMenu);
            }

            if (owner.owner.owner.colorMenuOpen) {
                owner.owner.owner.colorMenuOpen = false;
                PopupViews.hide(owner.owner.owner.colorMenu);
            }

            PopupViews.placeNear(owner.owner.owner.brushMenu, view);
            PopupViews.show(owner.owner.owner.brushMenu);
            // The flag is set after showing; while it stays true, later presses return false here
            // and leave the menu as it is.
            owner.owner.owner.brushMenuOpen = true;
            return true;
        }
    }
}
