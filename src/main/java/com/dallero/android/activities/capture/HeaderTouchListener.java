/*
 * Touch listener tied to a TopTouchHub. It returns false for every event, so the view handles
 * them.
 */
package com.dallero.android.activities.capture;

import android.view.MotionEvent;
import android.view.View;

class HeaderTouchListener implements View.OnTouchListener {

	final TopTouchHub parent;
	
	HeaderTouchListener(TopTouchHub context) {
		this.parent = context;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		return false;
	}

}
