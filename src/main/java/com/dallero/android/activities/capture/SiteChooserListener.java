package com.dallero.android.activities.capture;

import android.content.DialogInterface;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Handles a pick from the site chooser. Only position 0 does anything.
 */
class SiteChooserListener implements DialogInterface.OnClickListener {

    final ListPage parent;

    SiteChooserListener(ListPage parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        switch (i) {
            case 0:
                // store the chosen site in the config file
                try {
                    File config = new File("/sdcard/data/wlesson/urlconfig");
                    // The parent folder is made first, as createNewFile fails without it. Any
                    // other IOException is printed and nothing is stored.
                    config.getParentFile().mkdirs();
                    if (!config.exists()) {
                        config.createNewFile();
                    }
                    // Opened without append, so earlier content is replaced.
                    try (FileOutputStream configOutput = new FileOutputStream(config)) {
                        configOutput.write("www.lessons.example".getBytes());
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
        // Dismissed in every case, including after a failed write.
        dialogInterface.dismiss();
    }
}
