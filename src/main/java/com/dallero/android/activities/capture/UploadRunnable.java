package com.dallero.android.activities.capture;

import android.app.ProgressDialog;
import android.os.Handler;

import com.ailplus.itech.sw.dev.fw.java.android.Utils;

class UploadRunnable implements Runnable {
    final UploadTouchListener listener;
    final Handler handler;
    final ProgressDialog dialog;

    UploadRunnable(final UploadTouchListener listener, final Handler handler, final ProgressDialog dialog) {
        this.listener = listener;
        this.handler = handler;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // Runs on the background thread. Section 4's bytes are turned into a String with the
        // platform default charset.
        byte[] m = this.listener.owner.owner.owner.epaFile.getSection(4).content;
        Utils.uploadFile(new String(m), this.listener.owner.owner.owner.epaFile.getFile());
        // Posting through the handler puts the dismiss and finish back on the UI thread.
        this.handler.post(new UploadDoneRunnable(this));
    }
}
