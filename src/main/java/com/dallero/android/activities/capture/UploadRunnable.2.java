package com.dallero.android.activities.capture;

import android.app.ProgressDialog;
import android.os.Handler;

import com.ailplus.itech.sw.dev.fw.java.android.Uploader;
import com.dallero.android.media.PageFile;

import java.io.File;

/**
 * Upload job that runs on a background thread.
 */
class UploadRunnable implements Runnable {
    final UploadSaveListener parent;
    final File file;
    final Handler handler;
    final ProgressDialog dialog;

    UploadRunnable(final UploadSaveListener container, final File f, final Handler h, final ProgressDialog d) {
        parent   = container;
        file     = f;
        handler  = h;
        dialog   = d;
    }

    public void run() {
        final PageFile pf = PageFile.open(file);
        // The upload id is taken from the saved file's block 4, decoded with the default charset.
        final PageFile.Block block = pf.findBlob(4);
        String arrId = new String(block.data);
        Uploader.upload(arrId, pf.getFile());
        // UI work is posted through the handler instead of being done on this thread.
        handler.post(new UploadDoneRunnable2(this));
    }
}
