/*
 * Opens the site chooser on the ListPage reached through the ControlTouchHub and TopTouchHub when
 * a touch goes down. It consumes only that down event and passes every other action on.
 */
package com.dallero.android.activities.capture;

import android.view.MotionEvent;
import android.view.View;

class ActionTouchListener implements View.OnTouchListener {

	final ControlTouchHub parent;
	
	ActionTouchListener(ControlTouchHub context) {
		this.parent = context;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			parent.parent.screen.showSiteChooser();
		} else {
			return false;
		}
		return true;
	}

}
