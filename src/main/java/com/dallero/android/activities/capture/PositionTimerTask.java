/*
 * Timer task that reads the elapsed time of the DrawPage drawer's recorder and divides it by 1000.
 * It formats minutes and seconds through Utils.pad and sends the text in a Message whose what
 * stays 0. For example, 61500 gives 61, which becomes minutes 1 and seconds 1.
 */
package com.dallero.android.activities.capture;

import android.os.Handler;
import android.os.Message;

import com.ailplus.itech.sw.dev.fw.java.android.Utils;

import java.util.TimerTask;

class PositionTimerTask extends TimerTask {

	final DrawPage owner;
	final Handler handler;
	
	PositionTimerTask(DrawPage owner, Handler handler) {
		this.owner = owner;
		this.handler = handler;
	}
	
	@Override
	public void run() {
		
		long time = owner.drawer.getRecorder().getElapsed() / 1000;
		
		//格式化时间文本表示
		int minutes = (int) (time / 60);
		long seconds = time % 60;
		
		String text = Utils.pad("" + minutes, 2) + ":" + Utils.pad("" + seconds, 2);
		
		Message m = new Message();
		m.obj = text;
		
		handler.sendMessage(m);
	}


}
