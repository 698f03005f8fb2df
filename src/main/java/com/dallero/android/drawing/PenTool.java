/*
 * Draws freehand segments whose width is pressure times strokeFactor, so harder presses draw
 * thicker lines. strokeFactor is size times 2: setSize(3) gives 6, and pressure 0.5 then gives
 * width 3. The default factor 2 reads back as size 1. A new colour applies from the next segment
 * onward.
 */
package com.dallero.android.drawing;

import android.graphics.Paint;

public class PenTool extends Tool {

	private int strokeFactor = 2;
	private Paint paint = new Paint();

	public PenTool(DrawSession session) {
		super(session.getRenderer());
		paint.setAntiAlias(true);
	}

	@Override
	public void endStroke() {

	}

	@Override
	public void setColor(int color) {
		paint.setColor(color);
	}

	@Override
	public void beginStroke(int x, int y, float pressure) {

	}

	@Override
	public void drawSegment(int x, int y, int px, int py, float pressure) {
		paint.setStrokeWidth(pressure * strokeFactor);
		renderer.drawLine(x, y, px, py, new Paint(paint));
	}

	@Override
	public int getToolId() {
		return 1;
	}

	@Override
	public void setSize(int i) {
		strokeFactor = i * 2;
	}

	@Override
	public int getColor() {
		return paint.getColor();
	}

	@Override
	public int getSize() {
		return strokeFactor / 2;
	}

}
