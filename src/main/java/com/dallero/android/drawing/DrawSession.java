/*
 * Holds one drawing session: the canvas bitmap and its three renderer layers, the active Tool, and
 * the AudioRecorder that logs strokes. Touch input arrives as beginStroke, continueStroke and
 * endStroke. Each of these first sends the point to the recorder and then hands it to the tool,
 * keeping the previous point in lastX and lastY so continueStroke can draw a segment from it.
 * create recycles the previous session before making a new one, and after recycle the stroke, tool
 * and thumbnail methods throw.
 */
package com.dallero.android.drawing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.aier.AiER_Renderer.renderer.PainterRender;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class DrawSession {

	private static DrawSession current = null;
	/**
	 * Static, so shared by all sessions; beginStroke sets them before any continueStroke reads
	 * them.
	 */
	private static int lastX;
	private static int lastY;
	private PainterRender renderer = null;
	private Context context = null;
	private boolean recycled = false;
	private Tool tool;
	private final AudioRecorder recorder;
	private Bitmap bitmap;
	private int width;
	private int height;

	private int baseTexture;
	private int backTexture;
	private int frontTexture;

	/**
	 * The recorder is made after initLayers because its constructor compresses getBitmap() into
	 * the initial image blob; the post URL is then stored as packet type 4.
	 */
	private DrawSession(Bitmap bitmap, PainterRender renderer, String postUrl) throws Exception {
		context = renderer.getContext();
		this.renderer = renderer;
		initLayers(bitmap);

		tool = new ScrollTool(this);
		recorder = AudioRecorder.create(this);
		recorder.sendPacket(0x04, postUrl.getBytes());
	}

	public static DrawSession create(Bitmap sketchImage, PainterRender painterRender, String postUrl)
			throws Exception {
		if (current != null) {
			current.recycle();
		}

		current = new DrawSession(sketchImage, painterRender, postUrl);

		return current;
	}

	/**
	 * Scales a sketch wider than the view down to the view width, keeping its aspect: a 1600x1200
	 * sketch on an 800-wide view gives ratio 0.5 and 800x600. The backing bitmap is the view width
	 * by the view height plus the sketch height, filled white with the sketch at the top. The
	 * passed bitmap is recycled either way, so the caller must not use it afterwards.
	 */
	private void initLayers(Bitmap sketchImage) {
		if (sketchImage.getWidth() > renderer.getWidth()) {
			float ratio = (float) renderer.getWidth() / (float) sketchImage.getWidth();

			Bitmap newImage = Bitmap.createScaledBitmap(sketchImage, renderer.getWidth(),
					(int) (ratio * (float) sketchImage.getHeight()), false);
			sketchImage.recycle();
			sketchImage = newImage;
		}

		bitmap = Bitmap.createBitmap(renderer.getWidth(), renderer.getHeight() + sketchImage.getHeight(),
				Bitmap.Config.ARGB_8888);
		width = renderer.getWidth();
		height = renderer.getHeight();

		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(Color.WHITE);
		canvas.drawBitmap(sketchImage, 0, 0, null);
		sketchImage.recycle();

		baseTexture = renderer.addLayer(bitmap);
		backTexture = renderer.addLayer(Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888));
		frontTexture = renderer.addLayer(Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888));

	}

	public PainterRender getRenderer() {
		return renderer;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	/**
	 * Captures the renderer and scales it to 200 px high, keeping its aspect: an 800x1200 capture
	 * gives ratio 1/6 and a 133x200 PNG. It returns null if closing the stream fails.
	 */
	public byte[] getThumbnail() throws Exception {
		if (recycled)
			throw new Exception("Recycled");

		ByteArrayOutputStream newStream = new ByteArrayOutputStream();

		Bitmap scaledImage = renderer.captureBitmap();
		float ratio = 200.00f / (float) scaledImage.getHeight();
		scaledImage = Bitmap.createScaledBitmap(scaledImage, (int) ((float) scaledImage.getWidth() * ratio),
				(int) ((float) scaledImage.getHeight() * ratio), false);

		scaledImage.compress(Bitmap.CompressFormat.PNG, 100, newStream);

		scaledImage.recycle();

		byte[] thumbnail = newStream.toByteArray();

		try {
			newStream.close();
		} catch (IOException e) {
			thumbnail = null;
		}

		return thumbnail;
	}

	/**
	 * A second call returns at once, so the renderer and recorder are released only once.
	 */
	public void recycle() {
		if (recycled)
			return;

		renderer.release();

		recorder.release();
		recycled = true;
	}

	public void beginStroke(int x, int y, float pressure) throws Exception {
		if (recycled)
			throw new Exception("Recycled");

		recorder.sendStrokePoint(0, x, y, pressure, tool.getColor(), tool.getSize());

		lastX = x;
		lastY = y;

		tool.beginStroke(x, y, pressure);
	}

	public void continueStroke(int x, int y, float pressure) throws Exception {
		if (recycled)
			throw new Exception("Recycled");

		recorder.sendStrokePoint(1, x, y, pressure, tool.getColor(), tool.getSize());

		// The tool receives the previous point first and the new point second.
		tool.drawSegment(lastX, lastY, x, y, pressure);

		lastX = x;
		lastY = y;
	}

	public void endStroke() throws Exception {
		if (recycled)
			throw new Exception("Recycled");

		// The end marker, type 2, carries no position, so x, y and pressure are 0.
		recorder.sendStrokePoint(2, 0, 0, 0, tool.getColor(), tool.getSize());

		tool.endStroke();
	}

	public Context getContext() {
		return context;
	}

	public Tool getTool() throws Exception {
		if (recycled)
			throw new Exception("Recycled");

		return tool;
	}

	public void setTool(Tool tool) throws Exception {
		if (recycled)
			throw new Exception("Recycled");

		this.tool = tool;
	}

	public AudioRecorder getRecorder() {
		return recorder;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}
}
