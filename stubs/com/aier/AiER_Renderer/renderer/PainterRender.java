// Plain stand-in for the renderer com.aier.AiER_Renderer.renderer.PainterRender, which no registry
// serves: a View that keeps its layers as bitmaps and draws them in order, with only the members
// the app calls.
package com.aier.AiER_Renderer.renderer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Layer 0 holds the picture, 1 the strokes and 2 the preview of the stroke being drawn.
 */
public class PainterRender extends View {

    private final List<Bitmap> layers = new ArrayList<>();

    public PainterRender(Context context) {
        super(context);
    }

    public PainterRender(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Keeps the bitmap as the next layer and returns its index.
     */
    public int addLayer(Bitmap bitmap) {
        layers.add(bitmap);
        invalidate();
        return layers.size() - 1;
    }

    public Canvas getLayerCanvas(int layer) {
        return new Canvas(layers.get(layer));
    }

    /**
     * Draws onto the strokes layer; x and y are the view's coordinates.
     */
    public void drawLine(float x1, float y1, float x2, float y2, Paint paint) {
        drawOn(1, x1, y1, x2, y2, paint);
    }

    public void drawPreviewLine(float x1, float y1, float x2, float y2, Paint paint) {
        drawOn(2, x1, y1, x2, y2, paint);
    }

    private void drawOn(int layer, float x1, float y1, float x2, float y2, Paint paint) {
        getLayerCanvas(layer).drawLine(x1, y1 + getScrollY(), x2, y2 + getScrollY(), paint);
        invalidate();
    }

    public void clearPreview() {
        layers.get(2).eraseColor(Color.TRANSPARENT);
        invalidate();
    }

    public void commitPreview() {
        getLayerCanvas(1).drawBitmap(layers.get(2), 0, 0, null);
        invalidate();
    }

    /**
     * Scrolls the content by dy, no further than the layers reach.
     */
    public void scrollBy(int dy) {
        int bottom = layers.isEmpty() ? 0 : Math.max(0, layers.get(0).getHeight() - getHeight());
        scrollTo(0, Math.max(0, Math.min(bottom, getScrollY() + dy)));
    }

    /**
     * A new bitmap of the visible area as it shows now.
     */
    public Bitmap captureBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.translate(0, -getScrollY());
        onDraw(canvas);
        return bitmap;
    }

    public void release() {
        layers.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Bitmap layer : layers) {
            canvas.drawBitmap(layer, 0, 0, null);
        }
    }
}
