package com.dallero.android.media;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The file is a 28-byte Header, then every 32-byte Record, then each Blob as an 8-byte type and
 * length pair followed directly by its bytes. load and save keep that same order.
 */
public class PageFile {

    private Header header;
    private File file;
    private ArrayList<Record> records;
    private ArrayList<Blob> blobs;

    /**
     * Returns null on any parse or I/O failure, so callers must check the result.
     */
    public static PageFile open(File file) {
        PageFile pf = new PageFile();
        if (!pf.load(file)) {
            return null;
        }
        return pf;
    }

    /**
     * The result has no header and no file; save does not set either, so getHeader returns null
     * for it.
     */
    public static PageFile create() {
        return new PageFile();
    }

    public PageFile() {
        file = null;
        records = new ArrayList<>();
        blobs = new ArrayList<>();
    }

    private boolean load(File file) {
        this.file = file;
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] header = new byte[28];
            int len = in.read(header);
            assert len == header.length;
            this.header = new Header();
            if (!this.header.parse(header) || this.header.version != 3) {
                return false;
            }
            // Bytes still available after the header. Every later size is checked against this
            // before reading.
            long remaining = file.length() - header.length;
            if (this.header.recordCount < 0 || this.header.blobCount < 0) {
                return false;
            }
            // Computed in long so large counts cannot overflow int. For example, 100,000,000
            // records need 3,200,000,000 bytes, which is beyond int range, and are rejected
            // instead of wrapping.
            long fixedSize = (long) this.header.recordCount * 32 + (long) this.header.blobCount * 8;
            if (fixedSize > remaining) {
                return false;
            }
            remaining -= fixedSize;
            records = new ArrayList<>();
            for (int i = 0; i < this.header.recordCount; i ++) {
                byte[] r = new byte[32];
                len = in.read(r);
                assert len == r.length;
                Record record = new Record();
                if (!record.parse(r)) {
                    return false;
                }
                records.add(record);
            }
            blobs = new ArrayList<>();
            for (int i = 0; i < this.header.blobCount; i ++) {
                byte[] r = new byte[8];
                len = in.read(r);
                assert len == r.length;
                Blob blob = new Blob();
                if (!blob.parse(r)) {
                    return false;
                }
                // A blob may not claim more bytes than remain, which keeps a bad length from
                // causing a huge allocation.
                if (blob.length < 0 || blob.length > remaining) {
                    return false;
                }
                remaining -= blob.length;
                byte[] b = new byte[blob.length];
                len = in.read(b);
                assert len == b.length;
                blob.data = b;
                blobs.add(blob);
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Returns the first blob of the type, or null when none matches.
     */
    public Blob findBlob(int type) {
        for (int i = 0; i < blobs.size(); i ++) {
            if (blobs.get(i).type == type) {
                return blobs.get(i);
            }
        }
        return null;
    }

    public File getFile() {
        return file;
    }

    /**
     * Returns false, after printing the error, when the file could not be written.
     */
    public boolean save(int duration, File file, int width, int height) {
        Record[] r = records.toArray(new Record[0]);
        Blob[] b = blobs.toArray(new Blob[0]);
        // The header carries the duration. version is always written as 3, so load
        // accepts the file, and the counts come from the lists at this moment.
        Header header = new Header(3, r.length, duration, b.length, width, height);
        try {
            // Any existing file is replaced whole.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(header.serialize());
                for (int i = 0; i < r.length; i ++) {
                    out.write(r[i].serialize());
                }
                for (int i = 0; i < b.length; i ++) {
                    out.write(b[i].serialize());
                }
                out.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public void addRecord(Record record) {
        records.add(record);
    }

    public void addBlob(Blob blob) {
        blobs.add(blob);
    }

    public ArrayList<Record> getRecords() {
        return records;
    }

    public Header getHeader() {
        return header;
    }

}
