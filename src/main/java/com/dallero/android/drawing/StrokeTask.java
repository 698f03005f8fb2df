/*
 * Turns one stroke point into a Record appended to the recorder's PageFile, tagged with the
 * session's current tool id and a timestamp in recording time; sendStrokePoint calls run directly,
 * so records are added synchronously in the order they are sent.
 */
package com.dallero.android.drawing;

import com.dallero.android.media.Record;

class StrokeTask implements Runnable {
	final AudioRecorder recorder;
	final int type;
	final int x;
	final int y;
	final float pressure;
	final int color;
	final int size;

	StrokeTask(AudioRecorder recorder, int type, int x, int y, float pressure, int color, int size) {
		this.recorder = recorder;
		this.type = type;
		this.x = x;
		this.y = y;
		this.pressure = pressure;
		this.color = color;
		this.size = size;
	}

	@Override
	public void run() {
		// Milliseconds since start minus pauses, truncated to int, taken when the point is sent.
		int timestamp = (int) (System.currentTimeMillis() - recorder.startTime - recorder.pausedDuration);
		try {
			// Any exception is swallowed, including the one getTool throws once the session is
			// recycled, so such a point is simply not recorded.
			recorder.pageFile.addRecord(
					new Record(recorder.session.getTool().getToolId(), timestamp, type, x, y, pressure, color, size));
		} catch (Exception e) {
		}
	}
}
