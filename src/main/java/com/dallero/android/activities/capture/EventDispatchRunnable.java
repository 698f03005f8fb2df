package com.dallero.android.activities.capture;

import com.dallero.android.media.Record;
import com.dallero.android.c.EraserTool;
import com.dallero.android.c.HighlighterTool;
import com.dallero.android.c.LineTool;
import com.dallero.android.c.PencilTool;
import com.dallero.android.c.ScrollTool;

class EventDispatchRunnable implements Runnable {
	
	final PlayerScreen parent;
	
	EventDispatchRunnable(PlayerScreen parent) {
		this.parent = parent;
	}
	
	@Override
	@SuppressWarnings("incomplete-switch")
	public void run() {
		try {
			Record event = parent.events.get(0);
			// Only the head is checked, and only once its time is below the playback position in
			// milliseconds, so events fire in list order.
			if (event.time < parent.mediaPlayer.getCurrentPosition()) {
				switch (event.type) {
				// type 0 may swap the tool by its id before touchDown; an id outside 0 to 4
				// keeps the current tool.
				case 0:
					switch (event.tool) {
					case 0:
						parent.painter.setTool(new ScrollTool(parent.painter));
						break;
					case 1:
						parent.painter.setTool(new PencilTool(parent.painter));
						break;
					case 2:
						parent.painter.setTool(new EraserTool(parent.painter));
						break;
					case 3:
						parent.painter.setTool(new HighlighterTool(parent.painter));
						break;
					case 4:
						parent.painter.setTool(new LineTool(parent.painter));
						break;
					}
					parent.painter.touchDown(event.x, event.y, event.pressure);
					break;
				// type 1 sets color and width on the current tool before moving.
				case 1:
					parent.painter.getTool().setColor(event.color);
					parent.painter.getTool().setWidth(event.size);
					parent.painter.touchMove(event.x, event.y, event.pressure);
					break;
				case 2:
					parent.painter.finishStroke();
					break;
				}
				// Removed only after dispatch returns; an exception leaves it at the head to be
				// tried on the next run. A type outside 0 to 2 is removed without effect.
				parent.events.remove(0);
			}
		} catch (Exception e) {
			/* Ignore */
		}
		// Always reschedules, even after an exception.
		this.parent.scheduleNext();
	}
}
