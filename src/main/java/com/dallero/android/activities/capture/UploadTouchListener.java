package com.dallero.android.activities.capture;

import android.app.ProgressDialog;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

class UploadTouchListener implements View.OnTouchListener {
	
	final ExportTouchHub parent;
	
	UploadTouchListener(ExportTouchHub context) {
		this.parent = context;
	}
	
	@Override
	public boolean onTouch(final View view, MotionEvent event) {
		
		if (event.getAction() == MotionEvent.ACTION_DOWN) {

			ProgressDialog dialog = new ProgressDialog(parent.screen.activity);
			dialog.setTitle("上传中");
			dialog.setMessage("正在上传到服务器中");
			// Not cancelable, so it stays until UploadTask posts a done or failed runnable that
			// dismisses it.
			dialog.setCancelable(false);
			dialog.show();
			
			// Created on the touch thread, so runnables posted from the worker run there and may
			// touch the dialog and views.
			Handler handler = new Handler();
			Runnable runnable = new UploadTask(this, view, handler, dialog);
		    new Thread(runnable).start();
		    
			return true;
		}
		
		return false;
	}
}
