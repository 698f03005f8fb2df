/*
 * Builds and holds the five control listeners for a ListPage, passing itself to each so they reach
 * the screen as parent.parent.screen through the TopTouchHub. Its own onTouch passes every event
 * on.
 */
package com.dallero.android.activities.capture;

import android.view.MotionEvent;
import android.view.View;

class ControlTouchHub implements View.OnTouchListener {

	final TopTouchHub parent;
	
	ControlTouchHub(TopTouchHub context) {
		this.parent = context;
		this.fadeIn = new FadeInTouchListener(this);
		this.idle   = new IdleTouchListener(this);
		this.play   = new PlayTouchListener(this);
		this.selectLocal = new SelectLocalTouchListener(this);
		this.action = new ActionTouchListener(this);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		return false;
	}

	FadeInTouchListener fadeIn;
	IdleTouchListener idle;
	PlayTouchListener play;
	SelectLocalTouchListener selectLocal;
	ActionTouchListener action;
}
