/*
 * Serves as the default tool of a new session; it draws nothing and scrolls the view by each
 * segment's vertical movement, previous y minus current y, so a drag from y 300 to 250 calls
 * scrollBy(50). Colour and size are always 0.
 */
package com.dallero.android.drawing;

public class ScrollTool extends Tool {

	public ScrollTool(DrawSession session) {
		super(session.getRenderer());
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
	public void drawSegment(int x, int y, int px, int py, float pressure) {
		renderer.scrollBy(y - py);
	}

	@Override
	public int getToolId() {
		return 0;
	}

	@Override
	public void setSize(int i) {

	}

	@Override
	public int getColor() {
		return 0;
	}

	@Override
	public int getSize() {
		return 0;
	}
}
