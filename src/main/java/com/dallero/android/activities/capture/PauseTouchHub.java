/*
 * On finger down on the pause panel it resumes a stopped player, first resetting it when
 * TimerTickTask has marked playback finished, and then hides the panel.
 */
package com.dallero.android.activities.capture;

import android.view.MotionEvent;
import android.view.View;

/**
 * Resumes playback when the pause panel is touched. It also owns the pause menu listeners.
 */
class PauseTouchHub implements View.OnTouchListener {

    final PlayerScreen owner;
    PauseInertTouchListener pauseInertTouchListener;
    PauseMenuTouchHub pauseMenuTouchHub;

    PauseTouchHub(final PlayerScreen owner) {
        this.owner = owner;
        pauseInertTouchListener = new PauseInertTouchListener(this);
        pauseMenuTouchHub = new PauseMenuTouchHub(this);
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        boolean resolved = false;

        if (event.getAction() != MotionEvent.ACTION_DOWN) {
        } else {
            // A null player, or one already playing, leaves the touch unconsumed and the panel
            // visible.
            if (this.owner.mediaPlayer != null && !this.owner.mediaPlayer.isPlaying()) {
                // Once finished is set, resetPlayback runs before play, so playback starts over
                // instead of from the end.
                if (this.owner.finished) {
                    this.owner.resetPlayback();
                }
                this.owner.play();
                this.owner.pausePanel.setVisibility(View.INVISIBLE);
                resolved = true;
            }
        }
        return resolved;
    }
}
