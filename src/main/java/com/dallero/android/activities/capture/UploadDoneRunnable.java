/*
 * Posted back to the handler's thread after an upload finishes. Built from an UploadTask, it
 * dismisses the dialog, deletes the uploaded file and reloads the list. Built from an
 * UploadRunnable, it also deletes the played file, reloads ListPage.instance and finishes the
 * player activity. Each constructor sets the other's fields to null, and run branches on parent.
 */
package com.dallero.android.activities.capture;

import com.dallero.android.media.PageFile;

class UploadDoneRunnable implements Runnable {
	
	final UploadTask task;
	final PageFile file;
	final UploadRunnable parent;
	
	UploadDoneRunnable(UploadTask task, PageFile file) {
		this.task = task;
		this.file = file;
		this.parent = null;
	}
	
	UploadDoneRunnable(final UploadRunnable parent) {
		this.task = null;
		this.file = null;
		this.parent = parent;
	}
	
	@Override
	public void run() {
		
		if (parent != null) {
			finishPlayerUpload();
			return;
		}

		task.dialog.dismiss();
		
		/* Delete payload file */
		file.getFile().delete();
		
		/* Reload items */
		task.owner.parent.screen.loadItems();
	}

	private void finishPlayerUpload() {
		this.parent.dialog.dismiss();

		this.parent.listener.owner.owner.owner.epaFile.getFile().delete();

		ListPage.instance.loadItems();

		this.parent.listener.owner.owner.owner.activity.finish();
	}
}
