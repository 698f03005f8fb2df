/*
 * Opens the colour popup next to the pressed view on a finger-down, first hiding the property and
 * brush popups and clearing their flags so only the new one is marked open. Unlike the brush
 * toggle, it does not check the recorder state.
 */
package com.dallero.android.activities.capture;

import android.view.MotionEvent;
import android.view.View;

import com.ailplus.itech.sw.dev.fw.java.android.PopupViews;

class ColorMenuToggleListener implements View.OnTouchListener {
    final DrawPanels owner;

    ColorMenuToggleListener(final DrawPanels panel) {
        owner = panel;
    }

    public boolean onTouch(final View view, final MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_DOWN) return false;
        // A press while the colour menu is already marked open is declined and changes nothing.
        if (owner.owner.owner.colorMenuOpen) return false;
        if (owner.owner.owner.propertyMenuOpen) {
            owner.owner.owner.propertyMenuOpen = false;
            PopupViews.hide(owner.owner.owner.propertyMenu);
        }

        if (owner.owner.owner.brushMenuOpen) {
            owner.owner.owner.brushMenuOpen = false;
            PopupViews.hide(owner.owner.owner.brushMenu);
        }

        PopupViews.placeNear(owner.owner.owner.colorMenu, view);
        PopupViews.show(owner.owner.owner.colorMenu);
        owner.owner.owner.colorMenuOpen = true;
        return true;
    }
}
