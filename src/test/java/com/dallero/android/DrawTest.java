/*
 * Robolectric tests that open DrawActivity on a generated picture and drive it by tapping toolbar
 * and menu views and feeding touch events to the canvas. They check canvas pixels, the PageFile
 * written on save, toasts, started activities and finishing. Lessons holds shared state, which is
 * cleared before and after each test. Every test calls open first, since view, pixel and stroke
 * all read draw.
 */
package com.dallero.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dallero.android.activities.DrawActivity;
import com.dallero.android.activities.ListActivity;
import com.dallero.android.media.PageFile;
import com.dallero.android.media.Record;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.Set;

import lessonsite.UploadServer;

/** J11 and J12: drawing while recording, and saving the recording. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawTest {

    /**
     * Fill colour of the snapshot. A pixel that still has it shows nothing was drawn there, or
     * that the eraser brought the picture back.
     */
    private static final int PICTURE = 0xFFDDDDDD;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ActivityController<DrawActivity> controller;
    private DrawActivity draw;

    @Before
    public void setUp() {
        Lessons.clear();
        // The host's part: a mounted card, and what the media framework knows of the microphone's bytes.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Every media source reports a duration of Lessons.AUDIO_MS, which
        // savesLocallyUnderTheTitle expects as the saved header duration.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(Lessons.AUDIO_MS, 0));
    }

    @After
    public void tearDown() {
        Lessons.clear();
    }

    private void open(String postUrl, String title) throws Exception {
        // A 320 by 600 PNG filled with PICTURE, whose path goes in as the "Snap" extra with
        // PostUrl and Title; setup() runs the activity through create, start and resume.
        File picture = Lessons.write(folder.newFile("snap.png"), Lessons.png(320, 600, PICTURE));
        Intent intent = new Intent().putExtra("Snap", picture.getAbsolutePath())
                .putExtra("PostUrl", postUrl).putExtra("Title", title);
        controller = Robolectric.buildActivity(DrawActivity.class, intent).setup();
        draw = controller.get();
    }

    private View view(int id) {
        return draw.findViewById(id);
    }

    private void tap(int id) {
        Lessons.touch(view(id));
    }

    private int pixel(int x, int y) {
        return Lessons.shot(view(R.id.Draw_Canvas)).getPixel(x, y);
    }

    /** A stroke on the canvas from (40, y) to (200, y); false if the canvas refused it. */
    private boolean stroke(int y) {
        View canvas = view(R.id.Draw_Canvas);
        // Only the ACTION_DOWN result is returned; the move and up events are sent whether or not
        // the down was taken.
        boolean taken = Lessons.touch(canvas, MotionEvent.ACTION_DOWN, 40, y);
        Lessons.touch(canvas, MotionEvent.ACTION_MOVE, 200, y);
        Lessons.touch(canvas, MotionEvent.ACTION_UP, 200, y);
        return taken;
    }

    /** The microphone's bytes, then Save and the dialog's "save locally". */
    private void saveLocally() throws Exception {
        // The audio bytes must be in place before Save, so the saved file's audio blob holds them.
        Lessons.write(new File(Lessons.TEMP, "part.0.amr"), Lessons.AUDIO);
        tap(R.id.Draw_Actionbar_States_Save);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs the work posted by the save, so the file, toast and next
        // activity exist before the caller checks them.
        ShadowLooper.shadowMainLooper().idle();
    }

    /** Records, picks blue, bold and the pen from their menus, and draws a stroke at y = 100. */
    private void recordABlueStroke() throws Exception {
        // The state button comes first: the brush menu listener ignores taps unless the recorder
        // is recording.
        tap(R.id.Draw_Actionbar_States_State);
        tap(R.id.Draw_Actionbar_Actions_Color);
        assertEquals(View.VISIBLE, view(R.id.Draw_FloatingMenu_Color).getVisibility());
        tap(R.id.Draw_FloatingMenu_Color_Content_RGB_Blue);
        assertEquals(View.GONE, view(R.id.Draw_FloatingMenu_Color).getVisibility());
        tap(R.id.Draw_Actionbar_Actions_Property);
        assertEquals(View.VISIBLE, view(R.id.Draw_FloatingMenu_Property).getVisibility());
        tap(R.id.Draw_FloatingMenu_Property_Content_Bold);
        tap(R.id.Draw_Actionbar_Actions_Brush);
        assertEquals(View.VISIBLE, view(R.id.Draw_FloatingMenu_Brush).getVisibility());
        tap(R.id.Draw_FloatingMenu_Brush_Content_Pen);
        assertEquals(View.GONE, view(R.id.Draw_FloatingMenu_Brush).getVisibility());
        assertTrue(stroke(100));
    }

    @Test
    public void drawsInTheChosenColourWhileRecording() throws Exception {
        open("", "lesson");
        // Before any stroke the canvas shows the picture, and Save stays hidden until the first
        // start reveals it.
        assertEquals(PICTURE, pixel(10, 10));
        assertEquals(View.GONE, view(R.id.Draw_Actionbar_States_Save).getVisibility());

        recordABlueStroke();
        assertEquals(View.VISIBLE, view(R.id.Draw_Actionbar_States_Save).getVisibility());
        assertEquals(Color.BLUE, pixel(120, 100));
        // Row 102 is also blue, showing the bold width reaches beyond the stroke's own row.
        assertEquals(Color.BLUE, pixel(120, 102));

        tap(R.id.Draw_Actionbar_Actions_Erase);
        // Erasing along the same line brings back the picture pixel.
        stroke(100);
        assertEquals(PICTURE, pixel(120, 100));

        TextView elapsed = (TextView) view(R.id.Draw_Actionbar_Duration);
        // The duration label must reach one to nine seconds, which await polls for while the clock
        // runs.
        Lessons.await(() -> elapsed.getText().toString().matches("00:0[1-9]"));

        tap(R.id.Draw_Actionbar_Actions_Brush);
        tap(R.id.Draw_FloatingMenu_Brush_Content_Pen);
        // This second state tap pauses recording, so the canvas refuses the next stroke and the
        // pixel keeps the picture colour.
        tap(R.id.Draw_Actionbar_States_State);
        assertFalse(stroke(200));
        assertEquals(PICTURE, pixel(120, 200));
    }

    @Test
    public void savesLocallyUnderTheTitle() throws Exception {
        // The save here is local, so this URL is only checked as text stored in blob 4.
        open("http://127.0.0.1:9/lesson/7", "lesson");
        recordABlueStroke();
        saveLocally();

        // The local file is named after the title with ".epa" added.
        PageFile saved = PageFile.open(new File(Lessons.STORAGE, "lesson.epa"));
        assertEquals(Lessons.AUDIO_MS, saved.getHeader().duration);
        // Blob 1 holds the picture, blob 2 the audio, blob 3 a cover 200 pixels high and blob 4
        // the post URL.
        Bitmap picture = BitmapFactory.decodeByteArray(saved.findBlob(1).data, 0, saved.findBlob(1).data.length);
        assertEquals(PICTURE, picture.getPixel(10, 10));
        assertArrayEquals(Lessons.AUDIO, saved.findBlob(2).data);
        Bitmap cover = BitmapFactory.decodeByteArray(saved.findBlob(3).data, 0, saved.findBlob(3).data.length);
        assertEquals(200, cover.getHeight());
        assertEquals("http://127.0.0.1:9/lesson/7", new String(saved.findBlob(4).data));
        boolean down = false, up = false;
        // Every record carries tool 1, blue and size 3 from the menus; the stroke must include a
        // type 0 record at its start (40, 100) and a type 2 record.
        for (Record record : saved.getRecords()) {
            assertEquals(1, record.tool);
            assertEquals(Color.BLUE, record.color);
            assertEquals(3, record.size);
            down |= record.type == 0 && record.x == 40 && record.y == 100;
            up |= record.type == 2;
        }
        assertTrue(down && up);

        // A finished local save starts ListActivity and finishes this one.
        Intent next = shadowOf(draw).getNextStartedActivity();
        assertEquals(ListActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(draw.isFinishing());
    }

    @Test
    public void aStrokeIsRecordedWholeAndInOrder() throws Exception {
        open("", "lesson");
        tap(R.id.Draw_Actionbar_States_State);
        View canvas = view(R.id.Draw_Canvas);
        Lessons.touch(canvas, MotionEvent.ACTION_DOWN, 0, 100);
        for (int x = 1; x <= 300; x++) {
            Lessons.touch(canvas, MotionEvent.ACTION_MOVE, x, 100);
        }
        Lessons.touch(canvas, MotionEvent.ACTION_UP, 300, 100);
        saveLocally();

        PageFile saved = PageFile.open(new File(Lessons.STORAGE, "lesson.epa"));
        // One down, 300 moves and one up make 302 records, in touch order, with x equal to the
        // index for all but the last. That last record, of type 2, is expected with x 0, not 300.
        assertEquals(302, saved.getRecords().size());
        for (int i = 0; i < 302; i++) {
            Record record = saved.getRecords().get(i);
            assertEquals(i == 0 ? 0 : i == 301 ? 2 : 1, record.type);
            assertEquals(i == 301 ? 0 : i, record.x);
        }
    }

    @Test
    public void aSaveThatCannotWriteSaysSoAndStays() throws Exception {
        // A title containing a slash is expected to make the write fail, after which the
        // load-failed toast shows, no activity starts and this one keeps running.
        open("", "unit 1/lesson 2");
        recordABlueStroke();
        saveLocally();

        assertEquals(draw.getString(R.string.String_Draw_Error_Loadfailed), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(draw).getNextStartedActivity());
        assertFalse(draw.isFinishing());
    }

    @Test
    public void leavingThePageStopsItsClock() throws Exception {
        // Threads alive before opening are noted. After the full lifecycle up to destroy, no new
        // thread whose name starts with "Timer" may remain.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        open("", "lesson");
        controller.pause().stop().restart().resume().pause().stop().destroy();
        Lessons.await(() -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(thread -> thread.getName().startsWith("Timer") && !before.contains(thread)));
    }

    @Test
    public void savesUnderTheTimeWithoutATitle() throws Exception {
        // With an empty title the file name is 14 digits followed by ".epa".
        open("", "");
        recordABlueStroke();
        saveLocally();

        String[] names = Lessons.STORAGE.list((dir, name) -> name.endsWith(".epa"));
        assertEquals(1, names.length);
        assertTrue(names[0], names[0].matches("\\d{14}\\.epa"));
    }

    @Test
    public void cancelResumesRecording() throws Exception {
        open("", "lesson");
        recordABlueStroke();

        tap(R.id.Draw_Actionbar_States_Save);
        // While the save dialog is open the canvas refuses strokes; the neutral button then
        // resumes recording, and blue is still the colour.
        assertFalse(stroke(200));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        ShadowLooper.shadowMainLooper().idle();

        assertTrue(stroke(200));
        assertEquals(Color.BLUE, pixel(120, 200));
        assertFalse(draw.isFinishing());
    }

    @Test
    public void uploadDirectlySendsTheSavedFile() throws Exception {
        File received = folder.newFolder("received");
        // Port 0 lets the server take any free port, and received files land in received; the
        // finally block stops it even when an assertion fails.
        HttpServer server = UploadServer.start(0, received);
        try {
            open(Lessons.postUrl(server), "lesson");
            recordABlueStroke();
            Lessons.write(new File(Lessons.TEMP, "part.0.amr"), Lessons.AUDIO);

            tap(R.id.Draw_Actionbar_States_Save);
            ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.shadowMainLooper().idle();
            // The positive button uploads. Finishing is polled for, since the done step runs later
            // through the handler.
            Lessons.await(draw::isFinishing);
        } finally {
            server.stop(0);
        }

        File[] stored = received.listFiles();
        assertEquals(1, stored.length);
        PageFile uploaded = PageFile.open(stored[0]);
        assertArrayEquals(Lessons.AUDIO, uploaded.findBlob(2).data);
        // Exactly one file arrives with the recorded audio, and the local copy is deleted once the
        // upload completes.
        assertFalse(new File(Lessons.STORAGE, "lesson.epa").exists());
    }
}
