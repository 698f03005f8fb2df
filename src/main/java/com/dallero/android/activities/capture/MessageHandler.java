/*
 * Writes each message's obj, turned into text, into the draw page's durationText; a null obj
 * throws.
 */
package com.dallero.android.activities.capture;

import android.os.Handler;
import android.os.Message;

class MessageHandler extends Handler {
    final DrawPage parent;

    MessageHandler(DrawPage parent) {
        this.parent = parent;
    }

    @Override
    public void handleMessage(Message message) {
        this.parent.durationText.setText(message.obj.toString());
    }
}
