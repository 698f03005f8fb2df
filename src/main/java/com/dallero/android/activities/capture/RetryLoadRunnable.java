/*
 * Posted when the event queue is empty. It only calls scheduleNext again, which keeps the polling
 * loop alive.
 */
package com.dallero.android.activities.capture;

class RetryLoadRunnable implements Runnable {
	
	final PlayerScreen parent;
	
	RetryLoadRunnable(PlayerScreen parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		this.parent.scheduleNext();
	}
}
