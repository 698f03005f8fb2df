/*
 * Handles a pick in the image source list. It dismisses the dialog, then index 0 starts the camera
 * and index 1 the gallery; any other index does nothing.
 */
package com.dallero.android.activities.capture;

import android.content.DialogInterface;

class SourceChoiceListener implements android.content.DialogInterface.OnClickListener {
    final ImagePickerPage owner;

    SourceChoiceListener(final ImagePickerPage owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();

        switch (which) {
            case 0: {
                this.owner.capturePhoto();
                break;
            }
            case 1: {
                this.owner.pickFromGallery();
                break;
            }
        }
    }
}
