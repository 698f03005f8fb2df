/*
 * Draws one straight line per stroke. beginStroke remembers the start point, each move redraws a
 * preview from that start to the newest point, and endStroke commits the preview and then clears
 * it. The width is size times 2, so the default width 2 reads back as size 1.
 */
package com.dallero.android.drawing;

import android.graphics.Color;
import android.graphics.Paint;

public class LineTool extends Tool {
	private Paint paint = new Paint();
	private float lastX;
	private float lastY;

	public LineTool(DrawSession session) {
		super(session.getRenderer());
		paint.setAntiAlias(true);
		paint.setStrokeWidth(2);
		paint.setColor(Color.BLACK);
	}

	@Override
	public void endStroke() {
		renderer.commitPreview();
		renderer.clearPreview();
	}

	@Override
	public void setColor(int color) {
		paint.setColor(color);
	}

	@Override
	public void beginStroke(int x, int y, float pressure) {
		lastX = x;
		lastY = y;
	}

	@Override
	public void drawSegment(int x, int y, int px, int py, float pressure) {
		// Clearing first keeps only the latest line in the preview instead of one line per move.
		renderer.clearPreview();
		renderer.drawPreviewLine(lastX, lastY, px, py, new Paint(paint));
	}

	@Override
	public int getToolId() {
		return 4;
	}

	@Override
	public void setSize(int i) {
		paint.setStrokeWidth(i * 2);
	}

	@Override
	public int getColor() {
		return paint.getColor();
	}

	@Override
	public int getSize() {
		return (int) (paint.getStrokeWidth() / 2);
	}
}
