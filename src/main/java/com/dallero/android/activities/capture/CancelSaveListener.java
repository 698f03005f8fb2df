/*
 * Cancel button of the save dialog: resumes the recorder that SaveDialogListener paused before
 * showing the dialog, and swallows any exception the resume throws.
 */
package com.dallero.android.activities.capture;

import android.content.DialogInterface;

class CancelSaveListener implements DialogInterface.OnClickListener {
    final SaveDialogListener owner;

    CancelSaveListener(final SaveDialogListener container) {
        owner = container;
    }

    public void onClick(DialogInterface dialog, int which) {
        try {
            owner.parent.owner.owner.drawer.getRecorder().resume();
        } catch (Exception e) {
        }
    }
}
