package com.dallero.android.activities.capture;

import android.view.MotionEvent;
import android.view.View;

/**
 * Returns false for every event, so the footer view keeps its own handling.
 */
class FooterTouchListener implements View.OnTouchListener {

	final TopTouchHub parent;
	
	FooterTouchListener(TopTouchHub context) {
		this.parent = context;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		return false;
	}

}
