/*
 * Starts an HTTP server from lessonsite on a free port, which stores what it receives in a
 * temporary folder, then taps a tile's upload button in ListActivity. A recording whose blob 4
 * holds that server's post URL is sent byte for byte, deleted, and dropped from the list. A
 * recording with an empty post URL stays in place, and the failure toast appears. Both tests wait
 * with Lessons.await until the progress dialog closes, which keeps the main looper running while
 * the upload works.
 */
package com.dallero.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.ViewGroup;

import com.dallero.android.activities.ListActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import lessonsite.UploadServer;

/** J5: uploading a recording from its tile. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ListUploadTest {

    @Rule
    public TemporaryFolder received = new TemporaryFolder();

    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        Lessons.clear();
        // Port 0 lets the system pick a free port; Lessons.postUrl reads the real port back from
        // the server.
        server = UploadServer.start(0, received.getRoot());
    }

    @After
    public void tearDown() {
        // A delay of 0 stops the server at once and frees its port before the next test.
        server.stop(0);
        Lessons.clear();
    }

    @Test
    public void uploadSendsTheFileDeletesItAndReloads() throws Exception {
        File file = Lessons.recording("lesson.epa", Lessons.postUrl(server), 1000);
        // Read before uploading, because the file is expected to be deleted afterwards.
        byte[] bytes = Files.readAllBytes(file.toPath());
        ListActivity list = Robolectric.buildActivity(ListActivity.class).setup().get();
        ViewGroup tiles = list.findViewById(R.id.List_Items);

        Lessons.touch(tiles.getChildAt(0).findViewById(R.id.List_Items_Item_Upload));
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog);
        assertTrue(progress.isShowing());
        // Polls for up to 20 seconds; the dialog closes at the end of the upload, whether it
        // succeeded or failed.
        Lessons.await(() -> !progress.isShowing());

        File[] stored = received.getRoot().listFiles();
        // Exactly one stored file whose bytes equal the recording's shows that the whole file was
        // sent once.
        assertEquals(1, stored.length);
        assertArrayEquals(bytes, Files.readAllBytes(stored[0].toPath()));
        assertFalse(file.exists());
        assertEquals(0, tiles.getChildCount());
    }

    @Test
    public void emptyPostUrlShowsTheFailureToast() {
        File file = Lessons.recording("lesson.epa", "", 1000);
        ListActivity list = Robolectric.buildActivity(ListActivity.class).setup().get();
        ViewGroup tiles = list.findViewById(R.id.List_Items);

        Lessons.touch(tiles.getChildAt(0).findViewById(R.id.List_Items_Item_Upload));
        Dialog progress = ShadowDialog.getLatestDialog();
        Lessons.await(() -> !progress.isShowing());

        // The expected toast text is the app's fixed failure message; nothing reaches the server,
        // and the file and its tile remain.
        assertEquals("无法执行上传操作", ShadowToast.getTextOfLatestToast());
        assertTrue(file.exists());
        assertEquals(1, tiles.getChildCount());
        assertEquals(0, received.getRoot().listFiles().length);
    }
}
