/*
 * Holds the panel listener for a ListPage, built with this hub as its parent. The hub's own
 * onTouch passes every event on.
 */
package com.dallero.android.activities.capture;

import android.view.MotionEvent;
import android.view.View;

class PanelTouchHub implements View.OnTouchListener {

	final ListPage screen;
	
	PanelTouchHub(ListPage context) {
		this.screen = context;
		panelTouch = new PanelTouchListener(this);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		return false;
	}
	
	PanelTouchListener panelTouch;
}
