/*
 * Runs on the Looper of the thread that created it. It shows each message's text in the player's
 * title view and pauses playback when the message's what is 1.
 */
package com.dallero.android.activities.capture;

import android.os.Handler;
import android.os.Message;

class TimeHandler extends Handler {
	
	final PlayerScreen parent;
	
	TimeHandler(PlayerScreen parent) {
		this.parent = parent;
	}

	@Override
	public void handleMessage(Message msg) {
		
		//将从定时器中获取的时间文本，显示到界面上
		parent.titleView.setText(msg.obj.toString());
		
		if (msg.what == 1) {
			parent.pause();
		}
	}
}
