package com.dallero.android.activities.capture;

/**
 * Completion step of the upload straight after saving, run through the handler.
 */
class SavedUploadDoneRunnable implements Runnable {
    final UploadRunnable task;

    SavedUploadDoneRunnable(final UploadRunnable runnable) {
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
