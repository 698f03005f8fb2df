/*
 * On a down touch, shows a non-cancelable progress dialog and starts an upload on a new thread.
 * The constructor that ran decides the path. From an ExportTouchHub, it runs UploadTask for the
 * touched list item. From a PauseMenuTouchHub, it runs UploadRunnable for the played file, and
 * only while the audio is not playing. Either way, the Handler is created on the touch thread, so
 * results come back there.
 */
package com.dallero.android.activities.capture;

import android.app.ProgressDialog;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

class UploadTouchListener implements View.OnTouchListener {
	
	final ExportTouchHub parent;
	final PauseMenuTouchHub owner;
	
	UploadTouchListener(ExportTouchHub context) {
		this.parent = context;
		this.owner = null;
	}
	
	public UploadTouchListener(final PauseMenuTouchHub owner) {
		this.parent = null;
		this.owner = owner;
	}
	
	@Override
	public boolean onTouch(final View view, MotionEvent event) {
		
		// Built by the pause panel's PauseMenuTouchHub: uploads the played file.
		if (owner != null) {
			return onPauseMenuTouch(view, event);
		}

		if (event.getAction() == MotionEvent.ACTION_DOWN) {

			ProgressDialog dialog = new ProgressDialog(parent.screen.activity);
			dialog.setTitle("上传中");
			dialog.setMessage("正在上传到服务器中");
			dialog.setCancelable(false);
			dialog.show();
			
			Handler handler = new Handler();
			Runnable runnable = new UploadTask(this, view, handler, dialog);
		    new Thread(runnable).start();
		    
			return true;
		}
		
		return false;
	}

	private boolean onPauseMenuTouch(final View v, final MotionEvent event) {
		boolean resolved = false;

		// While the player is playing, no upload starts and the touch is not consumed.
		if(!this.owner.owner.owner.mediaPlayer.isPlaying()) {
			if (event.getAction() != MotionEvent.ACTION_DOWN) {
			} else {
				final ProgressDialog dialog = new ProgressDialog(this.owner.owner.owner.activity);
				dialog.setTitle("上传中");
				dialog.setMessage("正在上传到服务器中");
				dialog.setCancelable(false);
				dialog.show();


				final Handler handler = new Handler();
				final Runnable doneUploading = new UploadRunnable(this, handler, dialog);
				Thread uploadThread = new Thread(doneUploading);
				uploadThread.start();

				resolved = true;
			}
		}

		return resolved;
	}
}
