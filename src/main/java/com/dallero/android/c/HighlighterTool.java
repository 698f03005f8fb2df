/*
 * Draws each finger segment as a straight, semi-transparent line (alpha 100 of 255), yellow with a
 * 10 px stroke until changed.
 */
package com.dallero.android.c;

import android.graphics.Color;
import android.graphics.Paint;

public class HighlighterTool extends ToolBase {

    private Paint paint = new Paint();

    public HighlighterTool(PaintCanvas canvas) {
        super(canvas.getRenderer());
        paint.setAntiAlias(true);
        paint.setStrokeWidth(10f);
        paint.setColor(Color.YELLOW);
        paint.setAlpha(100);
    }

    @Override
    public void end() {

    }

    @Override
    public void setColor(int color) {
        paint.setColor(color);
        // setColor also replaces the alpha with the alpha of the given color, so the translucency
        // has to be reapplied after it.
        paint.setAlpha(100);
    }

    @Override
    public void moveTo(int x, int y, float pressure) {

    }

    @Override
    public void drawSegment(int x1, int y1, int x2, int y2, float pressure) {
        renderer.drawLine(x1, y1, x2, y2, new Paint(paint));
    }

    @Override
    public void setWidth(int width) {
        // Width 4 gives a 20 px stroke.
        paint.setStrokeWidth(width*5);
    }
}
