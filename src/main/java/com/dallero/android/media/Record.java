/*
 * Holds one 32-byte entry made of eight 4-byte fields: pressure is a big-endian float and the
 * others are big-endian ints. parse and serialize use the same field order: tool, time, type, x,
 * y, pressure, color, size.
 */
package com.dallero.android.media;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class Record {

    public int tool;
    public int time;
    public int type;
    public int x;
    public int y;
    /**
     * Written with writeFloat and read with readFloat, so its exact bit pattern survives a round
     * trip.
     */
    public float pressure;
    public int color;
    public int size;

    public Record() {

    }

    public Record(int tool, int time, int type, int x, int y, float pressure, int color, int size) {
        this.tool = tool;
        this.time = time;
        this.type = type;
        this.x = x;
        this.y = y;
        this.pressure = pressure;
        this.color = color;
        this.size = size;
    }

    /**
     * Only the first 32 bytes are read, and a shorter array throws EOFException; otherwise parse
     * always returns true.
     */
    public boolean parse(byte[] record) throws IOException {
        ByteArrayInputStream bis = new ByteArrayInputStream(record);
        DataInputStream dis = new DataInputStream(bis);
        this.tool = dis.readInt();
        this.time = dis.readInt();
        this.type = dis.readInt();
        this.x = dis.readInt();
        this.y = dis.readInt();
        this.pressure = dis.readFloat();
        this.color = dis.readInt();
        this.size = dis.readInt();
        return true;
    }

    /**
     * The output is always 32 bytes, the size PageFile.load reads for each entry.
     */
    public byte[] serialize() throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(bos);
        dos.writeInt(this.tool);
        dos.writeInt(this.time);
        dos.writeInt(this.type);
        dos.writeInt(this.x);
        dos.writeInt(this.y);
        dos.writeFloat(this.pressure);
        dos.writeInt(this.color);
        dos.writeInt(this.size);
        dos.flush();
        dos.close();
        byte[] record = bos.toByteArray();
        bos.close();
        return record;
    }

}
