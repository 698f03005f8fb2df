/*
 * Closes the open property menu when the medium option is pressed, shows the medium icon, and sets
 * stroke size 2 on the drawing tool and on penWidth of the page reached through
 * parent.parent.parent.
 */
package com.dallero.android.activities.capture;

import android.view.MotionEvent;
import android.view.View;

import com.ailplus.itech.sw.dev.fw.java.android.PopupViews;
import com.dallero.android.R;

class MediumTouchListener implements View.OnTouchListener {
    final StrokeWeightGroup parent;

    MediumTouchListener(StrokeWeightGroup parent) {
        this.parent = parent;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only a finger-down while the menu is open is handled; anything else returns false.
        if (motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        if (!(this.parent.parent.parent.propertyMenuOpen)) {
            return false;
        }

        PopupViews.hide(this.parent.parent.parent.propertyMenu);
        this.parent.parent.parent.propertyButton.setCompoundDrawablesWithIntrinsicBounds(
                this.parent.parent.parent.activity.getResources().getDrawable(R.drawable.draw_floatingmenu_property_medium), null, null, null);
        try {
            this.parent.parent.parent.drawer.getTool().setSize(2);
            this.parent.parent.parent.penWidth = 2;
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
        // The flag is cleared after the try, so the menu counts as closed even when setSize
        // throws; that failure is only printed.
        this.parent.parent.parent.propertyMenuOpen = false;
        return true;
    }
}
