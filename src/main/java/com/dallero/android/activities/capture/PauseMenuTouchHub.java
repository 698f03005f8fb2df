/*
 * Creates the pause menu's four action listeners once in its constructor, each given this hub as
 * its owner, and keeps them in fields so views can be bound to them after construction.
 */
package com.dallero.android.activities.capture;

import android.view.MotionEvent;
import android.view.View;

/**
 * Groups the pause menu actions, which reach PlayerScreen through owner.owner.owner. Its own
 * onTouch never consumes a touch.
 */
public class PauseMenuTouchHub implements View.OnTouchListener {
    final PauseTouchHub owner;
    DiscardTouchListener discardTouchListener;
    UploadTouchListener uploadTouchListener;
    SaveInertTouchListener saveInertTouchListener;
    RerecordInertTouchListener rerecordInertTouchListener;

    public PauseMenuTouchHub(final PauseTouchHub owner) {
        // owner is set before the four listeners are built, so a listener that reads its owner's
        // owner while being constructed finds it filled.
        this.owner = owner;
        discardTouchListener = new DiscardTouchListener(this);
        uploadTouchListener = new UploadTouchListener(this);
        saveInertTouchListener = new SaveInertTouchListener(this);
        rerecordInertTouchListener = new RerecordInertTouchListener(this);
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        return false;
    }
}
