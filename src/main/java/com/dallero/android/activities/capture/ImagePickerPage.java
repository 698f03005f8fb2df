/*
 * Gets a picture from the camera or the gallery, crops it and hands it to the drawing activity.
 * The constructor prepares an empty snap file at the given path and a temp PNG beside it. onReady
 * opens the source dialog, and its SourceChoiceListener calls capturePhoto or pickFromGallery.
 * Both routes leave the image in the temp file and then call startCrop, which writes the crop into
 * the snap file. onActivityResult drives these steps by request code, and any non-OK result closes
 * the activity.
 */
package com.dallero.android.activities.capture;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.ContextThemeWrapper;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.ailplus.itech.sw.dev.fw.java.android.BaseActivity;
import com.ailplus.itech.sw.dev.fw.java.android.BasePage;
import com.dallero.android.activities.DrawActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImagePickerPage extends BasePage {
    private final String postUrl;
    private final String title;
    /**
     * snapFile is the crop output that is handed on; tempFile holds the uncropped image in the
     * same directory.
     */
    private File snapFile;
    private File parentDir;
    private File tempFile;

    public ImagePickerPage(String postUrl, String title, String path) {
        this.postUrl = postUrl;
        this.title = title;

        try {
            this.snapFile = new File(path);
            // An existing file at the path is deleted and created again, so the snap starts empty.
            if (this.snapFile.exists()) {
                this.snapFile.delete();
            }
            // The parent directory is made first, so createNewFile also works on a new device.
            this.parentDir = new File(this.snapFile.getParent());
            this.parentDir.mkdirs();
            this.snapFile.createNewFile();
            this.tempFile = File.createTempFile("tmp_", ".png", this.parentDir);
        } catch(IOException exception) {
            this.activity.finish();
        }
    }

    public static Intent getContentIntent() {
        Intent intent = new Intent("android.intent.action.GET_CONTENT", null);
        intent.setType("image/*");
        return intent;
    }

    private void showSourceDialog() {
        // Without external storage only a toast is shown.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(this.activity, "请插入SD卡", Toast.LENGTH_LONG).show();
        } else {
            // The dialog wraps the activity context in a light theme. Positions 0 and 1 of items
            // are the camera and gallery choices that SourceChoiceListener maps by index.
            BaseActivity ctx = this.activity;
            ContextThemeWrapper hostingContext = new ContextThemeWrapper(ctx, android.R.style.Theme_Light);
            final String[] items = {"从相机", "从相册"};
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                    hostingContext,
                    android.R.layout.simple_list_item_1,
                    items);
            AlertDialog.Builder builder = new AlertDialog.Builder(hostingContext);
            builder.setTitle("请选择本地图片来源");
            // -1 leaves no item checked at first; tapping an item calls SourceChoiceListener at
            // once, with no confirm step.
            builder.setSingleChoiceItems(adapter, -1, new SourceChoiceListener(this));
            builder.setNegativeButton("返回", new CancelClickListener(this));
            builder.create().show();
        }

    }

    private void startCrop() {
        // The crop reads tempFile. With return-data false it writes its result to snapFile through
        // the output extra, and request code 3025 brings it back to onActivityResult.
        Uri uri = Uri.fromFile(this.tempFile);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("return-data", false);
        intent.putExtra("output", Uri.fromFile(this.snapFile));
        this.activity.startActivityForResult(intent, 3025);
    }

    /**
     * Resolves a content URI to a file path through the "_data" column. It gives null when the
     * query has no row, no such column or no value there.
     */
    public String getPathFromUri(Uri uri) {
        String[] proj = new String[]{"_data"};
        Cursor actualImageCursor = this.activity.managedQuery(uri, proj, null, null, null);
        if (actualImageCursor == null || !actualImageCursor.moveToFirst()) {
            return null;
        }
        int actual_image_column_index = actualImageCursor.getColumnIndex("_data");
        return actual_image_column_index < 0 ? null : actualImageCursor.getString(actual_image_column_index);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Any other result closes the page.
        if(resultCode != Activity.RESULT_OK) {
            this.activity.finish();
        } else {
            InputStream instream;
            FileOutputStream outstream;
            // Each case matches a request code started here: 3021 from the gallery, 3023 from the
            // camera, 3025 from the crop.
            switch(requestCode) {
                case 3021:
                    Uri uri = intent.getData();
                    String path = this.getPathFromUri(uri);
                    try {
                        // Without a file path the picture is read through its URI.
                        instream = path == null ? this.activity.getContentResolver().openInputStream(uri)
                                : new FileInputStream(new File(path));
                        outstream = new FileOutputStream(this.tempFile);
                        // Copies at most 1024 bytes per read until read returns 0 or -1; a
                        // 2500-byte image could arrive as 1024, 1024 and 452.
                        byte[] buf = new byte[1024];

                        int length;
                        while((length = instream.read(buf)) > 0) {
                            outstream.write(buf, 0, length);
                        }

                        outstream.flush();
                        outstream.close();
                        instream.close();
                    } catch (IOException exception) {
                        this.activity.finish();
                        break;
                    }

                    this.startCrop();
                    break;
                case 3023:
                    // The camera already wrote into tempFile through the output extra, so cropping
                    // starts directly.
                    this.startCrop();
                    break;
                case 3025:
                    // The snap's path, the post URL and the title go to the drawing activity. The
                    // temp file is then deleted and this activity closed.
                    Intent intentOfDraw = new Intent(this.activity, DrawActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("Snap", this.snapFile.getAbsolutePath());
                    bundle.putString("PostUrl", this.postUrl);
                    bundle.putString("Title", this.title);
                    intentOfDraw.putExtras(bundle);
                    this.activity.startActivity(intentOfDraw);
                    this.tempFile.delete();
                    this.activity.finish();
            }
        }

    }

    @Override
    public void onReady() {
        super.onReady();
        this.showSourceDialog();
    }

    protected void capturePhoto() {
        try {
            Intent ex = new Intent("android.media.action.IMAGE_CAPTURE");
            // The camera writes its image into tempFile, and request code 3023 returns to
            // onActivityResult.
            ex.putExtra("output", Uri.fromFile(this.tempFile));
            this.activity.startActivityForResult(ex, 3023);
        } catch (ActivityNotFoundException exception) {
            Toast.makeText(this.activity, "没有找到图片", Toast.LENGTH_SHORT).show();
        }

    }

    protected void pickFromGallery() {
        try {
            Intent ex = getContentIntent();
            // 3021 returns the chosen content URI, which onActivityResult copies into tempFile.
            this.activity.startActivityForResult(ex, 3021);
        } catch (ActivityNotFoundException exception) {
            Toast.makeText(this.activity, "没有找到图片", Toast.LENGTH_SHORT).show();
        }

    }
}
