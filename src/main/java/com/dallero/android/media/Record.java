package com.dallero.android.media;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * One fixed 32-byte entry of seven ints and one float, each 4 bytes and big-endian through the
 * Data streams. PageFile reads exactly 32 bytes per record, so adding a field changes the file
 * format.
 */
public class Record {

    public int time;
    public int dura;
    public int page;
    public int type;
    public int data;
    public float scale;
    public int anima;
    public int revrs;

    public Record() {

    }

    public Record(int time, int dura, int page, int type, int data, float scale, int anima, int revrs) {
        this.time = time;
        this.dura = dura;
        this.page = page;
        this.type = type;
        this.data = data;
        this.scale = scale;
        this.anima = anima;
        this.revrs = revrs;
    }

    /**
     * Field order must match serialize. This always returns true; an array shorter than 32 bytes
     * throws EOFException instead.
     */
    public boolean parse(byte[] record) throws IOException {
        ByteArrayInputStream bis = new ByteArrayInputStream(record);
        DataInputStream dis = new DataInputStream(bis);
        this.time = dis.readInt();
        this.dura = dis.readInt();
        this.page = dis.readInt();
        this.type = dis.readInt();
        this.data = dis.readInt();
        this.scale = dis.readFloat();
        this.anima = dis.readInt();
        this.revrs = dis.readInt();
        return true;
    }

    public byte[] serialize() throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(bos);
        dos.writeInt(this.time);
        dos.writeInt(this.dura);
        dos.writeInt(this.page);
        dos.writeInt(this.type);
        dos.writeInt(this.data);
        dos.writeFloat(this.scale);
        dos.writeInt(this.anima);
        dos.writeInt(this.revrs);
        dos.flush();
        dos.close();
        byte[] header = bos.toByteArray();
        bos.close();
        return header;
    }

}
