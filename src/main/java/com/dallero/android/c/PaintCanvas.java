package com.dallero.android.c;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import com.aier.AiER_Renderer.renderer.PainterRender;

import lombok.SneakyThrows;

/**
 * Only one canvas is live at a time; create recycles the previous instance.
 */
public class PaintCanvas {

    // singleton canvas
    private static PaintCanvas instance;

    private PainterRender renderer;

    // coordinate of current stroke
    int lastX, lastY;

    private Bitmap canvasBitmap;

    private int baseLayer;
    private int undoLayer;
    private int tempLayer;

    // currently selected tool
    private ToolBase tool;

    // the view context
    private Context context = null;

    private boolean recycled = false;

    /**
     * Create a new canvas from the source bitmap, drawn by the renderer
     */
    private PaintCanvas(Bitmap srcBitmap, PainterRender renderer){
        this.renderer = renderer;
        this.context = renderer.getContext();
        initLayers(srcBitmap);
        // Until another tool is set, moves scroll the view rather than draw.
        tool = new ScrollTool(this);
    }

    /**
     * Recycle the previous canvas, if any, and create a new one
     */
    public static PaintCanvas create(Bitmap srcBitmap, PainterRender renderer){
        // The old canvas releases its renderer before the new one is built.
        if(instance != null)
            instance.recycle();
        instance = new PaintCanvas(srcBitmap, renderer);
        return instance;
    }

    private void initLayers(Bitmap srcBitmap) {
        canvasBitmap = Bitmap.createBitmap(renderer.getWidth(), srcBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(canvasBitmap);
        // The white fill shows through wherever the source bitmap is transparent.
        c.drawColor(Color.WHITE);
        c.drawBitmap(srcBitmap, 0, 0, null);
        // The source bitmap is recycled here, so callers must not use it after create.
        srcBitmap.recycle();
        // Layers are added base first, then undo, then temp, and every layer matches the base
        // size.
        baseLayer = renderer.addLayer(canvasBitmap);

        Bitmap temp = Bitmap.createBitmap(canvasBitmap.getWidth(), canvasBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        undoLayer = renderer.addLayer(temp);
        temp = Bitmap.createBitmap(canvasBitmap.getWidth(), canvasBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        tempLayer = renderer.addLayer(temp);
    }

    public PainterRender getRenderer() {
        return renderer;
    }

    /**
     * Finger down on the canvas
     * @param x coord
     * @param y coord
     * @throws Exception if recycled
     * */
    @SneakyThrows
    public void touchDown(int x, int y, float pressure) {
        if(recycled)
            throw new Exception("Recycled");

        // Saving the touch point makes the first touchMove segment start where the finger went
        // down.
        lastX = x;
        lastY = y;

        tool.moveTo(x, y, pressure);
    }

    @SneakyThrows
    public void setTool(ToolBase tool) {
        if(recycled)
            throw new Exception("Recycled");
        this.tool = tool;
    }

    /**
     * Get the tool currently attached to the canvas
     * @throws Exception if recycled
     */
    @SneakyThrows
    public ToolBase getTool() {
        if(recycled)
            throw new Exception("Recycled");
        return tool;
    }

    /**
     * Finger move on the canvas simulate drawing with current tool
     * @throws Exception if recycled
     */
    @SneakyThrows
    public void touchMove(int x, int y, float pressure) {
        if(recycled)
            throw new Exception("Recycled");

        // The segment runs from the previous point to this one.
        tool.drawSegment(lastX, lastY, x, y, pressure);

        // Updating after drawing chains segments end to end.
        lastX = x;
        lastY = y;
    }

    /**
     * Finish the stroke and reset the tool
     * @throws Exception if recycled
     */
    @SneakyThrows
    public void finishStroke() {
        if(recycled)
            throw new Exception("Recycled");

        tool.end();
    }

    /**
     * Clears layers 1 and 2 to transparent using layer 0's size; layer 0 keeps its pixels.
     */
    public void clearLayers() {
        Canvas c = renderer.getLayerCanvas(0);
        Rect bounds = new Rect(0, 0, c.getWidth(), c.getHeight());
        Paint p = new Paint();
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        renderer.getLayerCanvas(1).drawRect(bounds, p);
        renderer.getLayerCanvas(2).drawRect(bounds, p);
    }

    /**
     * Free the resources associated with this canvas
     */
    public void recycle(){
        if(!recycled) {
            renderer.release();
            recycled = true;
        }
    }
}
