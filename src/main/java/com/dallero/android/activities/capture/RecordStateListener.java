/*
 * Moves the recorder through its states from the state button on each finger-down: READY starts
 * recording, RECORDING pauses and PAUSED resumes, and the state icon is swapped to match. Starting
 * also reveals the state spliter and save button, selects the pen as the first tool with the
 * shared colour and width, and highlights the brush button. Every finger-down is consumed, even
 * when a call throws; other actions are declined.
 */
package com.dallero.android.activities.capture;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.dallero.android.R;
import com.dallero.android.drawing.PenTool;

class RecordStateListener implements View.OnTouchListener {
    final ToolbarTouchListeners owner;

    RecordStateListener(final ToolbarTouchListeners container) {
        owner = container;
    }

    public boolean onTouch(final View view, final MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_DOWN) return false;
        try {
        	// An exception from the recorder or from resource loading is swallowed; if start,
        	// pause or resume throws, the rest of that case is skipped and the icon stays as it
        	// was.
        	switch (owner.owner.owner.drawer.getRecorder().getState()) {
        	case READY: 
                owner.owner.owner.drawer.getRecorder().start();
                final Drawable pauseDrawable = owner.owner.owner.activity.getResources().getDrawable(R.drawable.draw_floatingmenu_state_content_pause);
                owner.owner.owner.stateText.setCompoundDrawablesWithIntrinsicBounds(pauseDrawable, null, null, null);
                owner.owner.owner.stateSpliter.setVisibility(View.VISIBLE);
                owner.owner.owner.saveButton.setVisibility(View.VISIBLE);
                owner.owner.owner.brushButton.setCompoundDrawablesWithIntrinsicBounds(owner.owner.owner.activity.getResources().getDrawable(R.drawable.draw_subfloatingmenu_brush_pen), null, null, null);
                // Tool setup has its own catch: if it fails, a toast is shown while the state icon
                // and buttons already reflect recording.
                try {
                    owner.owner.owner.brushButton.setBackgroundColor(Color.argb(255, 0 , 159 , 255)); 
                    owner.owner.owner.eraseButton.setBackgroundColor(Color.TRANSPARENT);
                    owner.owner.owner.dragButton.setBackgroundColor(Color.TRANSPARENT);
                    owner.owner.owner.drawer.setTool(new PenTool(owner.owner.owner.drawer));
                    owner.owner.owner.drawer.getTool().setColor(owner.owner.owner.penColor);
                    owner.owner.owner.drawer.getTool().setSize(owner.owner.owner.penWidth);
                } catch (Exception e) {
                    Toast.makeText(owner.owner.owner.activity, owner.owner.owner.activity.getString(R.string.String_Draw_Error_Loadfailed), Toast.LENGTH_SHORT).show();
                }
                break;
            case RECORDING:
                owner.owner.owner.drawer.getRecorder().pause();
                // While paused, the icon is set to draw_state_running; resuming puts the pause
                // drawable back.
                final Drawable resumeDrawable = owner.owner.owner.activity.getResources().getDrawable(R.drawable.draw_state_running);
                owner.owner.owner.stateText.setCompoundDrawablesWithIntrinsicBounds(resumeDrawable, null, null, null);
                break;
            case PAUSED:
                owner.owner.owner.drawer.getRecorder().resume();
                final Drawable pauseDrawable2 = owner.owner.owner.activity.getResources().getDrawable(R.drawable.draw_floatingmenu_state_content_pause);
                owner.owner.owner.stateText.setCompoundDrawablesWithIntrinsicBounds(pauseDrawable2, null, null, null);
                break;
        	}
        } catch (Exception e) {
        }
        return true;
    }
}
