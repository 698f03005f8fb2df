/*
 * Turns finger moves into vertical scrolling of the renderer; color, width and stroke ends have no
 * effect.
 */
package com.dallero.android.c;

import android.util.Log;

public class ScrollTool extends ToolBase {

    /**
     * Static, so it is shared by every instance and sums the scroll offsets of all of them.
     */
    public static int totalDy = 0;

    public ScrollTool(PaintCanvas canvas) {
        super(canvas.getRenderer());
    }

    @Override
    public void end() {

    }

    @Override
    public void setColor(int color) {

    }

    @Override
    public void moveTo(int x, int y, float pressure) {

    }

    @Override
    public void drawSegment(int x1, int y1, int x2, int y2, float pressure) {
        // Moving the finger up from y 200 to 150 adds 50 and scrolls by 50.
        totalDy = totalDy + y1 - y2;
        Log.d("Debug", "Y: "+y1+"->"+y2+": "+totalDy);
        renderer.scrollBy(y1-y2);
    }

    @Override
    public void setWidth(int width) {

    }
}
