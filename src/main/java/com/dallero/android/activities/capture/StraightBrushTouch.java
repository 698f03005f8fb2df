/*
 * Installs LineTool in the drawing session from the brush menu's straight button. Like the other
 * brush items, it acts only on a finger-down while the brush menu is open: it hides the menu,
 * clears brushMenuOpen and, if the recorder is RECORDING, updates the brush button and swaps the
 * tool, then consumes the event. Otherwise it returns false.
 */
package com.dallero.android.activities.capture;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.ailplus.itech.sw.dev.fw.java.android.PopupViews;
import com.dallero.android.R;
import com.dallero.android.drawing.LineTool;
import com.dallero.android.drawing.RecorderState;

class StraightBrushTouch implements View.OnTouchListener {

    final BrushContentTouch brushContentTouch;

    StraightBrushTouch(final BrushContentTouch brushContentTouch){
        this.brushContentTouch = brushContentTouch;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            if (brushContentTouch.brushMenuTouch.drawPage.brushMenuOpen) {
                PopupViews.hide(brushContentTouch.brushMenuTouch.drawPage.brushMenu);
                brushContentTouch.brushMenuTouch.drawPage.brushMenuOpen = false;

                // The recorder state gates the change: outside RECORDING, the closed menu is the
                // only effect and the touch is not consumed.
                if (brushContentTouch.brushMenuTouch.drawPage.drawer.getRecorder().getState() == RecorderState.RECORDING) {

                    // The brush button's left drawable is replaced, and the other three sides are
                    // cleared to null.
                    brushContentTouch.brushMenuTouch.drawPage.brushButton
                            .setCompoundDrawablesWithIntrinsicBounds(
                                    brushContentTouch.brushMenuTouch.drawPage.activity
                                            .getResources().getDrawable(
                                            R.drawable.draw_subfloatingmenu_brush_glow),
                                    null,
                                    null,
                                    null);
                    try {
                        // Blue on brushButton and transparent on erase and drag keep exactly one
                        // tool button highlighted.
                        brushContentTouch.brushMenuTouch.drawPage.brushButton
                                .setBackgroundColor(Color.argb(255, 0, 159, 255));
                        brushContentTouch.brushMenuTouch.drawPage.eraseButton
                                .setBackgroundColor(Color.TRANSPARENT);
                        brushContentTouch.brushMenuTouch.drawPage.dragButton
                                .setBackgroundColor(Color.TRANSPARENT);

                        // Each press makes a fresh LineTool tied to the session; the page's
                        // penColor and penWidth are then applied to whatever getTool returns,
                        // which is this tool.
                        brushContentTouch.brushMenuTouch.drawPage.drawer.setTool(
                                new LineTool(brushContentTouch.brushMenuTouch.drawPage.drawer));

                        brushContentTouch.brushMenuTouch.drawPage.drawer.getTool()
                                .setColor(brushContentTouch.brushMenuTouch.drawPage.penColor);
                        brushContentTouch.brushMenuTouch.drawPage.drawer.getTool()
                                .setSize(brushContentTouch.brushMenuTouch.drawPage.penWidth);
                    }  catch (Exception e){
                        // Errors during restyling or tool setup surface as the load-failed toast,
                        // while the touch is still consumed.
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
