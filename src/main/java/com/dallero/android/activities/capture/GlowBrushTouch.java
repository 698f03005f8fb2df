/*
 * Switches the drawing session to HighlighterTool when the brush menu's line button is pressed. On
 * a finger-down with the brush menu open, the menu is hidden and its flag cleared. The tool
 * changes only while the recorder is RECORDING, and then the touch is consumed. With the menu
 * closed, or when not recording, it returns false and the current tool stays.
 */
package com.dallero.android.activities.capture;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.ailplus.itech.sw.dev.fw.java.android.PopupViews;
import com.dallero.android.R;
import com.dallero.android.drawing.HighlighterTool;
import com.dallero.android.drawing.RecorderState;

class GlowBrushTouch implements View.OnTouchListener {

    final BrushContentTouch brushContentTouch;

    GlowBrushTouch(final BrushContentTouch brushContentTouch){
        this.brushContentTouch = brushContentTouch;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            // Closing happens before the recorder check, so the menu shuts even when no tool
            // change follows.
            if (brushContentTouch.brushMenuTouch.drawPage.brushMenuOpen) {
                PopupViews.hide(brushContentTouch.brushMenuTouch.drawPage.brushMenu);
                brushContentTouch.brushMenuTouch.drawPage.brushMenuOpen = false;

                if (brushContentTouch.brushMenuTouch.drawPage.drawer.getRecorder().getState() == RecorderState.RECORDING){
                    brushContentTouch.brushMenuTouch.drawPage.brushButton
                            .setCompoundDrawablesWithIntrinsicBounds(
                                    brushContentTouch.brushMenuTouch.drawPage.activity
                                            .getResources().getDrawable(
                                            R.drawable.draw_subfloatingmenu_brush_glow),
                                    null,
                                    null,
                                    null);
                    try {
                        // Marks brushButton as the active tool with an opaque blue background and
                        // clears the erase and drag buttons, so only one tool button looks
                        // selected.
                        brushContentTouch.brushMenuTouch.drawPage.brushButton
                                .setBackgroundColor(Color.argb(255, 0, 159, 255));
                        brushContentTouch.brushMenuTouch.drawPage.eraseButton
                                .setBackgroundColor(Color.TRANSPARENT);
                        brushContentTouch.brushMenuTouch.drawPage.dragButton
                                .setBackgroundColor(Color.TRANSPARENT);

                        // A new HighlighterTool is built on every press, and the calls below copy
                        // penColor and penWidth into it; with the page defaults, that is red at
                        // size 2.
                        brushContentTouch.brushMenuTouch.drawPage.drawer.setTool(
                                new HighlighterTool(brushContentTouch.brushMenuTouch.drawPage.drawer));

                        brushContentTouch.brushMenuTouch.drawPage.drawer.getTool()
                                .setColor(brushContentTouch.brushMenuTouch.drawPage.penColor);
                        brushContentTouch.brushMenuTouch.drawPage.drawer.getTool()
                                .setSize(brushContentTouch.brushMenuTouch.drawPage.penWidth);
                    } catch (Exception e){
                        // Any failure in restyling or tool setup shows the load-failed toast, and
                        // the touch is still consumed.
                        Toast.makeText(
                                brushContentTouch.brushMenuTouch.drawPage.activity,
                                brushContentTouch.brushMenuTouch.drawPage.activity
                                        .getString(R.string.String_Draw_Error_Loadfailed),
                                Toast.LENGTH_SHORT).show();
                    }
                    return true;
                }
            }

        }
        return false;

    }
}
