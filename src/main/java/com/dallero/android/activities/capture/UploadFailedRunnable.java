/*
 * Posted when an upload can't start. It dismisses the task's progress dialog and shows a failure
 * toast.
 */
package com.dallero.android.activities.capture;

import android.widget.Toast;

class UploadFailedRunnable implements Runnable {
	
	final UploadTask task;
	
	UploadFailedRunnable(UploadTask task) {
		this.task = task;
	}
	
	@Override
	public void run() {
		task.dialog.dismiss();
		Toast.makeText(task.owner.parent.screen.activity, "无法执行上传操作", Toast.LENGTH_SHORT).show();
	}

}
