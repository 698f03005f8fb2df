/*
 * Draws one straight line per stroke: moveTo records the stroke start, each move replaces the
 * preview with a line from that start to the current point, and end commits the preview and then
 * clears it.
 */
package com.dallero.android.c;

import android.graphics.Color;
import android.graphics.Paint;

public class LineTool extends ToolBase {

    private Paint paint = new Paint();
    private float lastX, lastY;
    public LineTool(PaintCanvas canvas) {
        super(canvas.getRenderer());
        paint.setAntiAlias(true);
        paint.setStrokeWidth(2f);
        paint.setColor(Color.BLACK);
    }

    @Override
    public void end() {
        // Commits the last previewed line, then empties the preview for the next stroke.
        renderer.commitPreview();
        renderer.clearPreview();
    }

    @Override
    public void setColor(int color) {
        paint.setColor(color);
    }

    @Override
    public void moveTo(int x, int y, float pressure) {
        lastX = x;
        lastY = y;
    }

    @Override
    public void drawSegment(int x1, int y1, int x2, int y2, float pressure) {
        // redraw the line from the stroke start to the current point
        renderer.clearPreview();
        // x1 and y1 are not used; the start stays at lastX, lastY until the next moveTo.
        renderer.drawPreviewLine(lastX, lastY, x2, y2, new Paint(paint));
    }

    @Override
    public void setWidth(int width) {
        // Width 3 gives a 6 px line.
        paint.setStrokeWidth(width*2);
    }
}
