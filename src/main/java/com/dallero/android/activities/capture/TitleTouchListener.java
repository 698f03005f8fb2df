package com.dallero.android.activities.capture;

import android.view.MotionEvent;
import android.view.View;

/**
 * Returns false for every event, so the title view keeps its own handling.
 */
class TitleTouchListener implements View.OnTouchListener {

	final TopTouchHub parent;
	
	TitleTouchListener(TopTouchHub context) {
		this.parent = context;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		return false;
	}

}
