/*
 * Opens the property popup on a finger-down, first hiding the colour and brush popups and clearing
 * their flags so only the property menu is marked open. The recorder state is not checked.
 */
package com.dallero.android.activities.capture;

import android.view.MotionEvent;
import android.view.View;

import com.ailplus.itech.sw.dev.fw.java.android.PopupViews;

class PropertyMenuToggleListener implements View.OnTouchListener {
    final DrawPanels owner;

    PropertyMenuToggleListener(final DrawPanels panel) {
        owner = panel;
    }

    public boolean onTouch(final View view, final MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_DOWN) return false;
        // A press while the menu is already marked open is declined and leaves every popup as it
        // is.
        if (owner.owner.owner.propertyMenuOpen) return false;
        if (owner.owner.owner.colorMenuOpen) {
            owner.owner.owner.colorMenuOpen = false;
            PopupViews.hide(owner.owner.owner.colorMenu);
        }

        if (owner.owner.owner.brushMenuOpen) {
            owner.owner.owner.brushMenuOpen = false;
            PopupViews.hide(owner.owner.owner.brushMenu);
        }

        // placeNear positions the popup relative to the pressed view before it is shown.
        PopupViews.placeNear(owner.owner.owner.propertyMenu, view);
        PopupViews.show(owner.owner.owner.propertyMenu);
        owner.owner.owner.propertyMenuOpen = true;
        return true;
    }
}
