/*
 * On a down touch while the static ListPage.selectionMenuShown flag is true, restarts the fade-out
 * animation on the selection menu and clears the flag. That event is consumed. The screen is
 * reached through SideTouchHub and SelectionMenuTouchHub, and FadeInTouchListener sets the same
 * flag.
 */
package com.dallero.android.activities.capture;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.dallero.android.R;

class FadeOutTouchListener  implements View.OnTouchListener {

	final SideTouchHub parent;
	
	FadeOutTouchListener(SideTouchHub context) {
		this.parent = context;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {

		if (ListPage.selectionMenuShown && (event.getAction() == MotionEvent.ACTION_DOWN)) {
			Animation anim = AnimationUtils.loadAnimation(parent.parent.screen.activity, R.anim.application_fadeout);
			assert anim != null;
			parent.parent.screen.selectionMenu
				.clearAnimation();
			parent.parent.screen.selectionMenu
				.startAnimation(anim);
			ListPage.selectionMenuShown = false;
		} else {
			return false;
		}
		return true;
	}

}
