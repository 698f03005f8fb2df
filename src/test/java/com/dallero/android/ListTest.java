/*
 * Drives ListActivity under Robolectric against recordings that Lessons.recording writes into the
 * shared storage folder, then checks the tiles it builds, the rename dialog, the selection menu's
 * fade, the site chooser, and the add and local buttons. Each test clears storage before and
 * after, so the only tiles are those for files written in that test. open() is called only after
 * the files exist, because the tiles are checked right after setup. The helpers tiles, tile and
 * label read the built views by index and need open() to have run first.
 */
package com.dallero.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallero.android.activities.ListActivity;
import com.dallero.android.activities.PlayActivity;
import com.dallero.android.activities.SelectLocalActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;

/** J2-J4, J6-J8: the recordings list and its action bar. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ListTest {

    /**
     * Set by open(); it stays null until then, so every helper that reads views must come after
     * open().
     */
    private ListActivity list;

    @Before
    public void setUp() {
        // Removes recordings and folders left behind, so each test starts with no storage folder
        // at all.
        Lessons.clear();
    }

    @After
    public void tearDown() {
        Lessons.clear();
    }

    private ViewGroup tiles() {
        // The container whose direct children are the tiles, one for each recording.
        return (ViewGroup) list.findViewById(R.id.List_Items);
    }

    private View tile(int index) {
        return tiles().getChildAt(index);
    }

    private String label(int index) {
        // The tile's title; the assertions expect the file name without ".epa", so "old.epa" shows
        // as "old".
        return ((TextView) tile(index).findViewById(R.id.List_Items_Item_Label)).getText().toString();
    }

    private void open() {
        // setup() runs create, start and resume, so the list reflects the files present at this
        // moment.
        list = Robolectric.buildActivity(ListActivity.class).setup().get();
    }

    @Test
    public void listsEachRecordingAsATile() throws Exception {
        // 95000 ms is 95 seconds, which the tile shows as "01:35"; 5000 ms shows as "00:05".
        Lessons.recording("first.epa", "", 95000);
        Lessons.recording("second.epa", "", 5000);
        // A subfolder and the urlconfig file sit beside the recordings; the count of 2 below shows
        // that neither becomes a tile.
        new File(Lessons.STORAGE, "folder").mkdirs();
        Lessons.write(new File(Lessons.STORAGE, "urlconfig"), "www.lessons.example".getBytes());
        open();

        assertEquals(2, tiles().getChildCount());
        String durations = "";
        // Tile order is not asserted, so the labels and durations go into one string that is
        // checked by content.
        for (int i = 0; i < 2; i++) {
            durations += label(i) + "=" + ((TextView) tile(i).findViewById(R.id.List_Items_Item_Duration)).getText() + " ";
            ImageView cover = tile(i).findViewById(R.id.List_Items_Item_Preview);
            // Blob 3 is the 60 by 80 green cover, so a width of 60 shows the tile used the cover
            // and not the 320-wide page picture.
            assertEquals(60, ((BitmapDrawable) cover.getDrawable()).getBitmap().getWidth());
        }
        assertTrue(durations, durations.contains("first=01:35"));
        assertTrue(durations, durations.contains("second=00:05"));
    }

    @Test
    public void noStorageFolderGivesNoTiles() {
        open();
        assertEquals(0, tiles().getChildCount());
    }

    @Test
    public void tappingACoverOpensThePlayer() {
        File file = Lessons.recording("lesson.epa", "", 1000);
        open();

        tile(0).findViewById(R.id.List_Items_Item_Preview).performClick();

        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), intent.getComponent().getClassName());
        // The player gets the recording's absolute path in the "EPAFile" extra.
        assertEquals(file.getAbsolutePath(), intent.getStringExtra("EPAFile"));
    }

    /** Taps the title of old.epa's tile, types the name and presses the dialog's button. */
    private void rename(String name, int button) {
        // Writes old.epa and opens the list itself, so a test that needs more recordings must
        // write them before calling this; the tile is found by its label, so tile order does not
        // matter.
        Lessons.recording("old.epa", "", 1000);
        open();
        for (int i = 0; i < tiles().getChildCount(); i++) {
            if (label(i).equals("old")) {
                tile(i).findViewById(R.id.List_Items_Item_Label).performClick();
            }
        }
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText(name);
        dialog.getButton(button).performClick();
        // Runs what the button's handler posted to the main looper, so the list has reloaded
        // before the caller asserts.
        ShadowLooper.shadowMainLooper().idle();
    }

    @Test
    public void renamingATileMovesItsFile() {
        rename("new", DialogInterface.BUTTON_POSITIVE);
        assertFalse(new File(Lessons.STORAGE, "old.epa").exists());
        assertTrue(new File(Lessons.STORAGE, "new.epa").exists());
        // The only tile now carries the new name, which shows that the list was rebuilt after the
        // move.
        assertEquals("new", label(0));
    }

    @Test
    public void renamingToAnotherRecordingsNameKeepsBoth() throws Exception {
        // other.epa's bytes are kept so the test can show the rename did not overwrite it; its
        // different post URL and duration make its bytes differ from old.epa's.
        byte[] other = Files.readAllBytes(Lessons.recording("other.epa", "http://127.0.0.1:9/other", 5000).toPath());
        rename("other", DialogInterface.BUTTON_POSITIVE);
        // Renaming to a name that is already taken leaves both files in place and both tiles
        // listed.
        assertTrue(new File(Lessons.STORAGE, "old.epa").exists());
        assertArrayEquals(other, Files.readAllBytes(new File(Lessons.STORAGE, "other.epa").toPath()));
        assertEquals(2, tiles().getChildCount());
    }

    @Test
    public void renameCancelKeepsTheFile() {
        rename("new", DialogInterface.BUTTON_NEGATIVE);
        assertTrue(new File(Lessons.STORAGE, "old.epa").exists());
        assertEquals("old", label(0));
    }

    /** The alpha that the menu's current animation ends on. */
    private float endAlpha() {
        // Holds whichever animation the last touch set on the menu, even though no frames have run
        // yet.
        Animation animation = list.findViewById(R.id.List_FloatingMenu_Selection).getAnimation();
        Transformation transformation = new Transformation();
        // With a start time of 0, asking for the transformation at a time equal to the duration
        // gives the final frame's alpha without running the looper: 1 after a fade in, 0 after a
        // fade out.
        animation.setStartTime(0);
        animation.getTransformation(animation.getDuration(), transformation);
        return transformation.getAlpha();
    }

    @Test
    public void selectFadesTheSelectionMenuInAndCompleteOut() {
        open();

        // Lessons.touch sends a down and an up event, because these action bar buttons respond
        // through their touch listeners.
        Lessons.touch(list.findViewById(R.id.List_Actionbar_Actions_Selection));
        assertEquals(1f, endAlpha(), 0f);

        Lessons.touch(list.findViewById(R.id.List_FloatingMenu_Selection_Content_Complete));
        assertEquals(0f, endAlpha(), 0f);
    }

    @Test
    public void choosingTheSiteStoresIt() throws Exception {
        // The folder must exist so that the chosen site can be written to urlconfig inside it.
        Lessons.STORAGE.mkdirs();
        open();

        Lessons.touch(list.findViewById(R.id.List_Actionbar_Actions_Settings));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        shadowOf(dialog).clickOnItem(0);

        assertEquals("www.lessons.example",
                new String(Files.readAllBytes(new File(Lessons.STORAGE, "urlconfig").toPath())));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void addOpensTheStoredSiteOrElseTheChooser() throws Exception {
        open();
        Lessons.touch(list.findViewById(R.id.List_Actionbar_Actions_Add));
        // With no urlconfig, Add starts no activity and shows the site chooser instead.
        assertNull(shadowOf(list).getNextStartedActivity());
        assertTrue(ShadowAlertDialog.getLatestDialog().isShowing());

        Lessons.write(new File(Lessons.STORAGE, "urlconfig"), "www.lessons.example".getBytes());
        Lessons.touch(list.findViewById(R.id.List_Actionbar_Actions_Add));
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://www.lessons.example", intent.getDataString());
    }

    @Test
    public void localOpensThePictureChooser() {
        open();
        Lessons.touch(list.findViewById(R.id.List_Actionbar_Actions_Local));

        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(SelectLocalActivity.class.getName(), intent.getComponent().getClassName());
        // Both extras are empty, since no lesson link supplied a post URL or a title; the list
        // finishes, so the picker takes its place.
        assertEquals("", intent.getStringExtra("PostUrl"));
        assertEquals("", intent.getStringExtra("Title"));
        assertNotNull(intent.getExtras());
        assertTrue(list.isFinishing());
    }
}
