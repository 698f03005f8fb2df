/*
 * Robolectric tests that open PlayActivity with a recording's path in the "EPAFile" extra and
 * check what it does. They cover strokes redrawn in time with the audio (read from screen pixels),
 * the pause panel, replay, back, the logo, a refused file version, a missing temp folder, a
 * picture that does not decode, a recycled canvas, and the delete and upload menu items. Every
 * test starts and ends with Lessons.clear(). The activity under test sits in the play field, so
 * the view and pixel helpers need play(...) to have run first.
 */
package com.dallero.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallero.android.activities.ListActivity;
import com.aier.AiER_Renderer.renderer.PainterRender;
import com.dallero.android.activities.PlayActivity;
import com.dallero.android.c.PaintCanvas;
import com.dallero.android.media.Blob;
import com.dallero.android.media.PageFile;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.time.Duration;

import lessonsite.UploadServer;

/** J13 and J14: playing a recording back, and its pause menu. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayTest {

    /**
     * JUnit makes a fresh folder before each test and removes it afterwards; only the upload test
     * uses it, as the server's receiving folder.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Set by play(...). The view and pixel helpers read it, so any test that uses them must open
     * the recording first.
     */
    private PlayActivity play;

    @Before
    public void setUp() {
        // Called here and again in tearDown, so each test begins and ends with the same cleared
        // Lessons state.
        Lessons.clear();
        // Recreated before every test, so the test that deletes this folder does not affect the
        // others.
        Lessons.TEMP.mkdirs();
        // The host's part: the audio blob's length as the media framework would read it.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(Lessons.AUDIO_MS, 0));
    }

    @After
    public void tearDown() {
        Lessons.clear();
    }

    /** Opens the list, then the recording from it, as the app does. */
    private ListActivity open(File file) {
        // Built before the player, so the list activity stays behind it; the delete and upload
        // tests later count its List_Items children.
        ListActivity list = Robolectric.buildActivity(ListActivity.class).setup().get();
        play(file);
        return list;
    }

    private void play(File file) {
        // setup() takes the activity through create, start and resume before the test touches it.
        play = Robolectric.buildActivity(PlayActivity.class,
                new Intent().putExtra("EPAFile", file.getAbsolutePath())).setup().get();
    }

    private View view(int id) {
        return play.findViewById(id);
    }

    private int pixel(int x, int y) {
        // Takes a new shot of Play_View on each call, so every sample reflects the frame drawn at
        // that moment.
        return Lessons.shot(view(R.id.Play_View)).getPixel(x, y);
    }

    @Test
    public void redrawsTheStrokesInStepWithTheAudio() {
        // At playback time zero the point (110, 40) is still white; 250 ms later it has turned
        // red.
        open(Lessons.recording("lesson.epa", "", Lessons.AUDIO_MS));
        TextView title = (TextView) view(R.id.Play_Actionbar_Title);
        // Waits for the title to read position 00:00 of 00:01, so playback has begun before the
        // first pixel is sampled.
        Lessons.await(() -> title.getText().toString().equals("00:00/00:01"));
        assertEquals(Color.WHITE, pixel(110, 40));

        Lessons.idle(Duration.ofMillis(250));
        assertEquals(Color.RED, pixel(110, 40));

        // A touch on the drawing shows the pause panel, and a touch on the panel hides it again.
        Lessons.touch(view(R.id.Play_View));
        assertEquals(View.VISIBLE, view(R.id.Play_Pause).getVisibility());
        Lessons.touch(view(R.id.Play_Pause));
        assertEquals(View.INVISIBLE, view(R.id.Play_Pause).getVisibility());

        // Replay starts again from time zero, so the pixel is back to white and turns red after
        // the same 250 ms.
        Lessons.touch(view(R.id.Play_Actionbar_Actions_Replay));
        assertEquals(Color.WHITE, pixel(110, 40));
        Lessons.idle(Duration.ofMillis(250));
        assertEquals(Color.RED, pixel(110, 40));

        // At the end the pause panel shows, and touching it plays again from the start.
        Lessons.idle(Duration.ofSeconds(1));
        // The title must reach 00:01/00:01 before the panel is checked.
        Lessons.await(() -> title.getText().toString().equals("00:01/00:01"));
        assertEquals(View.VISIBLE, view(R.id.Play_Pause).getVisibility());
        Lessons.touch(view(R.id.Play_Pause));
        assertEquals(View.INVISIBLE, view(R.id.Play_Pause).getVisibility());
        // Touching the panel after the end restarts from the beginning, which is why the pixel is
        // white again.
        assertEquals(Color.WHITE, pixel(110, 40));

        Lessons.touch(view(R.id.Play_Actionbar_Back));
        assertTrue(play.isFinishing());
    }

    @Test
    public void logoCloses() {
        open(Lessons.recording("lesson.epa", "", Lessons.AUDIO_MS));
        Lessons.touch(view(R.id.Play_Actionbar_Logo));
        assertTrue(play.isFinishing());
    }

    @Test
    public void aFileOfAnotherVersionIsRefused() throws Exception {
        File file = Lessons.recording("lesson.epa", "", Lessons.AUDIO_MS);
        // RandomAccessFile.writeInt writes big-endian, so the value 2 replaces the four bytes at
        // offset 4. Opening the file must then show the "Invalid EPA Version" toast and finish the
        // activity.
        try (RandomAccessFile bytes = new RandomAccessFile(file, "rw")) {
            bytes.seek(4);
            bytes.writeInt(2);
        }
        play(file);
        assertEquals("Invalid EPA Version", ShadowToast.getTextOfLatestToast());
        assertTrue(play.isFinishing());
    }

    @Test
    public void withoutATempFolderThereIsNoSoundButReplayAndBackWork() {
        // Removes the folder that setUp just made; the player must still open, replay and go back.
        Lessons.TEMP.delete();
        open(Lessons.recording("lesson.epa", "", Lessons.AUDIO_MS));
        Lessons.touch(view(R.id.Play_Actionbar_Actions_Replay));
        play.onBackPressed();
        assertTrue(play.isFinishing());
    }

    @Test
    public void aPictureThatDoesNotDecodeStillLetsReplayAndBackWork() {
        // Builds a file by hand: blob 1 holds plain text instead of image bytes, and blob 2 holds
        // the test audio.
        PageFile file = PageFile.create();
        file.addBlob(new Blob(1, "not a picture".getBytes()));
        file.addBlob(new Blob(2, Lessons.AUDIO));
        File target = new File(Lessons.STORAGE, "lesson.epa");
        file.save(Lessons.AUDIO_MS, target, 320, 400);
        play(target);

        Lessons.touch(view(R.id.Play_Actionbar_Actions_Replay));
        play.onBackPressed();
        assertTrue(play.isFinishing());
    }

    @Test
    public void aRecycledCanvasRefusesStrokes() {
        // Uses PainterRender directly, without an activity, laid out to 100 by 100 to match the
        // bitmap.
        PainterRender view = new PainterRender(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 100, 100);
        PaintCanvas canvas = PaintCanvas.create(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888), view);
        canvas.recycle();
        // Any exception passes; the test only requires that touchDown fails after recycle().
        assertThrows(Exception.class, () -> canvas.touchDown(10, 10, 1f));
    }

    @Test
    public void deleteRemovesTheRecording() {
        File file = Lessons.recording("lesson.epa", "", Lessons.AUDIO_MS);
        ListActivity list = open(file);

        // The pause panel has to be shown before its Delete item can be touched.
        Lessons.touch(view(R.id.Play_View));
        Lessons.touch(view(R.id.Play_Pause_Menu_Delete));

        assertFalse(file.exists());
        // The list behind the player must drop the tile as well as the file.
        assertEquals(0, ((ViewGroup) list.findViewById(R.id.List_Items)).getChildCount());
        assertTrue(play.isFinishing());
    }

    @Test
    public void uploadSendsTheRecordingAndRemovesIt() throws Exception {
        File received = folder.newFolder("received");
        HttpServer server = UploadServer.start(0, received);
        try {
            // Lessons.postUrl(server) supplies the address the recording will upload to.
            File file = Lessons.recording("lesson.epa", Lessons.postUrl(server), Lessons.AUDIO_MS);
            // Read before opening, because a successful upload deletes the file.
            byte[] bytes = Files.readAllBytes(file.toPath());
            ListActivity list = open(file);

            Lessons.touch(view(R.id.Play_View));
            Lessons.touch(view(R.id.Play_Pause_Menu_Upload));
            // Waits because the activity only finishes once the upload is done.
            Lessons.await(play::isFinishing);

            // The first file in the receiving folder must match the recording byte for byte.
            assertArrayEquals(bytes, Files.readAllBytes(received.listFiles()[0].toPath()));
            assertFalse(file.exists());
            assertEquals(0, ((ViewGroup) list.findViewById(R.id.List_Items)).getChildCount());
        } finally {
            // Stopped in finally, so the server is released even when an assertion fails.
            server.stop(0);
        }
    }
}
