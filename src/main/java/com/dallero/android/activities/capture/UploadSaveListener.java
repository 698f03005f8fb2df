/*
 * Upload button of the save dialog: writes the recording to <storage>/<name>.epa, then shows a
 * progress dialog that cannot be cancelled. It then starts UploadRunnable on a new thread, passing
 * it the file, the dialog and a Handler.
 */
package com.dallero.android.activities.capture;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.widget.Toast;

import com.dallero.android.R;

import java.io.File;

class UploadSaveListener implements DialogInterface.OnClickListener {
    final SaveDialogListener parent;
    final String fileName;

    UploadSaveListener(final SaveDialogListener container, final String name) {
        parent   = container;
        fileName = name;
    }

    public void onClick(final DialogInterface dialog, final int which) {
        final String fullName = parent.parent.owner.owner.activity.getString(R.string.String_Application_Var_Storage) + "/" + fileName + ".epa";
        final File file = new File(fullName);
        try {
            parent.parent.owner.owner.drawer.getRecorder().saveRecording(file);
            final ProgressDialog dlg = new ProgressDialog(parent.parent.owner.owner.activity);
            dlg.setTitle("上传中");
            dlg.setMessage("正在上传到服务器中");
            dlg.setCancelable(false);
            dlg.show();
            // The Handler binds to this thread's looper, which is the main one for dialog clicks,
            // giving the worker thread a way to run code there.
            final Handler handler = new Handler();
            final Runnable runnable = new UploadRunnable(this, file, handler, dlg);
            new Thread(runnable).start();
        } catch (Exception e) {
            // If the save fails, a toast is shown, and no progress dialog or thread is started.
            Toast.makeText(parent.parent.owner.owner.activity, parent.parent.owner.owner.activity.getString(R.string.String_Draw_Error_Loadfailed), Toast.LENGTH_SHORT).show();
        }
    }
}
