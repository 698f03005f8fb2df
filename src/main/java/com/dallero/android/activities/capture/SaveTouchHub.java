package com.dallero.android.activities.capture;

import android.view.MotionEvent;
import android.view.View;

/**
 * Groups the save panel actions, which reach PlayerScreen through owner.owner.owner. Its own
 * onTouch never consumes a touch.
 */
public class SaveTouchHub implements View.OnTouchListener {
    final PauseTouchHub owner;
    DiscardTouchListener discardTouchListener;
    UploadTouchListener uploadTouchListener;
    RerecordInertTouchListener rerecordInertTouchListener;
    ShareInertTouchListener shareInertTouchListener;

    public SaveTouchHub(final PauseTouchHub owner) {
        this.owner = owner;
        discardTouchListener = new DiscardTouchListener(this);
        uploadTouchListener = new UploadTouchListener(this);
        rerecordInertTouchListener = new RerecordInertTouchListener(this);
        shareInertTouchListener = new ShareInertTouchListener(this);
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        return false;
    }
}
