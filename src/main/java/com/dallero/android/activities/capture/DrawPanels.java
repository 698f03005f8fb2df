package com.dallero.android.activities.capture;

import android.view.MotionEvent;
import android.view.View;

/**
 * Holds one listener per panel control. Each is built with this object as owner, so it reaches
 * DrawPage through owner.owner.
 */
class DrawPanels implements View.OnTouchListener {
    final DrawMenus owner;
    ModeBToggleListener modeBToggleListener;
    IdleTouchListener2 idleTouchListener2;
    ModeCToggleListener modeCToggleListener;
    EmptyTouchListener emptyTouchListener;
    StartRecordListener startRecordListener;
    ModeATouchListener modeAToggleListener;
    RecordingPenListener recordingPenListener;
    BlankTouchListener blankTouchListener;
    RecordingBackgroundListener recordingBackgroundListener;

    DrawPanels(final DrawMenus owner) {
        // Every field is set to null here and then replaced by a new listener below. None stays
        // null after construction.
        this.modeBToggleListener = null;
        this.idleTouchListener2 = null;
        this.modeCToggleListener = null;
        this.emptyTouchListener = null;
        this.startRecordListener = null;
        this.modeAToggleListener = null;
        this.recordingPenListener = null;
        this.blankTouchListener = null;
        this.recordingBackgroundListener = null;
        this.owner = owner;
        this.modeBToggleListener = new ModeBToggleListener(this);
        this.idleTouchListener2 = new IdleTouchListener2(this);
        this.modeCToggleListener = new ModeCToggleListener(this);
        this.emptyTouchListener = new EmptyTouchListener(this);
        this.startRecordListener = new StartRecordListener(this);
        this.modeAToggleListener = new ModeATouchListener(this);
        this.recordingPenListener = new RecordingPenListener(this);
        this.blankTouchListener = new BlankTouchListener(this);
        this.recordingBackgroundListener = new RecordingBackgroundListener(this);
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        // Returning false leaves touches on the panel container to other handlers.
        return false;
    }
}
