/*
 * Closes the open color menu when the green swatch is pressed, shows the green icon on the color
 * button, and sets the drawing tool's color and the page's penColor to green.
 */
package com.dallero.android.activities.capture;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.ailplus.itech.sw.dev.fw.java.android.PopupViews;
import com.dallero.android.R;

class GreenTouchListener implements View.OnTouchListener {
    final PrimaryColorGroup parent;

    GreenTouchListener(PrimaryColorGroup parent) {
        this.parent = parent;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only a finger-down is acted on; returning false for other actions or a closed menu
        // passes the event to the view's own handling.
        if (motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        if (!(this.parent.parent.colorMenuTouch.drawPage.colorMenuOpen)) {
            return false;
        }

        PopupViews.hide(this.parent.parent.colorMenuTouch.drawPage.colorMenu);
        this.parent.parent.colorMenuTouch.drawPage.colorMenuOpen = false;
        this.parent.parent.colorMenuTouch.drawPage.colorButton.setCompoundDrawablesWithIntrinsicBounds(
                this.parent.parent.colorMenuTouch.drawPage.activity.getResources().getDrawable(R.drawable.draw_subfloatingmenu_color_green), null, null, null);
        // The menu is already hidden and the icon already swapped at this point, so if getTool or
        // setColor throws, penColor keeps its old value and only a load-failed toast appears.
        try {
            this.parent.parent.colorMenuTouch.drawPage.drawer.getTool().setColor(Color.GREEN);
            this.parent.parent.colorMenuTouch.drawPage.penColor = Color.GREEN;
        } catch (Exception ignore) {
            Toast.makeText(this.parent.parent.colorMenuTouch.drawPage.activity, this.parent.parent.colorMenuTouch.drawPage.activity.getString(R.string.String_Draw_Error_Loadfailed), Toast.LENGTH_SHORT).show();
        }

        return true;
    }
}
