/*
 * On a finger-down, pauses the recorder and shows a dialog that cannot be cancelled, offering
 * upload, local save or cancel. Each button is handled by its own listener, which shares this
 * instance and the chosen file name.
 */
package com.dallero.android.activities.capture;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;

class SaveDialogListener implements View.OnTouchListener {
    final ToolbarTouchListeners parent;

    SaveDialogListener(final ToolbarTouchListeners container) {
        parent = container;
    }

    @Override public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_DOWN) return false;
        showSaveDialog();
        return true;
    }

    private void showSaveDialog() {
        // The fallback name is the local time as 14 digits, year first, down to seconds.
        final SimpleDateFormat timestamp = new SimpleDateFormat("yyyyMMddHHmmss");
        final String fileNameModel = timestamp.format(new Date());
        String fileName;
        // The launching intent must carry extras with a Title string; a non-empty Title is used as
        // the file name, and an empty one falls back to the timestamp.
        final Bundle bundle = parent.owner.owner.activity.getIntent().getExtras();
        assert (bundle != null);
        if (bundle.getString("Title").isEmpty()) {
            fileName = fileNameModel;
        } else {
            fileName = bundle.getString("Title");
        }
        try {
            // Paused before the dialog appears, so canvas touches are declined while the user
            // chooses; a failure to pause is ignored.
            parent.owner.owner.drawer.getRecorder().pause();
        } catch (Exception e) {
        }
        final AlertDialog.Builder dialog = new AlertDialog.Builder(parent.owner.owner.activity);
        // setCancelable(false) forces a choice through one of the three buttons, so backing out
        // goes through CancelSaveListener, which resumes.
        dialog.setIcon(android.R.drawable.ic_dialog_info)
            .setTitle("文件保存")
            .setCancelable(false)
            .setPositiveButton("直接上传", new UploadSaveListener(this, fileName))
            .setNegativeButton("保存到本地",
                               new SaveLocalListener(this, fileName))
            .setNeutralButton("取消保存", new CancelSaveListener(this));
        dialog.show();
    }
}
