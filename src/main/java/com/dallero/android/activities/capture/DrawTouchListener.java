/*
 * Feeds canvas touches into the drawer as strokes: a finger-down begins a stroke, moves extend it
 * and a finger-up ends it. Coordinates are truncated to int pixels, and the touch pressure is
 * passed along.
 */
package com.dallero.android.activities.capture;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.dallero.android.R;
import com.dallero.android.drawing.RecorderState;

class DrawTouchListener implements View.OnTouchListener {
    final DrawPage owner;

    DrawTouchListener(final DrawPage activity) {
        owner = activity;
    }

    public boolean onTouch(final View view, final MotionEvent event) {
        // While paused, the event is declined, so no stroke points are recorded; in any other
        // state every event is consumed.
        if (owner.drawer.getRecorder().getState() == RecorderState.PAUSED) return false;
        try {
            switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                owner.drawer.beginStroke((int) event.getX(), (int) event.getY(),
                                  event.getPressure());
                break;
            case MotionEvent.ACTION_MOVE:
                owner.drawer.continueStroke((int) event.getX(), (int) event.getY(),
                                 event.getPressure());
                break;
            case MotionEvent.ACTION_UP:
                owner.drawer.endStroke();
                break;
            }
        } catch (Exception e) {
            // Any drawer failure is shown as a short toast, and the event is still consumed.
            Toast.makeText(owner.activity, owner.activity.getString(R.string.String_Draw_Error_Loadfailed), Toast.LENGTH_SHORT).show();
        }
        return true;
    }
}
