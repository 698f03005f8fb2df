package com.dallero.android;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dallero.android.media.Blob;
import com.dallero.android.media.PageFile;
import com.dallero.android.media.Record;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the tests share: the storage folder, recordings made with PageFile, touches and waits. */
final class Lessons {

    /** The storage folder that the app names (String_Application_Var_Storage). */
    static final File STORAGE = new File("/sdcard/data/wlesson");
    static final File TEMP = new File(STORAGE, "temp");

    /** An AMR header and 50 frames of 32 bytes, 20 ms each: one second of sound. */
    static final byte[] AUDIO = amr(50);
    static final int AUDIO_MS = 1000;

    private Lessons() {
    }

    static byte[] amr(int frames) {
        byte[] bytes = new byte[6 + frames * 32];
        System.arraycopy("#!AMR\n".getBytes(), 0, bytes, 0, 6);
        for (int i = 6; i < bytes.length; i += 32) {
            bytes[i] = 0x3C;
        }
        return bytes;
    }

    /** Empties the storage folder and removes the folders that the tests made above it. */
    static void clear() {
        delete(STORAGE);
        for (File parent = STORAGE.getParentFile(); parent != null && parent.delete(); ) {
            parent = parent.getParentFile();
        }
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    static byte[] png(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    static File write(File file, byte[] bytes) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    /**
     * A recording as the draw page saves it: a white picture (blob 1), the audio (2), a green cover
     * (3), the post URL (4), and a red pen stroke from (20, 40) to (200, 40) at 100 to 300 ms.
     */
    static File recording(String name, String postUrl, int durationMs) {
        PageFile file = PageFile.create();
        file.addBlob(new Blob(1, png(320, 400, Color.WHITE)));
        file.addRecord(new Record(1, 100, 0, 20, 40, 1f, Color.RED, 3));
        file.addRecord(new Record(1, 200, 1, 200, 40, 1f, Color.RED, 3));
        file.addRecord(new Record(1, 300, 2, 0, 0, 0f, Color.RED, 3));
        file.addBlob(new Blob(2, AUDIO));
        file.addBlob(new Blob(3, png(60, 80, Color.GREEN)));
        file.addBlob(new Blob(4, postUrl.getBytes()));
        STORAGE.mkdirs();
        File target = new File(STORAGE, name);
        file.save(durationMs, target, 320, 400);
        return target;
    }

    /** A post URL at the upload server stand-in, as a lesson link would give it. */
    static String postUrl(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/lesson/7";
    }

    /** The view as it draws itself now. */
    static Bitmap shot(View view) {
        Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shot));
        return shot;
    }

    /** A finger down and up at the view's centre, as a tap reaches its touch listener. */
    static void touch(View view) {
        touch(view, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f);
        touch(view, MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f);
    }

    static boolean touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        boolean handled = view.dispatchTouchEvent(event);
        event.recycle();
        return handled;
    }

    /** Runs the main looper and waits for the app's worker threads until the condition holds. */
    static void await(BooleanSupplier condition) {
        long end = System.nanoTime() + Duration.ofSeconds(20).toNanos();
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            ShadowLooper.shadowMainLooper().idle();
        }
    }

    static void idle(Duration duration) {
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idleFor(duration);
    }
}
