/*
 * On a down touch while the static ListPage.selectionMenuShown flag is false, restarts the fade-in
 * animation on the screen's selection menu and sets the flag. That event is consumed.
 * FadeOutTouchListener clears the same flag, so the two listeners alternate.
 */
package com.dallero.android.activities.capture;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.dallero.android.R;

class FadeInTouchListener implements View.OnTouchListener {

	final ControlTouchHub parent;
	
	FadeInTouchListener(ControlTouchHub context) {
		this.parent = context;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {

		if (!ListPage.selectionMenuShown && (event.getAction() == MotionEvent.ACTION_DOWN)) {
			Animation anim = AnimationUtils.loadAnimation(parent.parent.screen.activity, R.anim.application_fadein);
			assert anim != null;
			parent.parent.screen.selectionMenu
			.clearAnimation();
			parent.parent.screen.selectionMenu
				.startAnimation(anim);
			ListPage.selectionMenuShown = true;
		} else {
			return false;
		}
		return true;
	}

}
