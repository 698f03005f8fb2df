/*
 * Erases along each dragged segment by drawing it with a CLEAR transfer-mode paint, so covered
 * pixels become transparent instead of painted. Size is kept as the stroke width in tens:
 * setSize(3) gives width 30 and getSize reads back 3, while the default 15 reads back 1. The
 * colour is fixed: setColor is ignored and getColor returns 0.
 */
package com.dallero.android.drawing;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

public class EraserTool extends Tool {
	private Paint paint = new Paint();

	public EraserTool(DrawSession session) {
		super(session.getRenderer());
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		paint.setAntiAlias(true);
		paint.setStrokeWidth(15);
	}

	@Override
	public void endStroke() {

	}

	@Override
	public void setColor(int color) {
	}

	@Override
	public void beginStroke(int x, int y, float pressure) {

	}

	@Override
	public void drawSegment(int sx, int sy, int ex, int ey, float pressure) {
		renderer.drawLine(sx, sy, ex, ey, new Paint(paint));
	}

	@Override
	public int getToolId() {
		return 2;
	}

	@Override
	public void setSize(int i) {
		paint.setStrokeWidth(i * 10);
	}

	@Override
	public int getColor() {
		return 0;
	}

	@Override
	public int getSize() {
		return (int) (paint.getStrokeWidth() / 10);
	}
}
