/*
 * Touch listener tied to a PanelTouchHub. It returns false for every event, so the view handles
 * them.
 */
package com.dallero.android.activities.capture;

import android.view.MotionEvent;
import android.view.View;

class PanelTouchListener implements View.OnTouchListener {

	final PanelTouchHub parent;
	
	PanelTouchListener(PanelTouchHub context) {
		this.parent = context;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
	
		return false;
	}

}
