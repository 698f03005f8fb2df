/*
 * Holds a typed byte payload; serialize writes type and length as big-endian ints and then the
 * data, while parse reads back only those 8 header bytes and leaves data for the caller to fill.
 */
package com.dallero.android.media;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * On disk, an 8-byte type and length header followed by length bytes of data.
 */
public class Blob {

    public int type;
    public int length;
    public byte[] data;

    public Blob() {

    }

    /**
     * length is taken from data, so a null array throws NullPointerException here.
     */
    public Blob(int type, byte[] data) {
        this.type = type;
        this.length = data.length;
        this.data = data;
    }

    /**
     * Fewer than 8 bytes throws EOFException, and any bytes after the eighth are ignored.
     */
    public boolean parse(byte[] blob) throws IOException {
        ByteArrayInputStream bis = new ByteArrayInputStream(blob);
        DataInputStream dis = new DataInputStream(bis);
        this.type = dis.readInt();
        this.length = dis.readInt();
        return true;
    }

    public byte[] serialize() throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(bos);
        dos.writeInt(this.type);
        dos.writeInt(this.length);
        dos.flush();
        dos.close();
        bos.write(this.data);
        byte[] blob = bos.toByteArray();
        bos.close();
        return blob;
    }

}
