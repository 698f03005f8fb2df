/*
 * Handles the cyan swatch of the color menu. On a finger-down while the menu is open, it hides the
 * menu, clears colorMenuOpen, shows the cyan icon on the color button and applies cyan to the
 * session's current tool. It also keeps penColor in step, so later brush switches stay cyan, and
 * then consumes the touch. Any other event, or a touch while the menu is closed, returns false.
 */
package com.dallero.android.activities.capture;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.ailplus.itech.sw.dev.fw.java.android.PopupViews;
import com.dallero.android.R;

class CyanTouch implements View.OnTouchListener {

    final CmyTouch cmyTouch;

    CyanTouch(final CmyTouch cmyTouch){
        this.cmyTouch = cmyTouch;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN){

            // The flag, not the view's visibility, decides whether this swatch is live; a touch on
            // a closed menu is left unconsumed.
            if (cmyTouch.colorContentTouch.colorMenuTouch.drawPage.colorMenuOpen) {
                PopupViews.hide(cmyTouch.colorContentTouch.colorMenuTouch.drawPage.colorMenu);
                cmyTouch.colorContentTouch.colorMenuTouch.drawPage.colorMenuOpen = false;

                cmyTouch.colorContentTouch.colorMenuTouch.drawPage.colorButton
                        .setCompoundDrawablesWithIntrinsicBounds(
                                cmyTouch.colorContentTouch.colorMenuTouch.drawPage.activity
                                        .getResources().getDrawable(R.drawable.draw_subfloatingmenu_color_cyan),
                                null,
                                null,
                                null);

                try {
                    cmyTouch.colorContentTouch.colorMenuTouch.drawPage.drawer.getTool().setColor(Color.CYAN);
                    // penColor changes only after setColor has returned, so if the tool throws,
                    // the page keeps its previous color and a toast reports the failure.
                    cmyTouch.colorContentTouch.colorMenuTouch.drawPage.penColor = Color.CYAN;
                } catch (Exception e){
                    Toast.makeText(
                            cmyTouch.colorContentTouch.colorMenuTouch.drawPage.activity,
                            cmyTouch.colorContentTouch.colorMenuTouch.drawPage.activity
                                    .getString(R.string.String_Draw_Error_Loadfailed),
                            Toast.LENGTH_SHORT).show();
                }
                return true;
            }

        }
        return false;
    }
}
