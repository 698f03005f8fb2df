package com.dallero.android.activities.capture;

import android.view.MotionEvent;
import android.view.View;

/**
 * Root of one listener tree for ListPage; the header, title and control listeners reach
 * the screen through this object's screen field.
 */
class TopTouchHub implements View.OnTouchListener {

	final ListPage screen;
	
	TopTouchHub(ListPage context) {
		this.screen = context;
		headerTouch = new HeaderTouchListener(this);
		titleTouch = new TitleTouchListener(this);
		controlTouch = new ControlTouchHub(this);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// Returning false consumes nothing, so the view's own touch handling still runs.
		return false;
	}

	HeaderTouchListener headerTouch;
	TitleTouchListener titleTouch;
	ControlTouchHub controlTouch;
}
