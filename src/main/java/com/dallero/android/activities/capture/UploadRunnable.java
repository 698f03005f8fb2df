package com.dallero.android.activities.capture;

import android.app.ProgressDialog;
import android.os.Handler;

import com.ailplus.itech.sw.dev.fw.java.android.Utils;
import com.dallero.android.media.Blob;
import com.dallero.android.media.PageFile;

import java.io.File;

/**
 * Upload job that runs on a background thread, for the pause panel (listener) or for the save
 * dialog's "upload directly" (parent and file).
 */
class UploadRunnable implements Runnable {
    final UploadTouchListener listener;
    final UploadSaveListener parent;
    final File file;
    final Handler handler;
    final ProgressDialog dialog;

    UploadRunnable(final UploadTouchListener listener, final Handler handler, final ProgressDialog dialog) {
        this.listener = listener;
        this.parent = null;
        this.file = null;
        this.handler = handler;
        this.dialog = dialog;
    }

    UploadRunnable(final UploadSaveListener container, final File f, final Handler h, final ProgressDialog d) {
        listener = null;
        parent   = container;
        file     = f;
        handler  = h;
        dialog   = d;
    }

    @Override
    public void run() {
        if (parent != null) {
            uploadSaved();
            return;
        }
        // Runs on the background thread. Blob 4's bytes are turned into a String with the
        // platform default charset.
        byte[] url = this.listener.owner.owner.owner.epaFile.findBlob(4).data;
        Utils.upload(new String(url), this.listener.owner.owner.owner.epaFile.getFile());
        // Posting through the handler puts the dismiss and finish back on the UI thread.
        this.handler.post(new UploadDoneRunnable(this));
    }

    private void uploadSaved() {
        final PageFile pf = PageFile.open(file);
        // The upload URL is taken from the saved file's blob 4, decoded with the default charset.
        final Blob blob = pf.findBlob(4);
        String url = new String(blob.data);
        Utils.upload(url, pf.getFile());
        // UI work is posted through the handler instead of being done on this thread.
        handler.post(new SavedUploadDoneRunnable(this));
    }
}
