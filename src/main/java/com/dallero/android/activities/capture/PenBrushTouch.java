/*
 * Switches the drawing session to PenTool from the brush menu's pen button. A finger-down while
 * brushMenuOpen is true clears the flag and hides the menu at once. Only if the recorder reports
 * RECORDING does it set the pen icon, restyle the tool buttons, install the new tool and consume
 * the event; otherwise the touch goes on unconsumed.
 */
package com.dallero.android.activities.capture;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.ailplus.itech.sw.dev.fw.java.android.PopupViews;
import com.dallero.android.R;
import com.dallero.android.drawing.PenTool;
import com.dallero.android.drawing.RecorderState;

class PenBrushTouch implements View.OnTouchListener {

    final BrushContentTouch brushContentTouch;

    PenBrushTouch(final BrushContentTouch brushContentTouch){
        this.brushContentTouch = brushContentTouch;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN){
            if (brushContentTouch.brushMenuTouch.drawPage.brushMenuOpen) {

                brushContentTouch.brushMenuTouch.drawPage.brushMenuOpen = false;

                PopupViews.hide(brushContentTouch.brushMenuTouch.drawPage.brushMenu);

                // When the session is not recording, the menu has already closed, but the brush
                // button and the tool are left as they were.
                if (brushContentTouch.brushMenuTouch.drawPage.drawer.getRecorder().getState() == RecorderState.RECORDING) {
                    brushContentTouch.brushMenuTouch.drawPage.brushButton
                            .setCompoundDrawablesWithIntrinsicBounds(
                                    brushContentTouch.brushMenuTouch.drawPage.activity
                                            .getResources().getDrawable(R.drawable.draw_subfloatingmenu_brush_pen),
                                    null,
                                    null,
                                    null);
                    try {
                        // The opaque blue background on brushButton, with erase and drag made
                        // transparent, shows the brush as the selected tool.
                        brushContentTouch.brushMenuTouch.drawPage.brushButton
                                .setBackgroundColor(Color.argb(255, 0, 159, 255));
                        brushContentTouch.brushMenuTouch.drawPage.eraseButton
                                .setBackgroundColor(Color.TRANSPARENT);
                        brushContentTouch.brushMenuTouch.drawPage.dragButton
                                .setBackgroundColor(Color.TRANSPARENT);

                        // The tool is installed first because getTool below must return this new
                        // PenTool; the page's color and width are then pushed into it.
                        brushContentTouch.brushMenuTouch.drawPage.drawer.setTool(
                                new PenTool(brushContentTouch.brushMenuTouch.drawPage.drawer));

                        brushContentTouch.brushMenuTouch.drawPage.drawer.getTool()
                                .setColor(brushContentTouch.brushMenuTouch.drawPage.penColor);
                        brushContentTouch.brushMenuTouch.drawPage.drawer.getTool()
                                .setSize(brushContentTouch.brushMenuTouch.drawPage.penWidth);

                    } catch (Exception e){
                        // A failure at any step leaves the earlier steps applied, such as the blue
                        // highlight, and only shows a toast.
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
