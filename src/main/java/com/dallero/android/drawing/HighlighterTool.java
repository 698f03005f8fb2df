/*
 * Draws translucent straight segments in the colour given by setColor, defaulting to yellow, with
 * alpha always forced to 100 of 255. Size is the stroke width divided by 5: setSize(4) gives width
 * 20 and reads back 4, while the default width 10 reads back 2. getColor returns the colour with
 * alpha 100 included.
 */
package com.dallero.android.drawing;

import android.graphics.Color;
import android.graphics.Paint;

public class HighlighterTool extends Tool {
	private Paint paint = new Paint();

	public HighlighterTool(DrawSession session) {
		super(session.getRenderer());
		paint.setAntiAlias(true);
		paint.setStrokeWidth(10);
		paint.setColor(Color.YELLOW);
		paint.setAlpha(100);
	}

	@Override
	public void endStroke() {

	}

	@Override
	public void setColor(int color) {
		// Alpha is set after the colour because setColor replaces alpha with the alpha of its
		// argument.
		paint.setColor(color);
		paint.setAlpha(100);
	}

	@Override
	public void beginStroke(int x, int y, float pressure) {

	}

	@Override
	public void drawSegment(int x, int y, int px, int py, float pressure) {
		renderer.drawLine(x, y, px, py, new Paint(paint));
	}

	@Override
	public int getToolId() {
		return 3;
	}

	@Override
	public void setSize(int i) {
		paint.setStrokeWidth(i * 5);
	}

	@Override
	public int getColor() {
		return paint.getColor();
	}

	@Override
	public int getSize() {
		return (int) (paint.getStrokeWidth() / 5);
	}
}
