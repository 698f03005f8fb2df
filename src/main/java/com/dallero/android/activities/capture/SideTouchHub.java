package com.dallero.android.activities.capture;

import android.view.MotionEvent;
import android.view.View;

/**
 * Groups the fade-out, idle and inert delete listeners; they reach the activity as
 * parent.parent.screen.activity.
 */
class SideTouchHub implements View.OnTouchListener {

	final SelectionMenuTouchHub parent;
	
	SideTouchHub(SelectionMenuTouchHub context) {
		this.parent = context;
		this.fadeOut  = new FadeOutTouchListener(this);
		this.sideIdle = new SideIdleTouchListener(this);
		this.deleteInert = new DeleteInertTouchListener(this);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		return false;
	}
	
	FadeOutTouchListener  fadeOut;
	SideIdleTouchListener sideIdle;
	DeleteInertTouchListener deleteInert;
}
