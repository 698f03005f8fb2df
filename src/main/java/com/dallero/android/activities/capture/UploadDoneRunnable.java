package com.dallero.android.activities.capture;

import com.dallero.android.media.PageFile;

class UploadDoneRunnable implements Runnable {
	
	final UploadTask task;
	final PageFile file;
	
	UploadDoneRunnable(UploadTask task, PageFile file) {
		this.task = task;
		this.file = file;
	}
	
	@Override
	public void run() {
		
		// Runs on the handler's thread after the upload returns; the local file is deleted, then
		// the list reloads without it.
		task.dialog.dismiss();
		
		/* Delete payload file */
		file.getFile().delete();
		
		/* Reload items */
		task.owner.parent.screen.loadItems();
	}
}
