/*
 * Discards the current recording from the pause menu. On finger down, while the media player is
 * not playing, it deletes the file, refreshes the list page and closes the activity.
 */
package com.dallero.android.activities.capture;

import android.view.MotionEvent;
import android.view.View;

public class DiscardTouchListener implements View.OnTouchListener {
    final PauseMenuTouchHub owner;

    public DiscardTouchListener(final PauseMenuTouchHub owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        boolean resolved = false;

        // While playback runs the touch is ignored and not consumed, so a recording that is
        // playing is not deleted.
        if(!this.owner.owner.owner.mediaPlayer.isPlaying()) {
            if (event.getAction() != MotionEvent.ACTION_DOWN) {
            } else {
                // Deletes the file before loadItems so the refreshed list leaves it out.
                // ListPage.instance must be set.
                this.owner.owner.owner.epaFile.getFile().delete();
                ListPage.instance.loadItems();
                this.owner.owner.owner.activity.finish();
                resolved = true;
            }
        }
        return resolved;
    }
}
