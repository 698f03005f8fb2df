package com.dallero.android.activities.capture;

/**
 * Runs on the UI thread. It closes the dialog, deletes the uploaded file, refreshes the list and
 * ends the screen.
 */
class UploadDoneRunnable implements Runnable {
    final UploadRunnable parent;

    UploadDoneRunnable(final UploadRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        this.parent.dialog.dismiss();

        this.parent.listener.owner.owner.owner.epaFile.getFile().delete();

        ItemListActivity.instance.loadItems();

        this.parent.listener.owner.owner.owner.activity.finish();
    }
}
