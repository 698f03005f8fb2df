/*
 * Base for the drawing tools, each holding the session's renderer. DrawSession calls beginStroke,
 * then drawSegment once per move with the previous and the current point, then endStroke.
 * getToolId, getColor and getSize supply the values stored with each recorded point.
 */
package com.dallero.android.drawing;

import com.aier.AiER_Renderer.renderer.PainterRender;

public abstract class Tool {
	protected final PainterRender renderer;

	public Tool(PainterRender renderer) {
		this.renderer = renderer;
	}

	public abstract void endStroke();

	public abstract void setColor(int color);

	public abstract void beginStroke(int x, int y, float pressure);

	/**
	 * x and y are the previous point and px and py the current one, as DrawSession.continueStroke
	 * passes them.
	 */
	public abstract void drawSegment(int x, int y, int px, int py, float pressure);

	public abstract int getToolId();

	public abstract void setSize(int i);

	public abstract int getColor();

	public abstract int getSize();

}
