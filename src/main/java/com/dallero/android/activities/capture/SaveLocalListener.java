/*
 * Local-save button of the save dialog: writes the recording to an .epa file in the storage
 * directory named by a string resource, then opens ListActivity and finishes the drawing activity.
 */
package com.dallero.android.activities.capture;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.dallero.android.R;
import com.dallero.android.activities.ListActivity;

import java.io.File;

class SaveLocalListener implements DialogInterface.OnClickListener {
    final SaveDialogListener parent;
    final String fileName;

    SaveLocalListener(final SaveDialogListener container, final String name) {
        parent   = container;
        fileName = name;
    }

    public void onClick(final DialogInterface dialog, final int which) {
        // The path is the storage resource, a slash, the chosen name and .epa; for example, the
        // name sketch gives <storage>/sketch.epa.
        final String fullName = parent.parent.owner.owner.activity.getString(R.string.String_Application_Var_Storage) + "/" + fileName + ".epa";
        final File file = new File(fullName);
        try {
            parent.parent.owner.owner.drawer.getRecorder().saveRecording(file);
            final Intent intent = new Intent(parent.parent.owner.owner.activity.getApplicationContext(), ListActivity.class);
            parent.parent.owner.owner.activity.startActivity(intent);
            parent.parent.owner.owner.activity.finish();
        } catch (Exception e) {
            // If saving or the activity switch fails, a toast is shown and the drawing activity
            // stays open with the recorder still paused.
            Toast.makeText(parent.parent.owner.owner.activity, parent.parent.owner.owner.activity.getString(R.string.String_Draw_Error_Loadfailed), Toast.LENGTH_SHORT).show();
        }
    }
}
