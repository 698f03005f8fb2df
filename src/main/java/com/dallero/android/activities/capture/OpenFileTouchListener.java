/*
 * On click, reads the PageFile tagged on the view and starts PlayActivity with that file's
 * absolute path in the "EPAFile" extra, the key PlayerScreen.loadEpa reads. Its touch handler
 * returns true for down and up events and false for all others.
 */
package com.dallero.android.activities.capture;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.dallero.android.activities.PlayActivity;
import com.dallero.android.media.PageFile;

class OpenFileTouchListener implements View.OnClickListener, View.OnTouchListener {

	final ExportTouchHub parent;
	
	OpenFileTouchListener(ExportTouchHub context) {
		this.parent = context;
	}
	
	@Override
	public void onClick(View view) {
		
		// The view's tag must hold a PageFile, or this cast throws.
		PageFile file = (PageFile) view.getTag();
		
		String filepath = file.getFile()
				.getAbsolutePath();
		
		Intent intent = new Intent(parent.screen.activity.getApplicationContext(), PlayActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("EPAFile", filepath);
		intent.putExtras(bundle);
		parent.screen.activity.startActivity(intent);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		if (event.getAction() == MotionEvent.ACTION_DOWN
				|| event.getAction() == MotionEvent.ACTION_UP)
			return true;
		
		return false;
	}

}
