/*
 * Draws each finger segment as a line whose stroke width follows the touch pressure.
 */
package com.dallero.android.c;

import android.graphics.Paint;

public class PencilTool extends ToolBase {

    private Paint paint = new Paint();
    /**
     * Multiplier for pressure; it stays 2 until setWidth is called.
     */
    private int strokeScale = 2;

    public PencilTool(PaintCanvas canvas) {
        super(canvas.getRenderer());
        paint.setAntiAlias(true);
    }

    @Override
    public void end() {

    }

    @Override
    public void setColor(int color) {
        paint.setColor(color);
    }

    @Override
    public void moveTo(int x, int y, float pressure) {

    }

    @Override
    public void drawSegment(int x1, int y1, int x2, int y2, float pressure) {
        // Width is recomputed for each segment, e.g. scale 6 at pressure 0.5 gives 3 px.
        paint.setStrokeWidth(strokeScale * pressure);
        renderer.drawLine(x1, y1, x2, y2, new Paint(paint));
    }

    @Override
    public void setWidth(int width) {
        // Width 3 gives a scale of 6.
        strokeScale = width * 2;
    }
}
