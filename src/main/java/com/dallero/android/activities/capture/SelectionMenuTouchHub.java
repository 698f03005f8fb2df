package com.dallero.android.activities.capture;

import android.view.MotionEvent;
import android.view.View;

/**
 * Root of the side-area listener tree for ListPage; the side header, side hub and side
 * listeners reach the screen through it.
 */
class SelectionMenuTouchHub implements View.OnTouchListener {

	final ListPage screen;
	
	SelectionMenuTouchHub(ListPage context) {
		this.screen = context;
		this.headerTouch = new SideHeaderTouchListener(this);
		this.sideHub = new SideTouchHub(this);
		this.sideTouch  = new SideTouchListener(this);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		return false;
	}
	
	SideHeaderTouchListener headerTouch;
	SideTouchHub           sideHub;
	SideTouchListener      sideTouch;
}
