/*
 * Runs on a worker thread: reads the upload URL from blob 4 of the view's tagged PageFile and
 * uploads the file there through Utils.upload. The outcome is posted to the handler, so the dialog
 * and list are updated on the handler's thread.
 */
package com.dallero.android.activities.capture;

import android.app.ProgressDialog;
import android.os.Handler;
import android.view.View;

import com.ailplus.itech.sw.dev.fw.java.android.Utils;
import com.dallero.android.media.Blob;
import com.dallero.android.media.PageFile;

class UploadTask implements Runnable {

	final UploadTouchListener owner;
	final View view;
	final Handler handler;
	final ProgressDialog dialog;

	UploadTask(UploadTouchListener context, View view, Handler handler, ProgressDialog dialog) {
		this.owner = context;
		this.view = view;
		this.handler = handler;
		this.dialog = dialog;
	}
	
	public void run() {
		PageFile file = (PageFile) view.getTag();
		Blob desc = file.findBlob(4);
		// new String(byte[]) decodes with the platform default charset.
		String url = new String(desc.data);
		// An empty URL skips the upload and posts the failure runnable; otherwise the done
		// runnable is posted once Utils.upload returns.
		if (url.isEmpty()) {
			/* Show failed */
			handler.post(new UploadFailedRunnable(this));
		} else {
			/* Start upload */
			Utils.upload(url, file.getFile());
			/* Upload done */
			handler.post(new UploadDoneRunnable(this, file));
		}
	}
}
