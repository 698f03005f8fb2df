package com.dallero.android.activities.capture;

/**
 * Completion step of an upload, run through the handler.
 */
class UploadDoneRunnable2 implements Runnable {
    final UploadRunnable task;

    UploadDoneRunnable2(final UploadRunnable runnable) {
        task = runnable;
    }

    /**
     * Closes the progress dialog, deletes the uploaded local file and finishes the activity.
     */
    public void run() {
        task.dialog.dismiss();
        task.file.delete();
        task.parent.parent.parent.owner.owner.activity.finish();
    }
}
