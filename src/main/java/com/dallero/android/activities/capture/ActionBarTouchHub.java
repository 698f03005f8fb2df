/*
 * Touch hub for the player's action bar. It builds the back, close, pass-through and replay
 * listeners and gives each this hub, so they reach the player screen through owner.owner. The
 * hub's own handler never consumes a touch.
 */
package com.dallero.android.activities.capture;

import android.view.MotionEvent;
import android.view.View;

class ActionBarTouchHub implements View.OnTouchListener {
    final PlayerScreen owner;
    BackTouchListener backTouchListener;
    CloseTouchListener closeTouchListener;
    PassThroughTouchListener passThroughTouchListener;
    ReplayTouchHub replayTouchHub;

    ActionBarTouchHub(final PlayerScreen owner) {
        this.owner = owner;
        backTouchListener = new BackTouchListener(this);
        closeTouchListener = new CloseTouchListener(this);
        passThroughTouchListener = new PassThroughTouchListener(this);
        replayTouchHub = new ReplayTouchHub(this);
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        return false;
    }
}
