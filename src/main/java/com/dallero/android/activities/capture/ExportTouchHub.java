/*
 * Builds the open, no-op, rename, upload and item listeners for a ListPage, passing itself to each
 * so they reach the screen through their parent field. The hub's own onTouch passes every event
 * on.
 */
package com.dallero.android.activities.capture;

import android.view.MotionEvent;
import android.view.View;

class ExportTouchHub implements View.OnTouchListener {

	final ListPage screen;
	
	ExportTouchHub(ListPage context) {
		this.screen = context;
		this.openTouch = new OpenFileTouchListener(this);
		this.noopTouch = new ExportNoopTouchListener(this);
		this.renameTouch = new RenameTouchListener(this);
		this.uploadTouch = new UploadTouchListener(this);
		this.itemTouch = new ExportItemTouchListener(this);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		return false;
	}
	
	OpenFileTouchListener openTouch;
	ExportNoopTouchListener noopTouch;
	RenameTouchListener renameTouch;
	UploadTouchListener uploadTouch;
	ExportItemTouchListener itemTouch;
}
