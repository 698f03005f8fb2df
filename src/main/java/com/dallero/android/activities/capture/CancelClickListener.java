/*
 * Button handler for the image source dialog: it only dismisses the dialog and leaves the picker
 * page and its files as they are.
 */
package com.dallero.android.activities.capture;

import android.content.DialogInterface;

class CancelClickListener implements android.content.DialogInterface.OnClickListener {
    final ImagePickerPage owner;

    CancelClickListener(final ImagePickerPage owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
