/*
 * Erases along each finger segment by drawing a line with a CLEAR transfer-mode paint, which turns
 * the covered pixels transparent instead of painting a color.
 */
package com.dallero.android.c;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

public class EraserTool extends ToolBase {
    private Paint paint = new Paint();

    public EraserTool(PaintCanvas canvas) {
        super(canvas.getRenderer());
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        paint.setAntiAlias(true);
        paint.setStrokeWidth(15f);
    }

    @Override
    public void end() {

    }

    @Override
    public void setColor(int color) {
        // no color for eraser
    }

    @Override
    public void moveTo(int x, int y, float pressure) {

    }

    @Override
    public void drawSegment(int x1, int y1, int x2, int y2, float pressure) {
        // A copy of the paint is passed, so a later setWidth call leaves the paint already handed
        // to the renderer untouched.
        renderer.drawLine(x1, y1, x2, y2, new Paint(paint));
    }

    @Override
    public void setWidth(int width) {
        // Scales the width by ten, e.g. width 3 gives a 30 px stroke.
        paint.setStrokeWidth(width*10);
    }
}
