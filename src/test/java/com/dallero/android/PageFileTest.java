/*
 * Checks the EPA format through PageFile alone, with no Robolectric runner. A file saved with
 * records and blobs reads back with the same header, record fields and blob data. Opening leaves
 * no descriptor into the test folder, and saving into a missing folder returns false. Files with a
 * wrong magic, an old version, negative counts or a blob that runs past the end open as null. The
 * write helper builds those files by hand: four magic bytes, six big-endian ints (version, record
 * count, duration, blob count, width, height), then an optional blob header and four bytes.
 */
package com.dallero.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dallero.android.media.Blob;
import com.dallero.android.media.Header;
import com.dallero.android.media.PageFile;
import com.dallero.android.media.Record;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

/** J15: the EPA file format. */
public class PageFileTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void savedFileOpensWithTheSameHeaderRecordsAndBlobs() throws IOException {
        PageFile created = PageFile.create();
        created.addRecord(new Record(1, 120, 0, 10, 20, 0.5f, 0xFFFF0000, 2));
        created.addRecord(new Record(1, 180, 2, 0, 0, 0f, 0xFFFF0000, 2));
        created.addBlob(new Blob(2, new byte[]{1, 2, 3}));
        created.addBlob(new Blob(4, "http://127.0.0.1/post".getBytes()));
        File file = folder.newFile("a.epa");
        created.save(95000, file, 320, 480);

        PageFile opened = PageFile.open(file);
        Header header = opened.getHeader();
        // Version 3 is what save writes; a file that states version 2 opens as null in
        // badFilesOpenAsNull.
        assertEquals(3, header.version);
        assertEquals(2, header.recordCount);
        assertEquals(95000, header.duration);
        assertEquals(2, header.blobCount);
        assertEquals(320, header.width);
        assertEquals(480, header.height);
        Record first = opened.getRecords().get(0);
        assertEquals(1, first.tool);
        assertEquals(120, first.time);
        assertEquals(10, first.x);
        assertEquals(20, first.y);
        assertEquals(0.5f, first.pressure, 0f);
        assertEquals(0xFFFF0000, first.color);
        assertEquals(2, first.size);
        assertEquals(2, opened.getRecords().get(1).type);
        // findBlob looks a blob up by its id; id 3 was never added, so it gives null.
        assertArrayEquals(new byte[]{1, 2, 3}, opened.findBlob(2).data);
        assertEquals("http://127.0.0.1/post", new String(opened.findBlob(4).data));
        assertNull(opened.findBlob(3));
        // The opened PageFile keeps the File it was read from.
        assertEquals(file, opened.getFile());
    }

    @Test
    public void openingLeavesTheFileClosedAndAFailedSaveSaysSo() throws IOException {
        File file = folder.newFile("a.epa");
        assertTrue(PageFile.create().save(1000, file, 320, 480));
        PageFile.open(file);
        // This file fails to parse, so the descriptor check below also covers the failure path of
        // open.
        PageFile.open(write("EPAF", 2, 0, 0, -1, -1));
        // On Linux each open descriptor of this process is a symbolic link under /proc/self/fd;
        // none may still point into the test folder.
        try (Stream<Path> open = Files.list(Paths.get("/proc/self/fd"))) {
            assertFalse(open.anyMatch(fd -> isLinkTo(fd, folder.getRoot().toPath())));
        }
        // The folder "missing" does not exist, and save reports this by returning false rather
        // than by throwing.
        assertFalse(PageFile.create().save(1000, new File(folder.getRoot(), "missing/a.epa"), 320, 480));
    }

    private static boolean isLinkTo(Path fd, Path folder) {
        try {
            // A descriptor that is not a link, or that closed during the listing, throws here and
            // counts as not pointing into the folder.
            return Files.readSymbolicLink(fd).startsWith(folder);
        } catch (IOException e) {
            return false;
        }
    }

    @Test
    public void badFilesOpenAsNull() throws IOException {
        // magic, version, record count, blob count, and a blob longer than the rest of the file
        assertNull(PageFile.open(write("EPAX", 3, 0, 0, -1, -1)));
        assertNull(PageFile.open(write("EPAF", 2, 0, 0, -1, -1)));
        assertNull(PageFile.open(write("EPAF", 3, -1, 0, -1, -1)));
        assertNull(PageFile.open(write("EPAF", 3, 0, -1, -1, -1)));
        // One blob for page 2 claims 100 bytes, but only 4 follow, so reading it runs past the end
        // of the file.
        assertNull(PageFile.open(write("EPAF", 3, 0, 1, 2, 100)));
        assertNull(PageFile.open(new File(folder.getRoot(), "missing.epa")));
    }

    /** A header with no records, then one blob header (page, length) and 4 bytes, if page >= 0. */
    private File write(String magic, int version, int records, int blobs, int page, int length) throws IOException {
        // newFile() gives a fresh file with its own name on each call, so one test can build
        // several files.
        File file = folder.newFile();
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeBytes(magic);
            out.writeInt(version);
            out.writeInt(records);
            // The duration field, which these files leave at 0.
            out.writeInt(0);
            out.writeInt(blobs);
            out.writeInt(320);
            out.writeInt(480);
            // A page of -1 writes nothing after the header, so a stated blob count of 0 then
            // matches the file.
            if (page >= 0) {
                out.writeInt(page);
                out.writeInt(length);
                out.write(new byte[]{1, 2, 3, 4});
            }
        }
        return file;
    }
}
