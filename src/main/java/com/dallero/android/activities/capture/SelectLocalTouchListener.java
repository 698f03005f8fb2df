/*
 * On a down touch, starts SelectLocalActivity with empty "PostUrl" and "Title" extras, then
 * finishes the current activity. The activity is reached through ControlTouchHub and TopTouchHub
 * to the screen. Only the down event is consumed.
 */
package com.dallero.android.activities.capture;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.dallero.android.activities.SelectLocalActivity;

class SelectLocalTouchListener implements View.OnTouchListener {

	final ControlTouchHub parent;
	
	SelectLocalTouchListener(ControlTouchHub context) {
		this.parent = context;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			Intent intent = new Intent(this.parent.parent.screen.activity, SelectLocalActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("PostUrl", "");
			bundle.putString("Title", "");
			intent.putExtras(bundle);
			this.parent.parent.screen.activity.startActivity(intent);
			// Finishing right after the start means going back from SelectLocalActivity won't
			// return to this screen.
			this.parent.parent.screen.activity.finish();
			return true;
		}

		return false;
	}

}
