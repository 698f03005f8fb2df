/*
 * Closes the open color menu when the yellow swatch is pressed, shows the yellow icon, and sets
 * the drawing tool's color and penColor to yellow on the page reached through
 * parent.colorContentTouch.colorMenuTouch.drawPage.
 */
package com.dallero.android.activities.capture;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.ailplus.itech.sw.dev.fw.java.android.PopupViews;
import com.dallero.android.R;

class YellowTouchListener implements View.OnTouchListener {
    final CmyTouch parent;

    YellowTouchListener(CmyTouch parent) {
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
                this.parent.colorContentTouch.colorMenuTouch.drawPage.activity.getResources().getDrawable(R.drawable.draw_subfloatingmenu_color_yellow), null, null, null);
        // The menu is already hidden and the icon already swapped at this point, so if getTool or
        // setColor throws, penColor keeps its old value and only a load-failed toast appears.
        try {
            this.parent.colorContentTouch.colorMenuTouch.drawPage.drawer.getTool().setColor(Color.YELLOW);
            this.parent.colorContentTouch.colorMenuTouch.drawPage.penColor = Color.YELLOW;
        } catch (Exception ignore) {
            Toast.makeText(this.parent.colorContentTouch.colorMenuTouch.drawPage.activity, this.parent.colorContentTouch.colorMenuTouch.drawPage.activity.getString(R.string.String_Draw_Error_Loadfailed), Toast.LENGTH_SHORT).show();
        }

        return true;
    }
}
