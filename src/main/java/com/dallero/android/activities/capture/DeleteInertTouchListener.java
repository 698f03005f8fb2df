/*
 * Touch listener tied to a SideTouchHub. It returns false for every event, leaving each one to the
 * view.
 */
package com.dallero.android.activities.capture;

import android.view.MotionEvent;
import android.view.View;

class DeleteInertTouchListener implements View.OnTouchListener {

	final SideTouchHub parent;
	
	DeleteInertTouchListener(SideTouchHub context) {
		this.parent = context;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		return false;
	}

}
