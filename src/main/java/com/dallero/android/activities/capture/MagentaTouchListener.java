/*
 * Closes the open color menu when the magenta swatch is pressed, shows the magenta icon, and sets
 * the drawing tool's color and penColor to magenta on the page reached through
 * parent.colorContentTouch.colorMenuTouch.drawPage.
 */
package com.dallero.android.activities.capture;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.ailplus.itech.sw.dev.fw.java.android.PopupViews;
import com.dallero.android.R;

class MagentaTouchListener implements View.OnTouchListener {
    final CmyTouch parent;

    MagentaTouchListener(CmyTouch parent) {
        this.parent = parent;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only a finger-down is acted on; returning false for other actions or a closed menu
        // passes the event to the view's own handling.
        if (motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        if (!(this.parent.colorContentTouch.colorMenuTouch.drawPage.colorMenuOpen)) {
            return false;
        }

        PopupViews.hide(this.parent.colorContentTouch.colorMenuTouch.drawPage.colorMenu);
        this.parent.colorContentTouch.colorMenuTouch.drawPage.colorMenuOpen = false;
        this.parent.colorContentTouch.colorMenuTouch.drawPage.colorButton.setCompoundDrawablesWithIntrinsicBounds(
                this.parent.colorContentTouch.colorMenuTouch.drawPage.activity.getResources().getDrawable(R.drawable.draw_subfloatingmenu_color_magenta), null, null, null);
        // The menu is already hidden and the icon already swapped at this point, so if getTool or
        // setColor throws, penColor keeps its old value and only a load-failed toast appears.
        try {
            this.parent.colorContentTouch.colorMenuTouch.drawPage.drawer.getTool().setColor(Color.MAGENTA);
            this.parent.colorContentTouch.colorMenuTouch.drawPage.penColor = Color.MAGENTA;
        } catch (Exception ignore) {
            Toast.makeText(this.parent.colorContentTouch.colorMenuTouch.drawPage.activity, this.parent.colorContentTouch.colorMenuTouch.drawPage.activity.getString(R.string.String_Draw_Error_Loadfailed), Toast.LENGTH_SHORT).show();
        }

        return true;
    }
}
