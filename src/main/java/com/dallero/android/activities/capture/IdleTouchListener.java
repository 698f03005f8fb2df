/*
 * Touch listener tied to a ControlTouchHub. It returns false for every event, so the view handles
 * them.
 */
package com.dallero.android.activities.capture;

import android.view.MotionEvent;
import android.view.View;

class IdleTouchListener implements View.OnTouchListener {

	final ControlTouchHub parent;
	
	IdleTouchListener(ControlTouchHub context) {
		this.parent = context;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {

		return false;
	}

}
