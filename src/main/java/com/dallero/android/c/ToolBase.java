package com.dallero.android.c;

import com.aier.AiER_Renderer.renderer.PainterRender;

/**
 * A drawing tool driven by PaintCanvas in the order moveTo, then drawSegment for each finger move,
 * then end.
 */
public abstract class ToolBase {

    protected final PainterRender renderer;

    /**
     * Construct a tool that draws with this renderer
     */
    public ToolBase(PainterRender renderer) {
        // All drawing goes through this renderer, which is shared with the owning canvas.
        this.renderer = renderer;
    }

    /**
     * End a single finger stroke
     */
    public abstract void end();

    /**
     * Set the tool color
     */
    public abstract void setColor(int color);

    /**
     * Move to the start of a stroke
     * @param pressure scale
     */
    public abstract void moveTo(int x, int y, float pressure);

    /**
     * Draw a stroke along this line
     * @param pressure scale
     */
    public abstract void drawSegment(int x1, int y1, int x2, int y2, float pressure);

    /**
     * Set the tool width
     */
    public abstract void setWidth(int width);
}
