/*
 * Drives the two routes to a background picture. SelectLocalActivity offers camera or gallery,
 * sends the picture to a crop activity, and then starts DrawActivity with the cropped file.
 * SnapActivity decodes a base64 JSON lesson link, loads its page in a WebView, and renders the
 * page into the same background file. Gallery and BrowserWebView play the parts of the gallery app
 * and of a WebView that can render a page, while crop and assertDrawStarts check the hand-offs
 * that the routes share. Storage is cleared around each test and marked as mounted, because
 * without a card the picker shows only a toast.
 */
package com.dallero.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Picture;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;
import android.webkit.WebView;

import com.dallero.android.activities.DrawActivity;
import com.dallero.android.activities.SelectLocalActivity;
import com.dallero.android.activities.SnapActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/** J9 and J10: the two ways of getting a picture to draw on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = PictureTest.BrowserWebView.class)
public class PictureTest {

    /**
     * The crop's output, and the file DrawActivity receives in its "Snap" extra, whichever route
     * produced it.
     */
    private static final File BACKGROUND = new File(Lessons.TEMP, "background.png");
    /**
     * The file that the gallery query points to.
     */
    private static final File PICKED = new File(Lessons.STORAGE, "picked.png");

    /** The gallery's part: it answers the "_data" query with the picked file's path. */
    public static class Gallery extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query returns one row with "_data" holding PICKED's path, whatever projection
            // or selection is asked for.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            cursor.addRow(new Object[]{PICKED.getAbsolutePath()});
            return cursor;
        }
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** The browser's part: the loaded page as a picture, which Robolectric's WebView leaves null. */
    @Implements(WebView.class)
    public static class BrowserWebView extends ShadowWebView {
        @Implementation
        protected Picture capturePicture() {
            // A 200 by 300 yellow picture, so a yellow pixel at its centre proves the page was
            // rendered into the background.
            Picture picture = new Picture();
            picture.beginRecording(200, 300).drawColor(Color.YELLOW);
            picture.endRecording();
            return picture;
        }
    }

    private SelectLocalActivity picker;

    @Before
    public void setUp() {
        Lessons.clear();
        // Without a mounted state the picker shows a toast and no choice dialog, as
        // noCardShowsAToast checks.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void tearDown() {
        Lessons.clear();
    }

    private void openPicker() {
        // These two extras must reach DrawActivity's intent unchanged.
        Intent intent = new Intent().putExtra("PostUrl", "http://127.0.0.1:9/post").putExtra("Title", "lesson");
        picker = Robolectric.buildActivity(SelectLocalActivity.class, intent).setup().get();
    }

    /** The cropper's part: it writes the crop to the output it was given and answers OK. */
    private void crop() throws Exception {
        // The crop request; its input must hold the picture from the chosen route, and its output
        // must be BACKGROUND.
        Intent crop = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(Uri.fromFile(BACKGROUND), crop.getParcelableExtra("output"));
        // Every route feeds in a 100 by 100 blue PNG, so the crop's input file must hold exactly
        // those bytes.
        assertArrayEquals(Lessons.png(100, 100, Color.BLUE), Files.readAllBytes(new File(crop.getData().getPath()).toPath()));
        // The test writes the crop result itself, as a cropper would, and only then sends OK, so
        // the picker finds BACKGROUND already filled.
        Lessons.write(BACKGROUND, Lessons.png(100, 100, Color.BLUE));
        shadowOf(picker).receiveResult(crop, Activity.RESULT_OK, new Intent());
    }

    private void assertDrawStarts(Activity from) {
        Intent draw = shadowOf(from).getNextStartedActivity();
        assertEquals(DrawActivity.class.getName(), draw.getComponent().getClassName());
        assertEquals(BACKGROUND.getAbsolutePath(), draw.getStringExtra("Snap"));
        assertEquals("http://127.0.0.1:9/post", draw.getStringExtra("PostUrl"));
        assertEquals("lesson", draw.getStringExtra("Title"));
        // The activity that started drawing must also finish, so going back does not return to it.
        assertTrue(from.isFinishing());
    }

    @Test
    public void galleryPictureIsCroppedAndDrawnOn() throws Exception {
        Lessons.write(PICKED, Lessons.png(100, 100, Color.BLUE));
        Robolectric.setupContentProvider(Gallery.class, "gallery");
        openPicker();

        // Item 1 of the choice dialog is the gallery and item 0 is the camera.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(1);
        Intent pick = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery/images/1")));
        crop();

        assertDrawStarts(picker);
        // No file whose name starts with tmp_ may remain in the temp folder once drawing starts.
        assertEquals(0, Lessons.TEMP.list((dir, name) -> name.startsWith("tmp_")).length);
    }

    @Test
    public void galleryPictureWithoutAFilePathIsReadThroughItsUri() throws Exception {
        Uri picked = Uri.parse("content://photos/images/1");
        // No provider answers a "_data" query for this URI; the resolver only returns these bytes,
        // so the picker has to copy the picture from the stream.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(picked, new ByteArrayInputStream(Lessons.png(100, 100, Color.BLUE)));
        openPicker();

        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(1);
        Intent pick = shadowOf(picker).getNextStartedActivityForResult().intent;
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        crop();

        assertDrawStarts(picker);
    }

    @Test
    public void cameraPictureIsCropped() throws Exception {
        openPicker();

        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(0);
        Intent camera = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
        // The camera is told where to write its picture; the test writes there, as the camera
        // would.
        Uri output = camera.getParcelableExtra("output");
        Lessons.write(new File(output.getPath()), Lessons.png(100, 100, Color.BLUE));
        shadowOf(picker).receiveResult(camera, Activity.RESULT_OK, new Intent());
        crop();

        assertDrawStarts(picker);
    }

    @Test
    public void noCardShowsAToast() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        openPicker();
        assertEquals("请插入SD卡", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestDialog());
    }

    @Test
    public void aResultOtherThanOkFinishes() {
        openPicker();
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(0);
        Intent camera = shadowOf(picker).getNextStartedActivityForResult().intent;
        // A cancelled result with a null intent must not crash; the picker finishes without making
        // a background.
        shadowOf(picker).receiveResult(camera, Activity.RESULT_CANCELED, null);
        assertTrue(picker.isFinishing());
        // length() is 0 for a missing file, so this holds whether the file is absent or empty.
        assertFalse(BACKGROUND.length() > 0);
    }

    private static Bitmap decode(File file) throws Exception {
        byte[] bytes = Files.readAllBytes(file.toPath());
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    private SnapActivity openLink(String bgUrl) {
        // The link's JSON carries bg_url, post_url and title.
        return openConfig("{\"bg_url\":\"" + bgUrl + "\",\"post_url\":\"http://127.0.0.1:9/post\",\"title\":\"lesson\"}");
    }

    private SnapActivity openConfig(String json) {
        Uri link = Uri.parse("edupaint://" + Base64.encodeToString(json.getBytes(), Base64.NO_WRAP));
        return Robolectric.buildActivity(SnapActivity.class, new Intent(Intent.ACTION_VIEW, link)).setup().get();
    }

    @Test
    public void aStartWithoutALinkCloses() {
        SnapActivity snap = Robolectric.buildActivity(SnapActivity.class).setup().get();
        assertTrue(snap.isFinishing());
        // Neither an intent without a link nor a link that does not decode starts another
        // activity; both close the activity.
        snap = Robolectric.buildActivity(SnapActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("lesson"))).setup().get();
        assertTrue(snap.isFinishing());
        assertNull(shadowOf(snap).getNextStartedActivity());
    }

    @Test
    public void aConfigWithoutABackgroundGoesToThePicker() {
        // A config with no bg_url, and a JSON value that is only a string, both send the user to
        // the picker.
        for (String json : new String[]{"{\"post_url\":\"http://127.0.0.1:9/post\"}", "\"lesson\""}) {
            SnapActivity snap = openConfig(json);
            Intent next = shadowOf(snap).getNextStartedActivity();
            assertEquals(SelectLocalActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(snap.isFinishing());
        }
    }

    @Test
    public void linkWithoutBackgroundGoesToThePicker() {
        // An empty bg_url counts as having no background, but post_url and title are still passed
        // on.
        SnapActivity snap = openLink("");
        Intent next = shadowOf(snap).getNextStartedActivity();
        assertEquals(SelectLocalActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://127.0.0.1:9/post", next.getStringExtra("PostUrl"));
        assertEquals("lesson", next.getStringExtra("Title"));
        assertTrue(snap.isFinishing());
    }

    @Test
    public void linkedPageIsRenderedAndDrawnOn() throws Exception {
        SnapActivity snap = openLink("http://127.0.0.1:9/page.html");
        WebView page = snap.findViewById(R.id.Snap_Snapview);
        assertEquals("http://127.0.0.1:9/page.html", shadowOf(page).getLastLoadedUrl());

        // Calls the page-finished callback directly, because nothing is loaded over the network
        // here.
        shadowOf(page).getWebViewClient().onPageFinished(page, "http://127.0.0.1:9/page.html");
        // After 2.9 seconds nothing has started; 100 ms later, 3 seconds in all, the page has been
        // captured and drawing has started.
        Lessons.idle(Duration.ofMillis(2900));
        assertNull(shadowOf(snap).getNextStartedActivity());
        Lessons.idle(Duration.ofMillis(100));

        // (100, 150) is the centre of the 200 by 300 yellow capture.
        assertEquals(Color.YELLOW, decode(BACKGROUND).getPixel(100, 150));
        assertDrawStarts(snap);
    }
}
