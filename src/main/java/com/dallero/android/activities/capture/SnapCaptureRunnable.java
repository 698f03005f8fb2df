/*
 * Turns the loaded web page into a PNG and opens the drawing activity on it. It draws the
 * WebView's captured picture into a bitmap and writes that bitmap to the path from a string
 * resource. It then starts DrawActivity with that path and the snap page's post URL and title, and
 * closes the current activity. It runs on the handler's thread after SnapWebViewClient's delay.
 */
package com.dallero.android.activities.capture;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.os.Bundle;
import android.webkit.WebView;

import com.dallero.android.R;
import com.dallero.android.activities.DrawActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

class SnapCaptureRunnable implements Runnable {
    final SnapWebViewClient client;
    final WebView view;

    SnapCaptureRunnable(SnapWebViewClient client, WebView view) {
        this.client = client;
        this.view = view;
    }

    @Override
    public void run() {
        Picture picture = view.capturePicture();
        // The bitmap covers the full captured content at 4 bytes per pixel, so a page of 1080 by
        // 4000 needs 17,280,000 bytes.
        final Bitmap bitmap = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        picture.draw(canvas);
        final String targetPath = this.client.owner.activity.getString(R.string.String_Application_Var_TempBackground);
        final File targetFile = new File(targetPath);

        if (targetFile.exists()) {
            boolean result = targetFile.delete();
            if(!result) {
                this.client.owner.activity.finish();
            }
        }

        final FileOutputStream outputStream;
        try {
            // Parent directories are made first, because createNewFile throws an IOException when
            // the directory is missing.
            targetFile.getParentFile().mkdirs();
            final boolean result = targetFile.createNewFile();
            if (!result) {
                this.client.owner.activity.finish();
            }
            outputStream = new FileOutputStream(targetFile);
        } catch (IOException exception) {
            this.client.owner.activity.finish();
            return;
        }
        // The quality of 100 has no effect for PNG, which is lossless.
        final boolean bitmapResult = bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        if(!bitmapResult) {
            this.client.owner.activity.finish();
        }
        // The pixels are released once written, so the bitmap must not be used after this line.
        bitmap.recycle();
        try {
            outputStream.close();
        } catch (IOException exception) {
            this.client.owner.activity.finish();
            return;
        }
        // A failed compress has already finished the activity, and the drawing page is not opened.
        if (!bitmapResult) {
            return;
        }

        Intent intentOfDraw = new Intent(this.client.owner.activity, DrawActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("Snap", targetPath);
        bundle.putString("PostUrl", this.client.owner.postUrl);
        bundle.putString("Title", this.client.owner.title);
        intentOfDraw.putExtras(bundle);
        this.client.owner.activity.startActivity(intentOfDraw);
        this.client.owner.activity.finish();
    }
}
