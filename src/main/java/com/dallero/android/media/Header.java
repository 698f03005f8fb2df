/*
 * Reads and writes the fixed 28-byte file header: four magic bytes, then six big-endian ints in
 * the order the fields are declared. parse rejects a buffer whose magic is not EPAF, and serialize
 * writes the fields in that same order. The two stay byte-compatible only while their field order
 * matches.
 */
package com.dallero.android.media;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * <h2>版本号3</h2>
 *  标识       4   Char   EPAF
 *  版本号     4   Int    3
 *  记录数量   4   Int
 *  时长       4   Int    毫秒
 *  音频数量   4   Int
 *  宽度       4   Int
 *  高度       4   Int
 */
public class Header {

    /**
     * Starts as EPAF, but parse overwrites it from the input even when the check then fails.
     */
    private char[] magic = new char[]{'E','P','A','F'};
	public int version;		// 文件版本号
	public int recordCount;	// 记录数量
	/**
	 * The recording's length in milliseconds, which PageFile.save writes here.
	 */
	public int duration;
	public int blobCount;	// 音频数量
	public int width;		// 宽
	public int height;		// 高

	public Header() {}

    public Header(int version, int recordCount, int duration, int blobCount, int width, int height) {
        this.version = version;
        this.recordCount = recordCount;
        this.duration = duration;
        this.blobCount = blobCount;
        this.width = width;
        this.height = height;
    }

    /**
     * A buffer that begins E,P,A,F goes on to read 24 bytes of ints; any other start returns false
     * and leaves the int fields unchanged. A matching buffer shorter than 28 bytes throws
     * EOFException.
     */
    public boolean parse(byte[] header) throws IOException {
        ByteArrayInputStream bis = new ByteArrayInputStream(header);
        DataInputStream dis = new DataInputStream(bis);
        this.magic[0] = (char)dis.readByte();
        this.magic[1] = (char) dis.readByte();
        this.magic[2] = (char) dis.readByte();
        this.magic[3] = (char)dis.readByte();
        if (!String.valueOf(this.magic).equals("EPAF")) {
            return false;
        }
        this.version = dis.readInt();
        this.recordCount = dis.readInt();
        this.duration = dis.readInt();
        this.blobCount = dis.readInt();
        this.width = dis.readInt();
        this.height = dis.readInt();
        return true;
    }

    public byte[] serialize() throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(bos);
        // writeBytes keeps only the low byte of each char, so the magic takes exactly 4 bytes.
        dos.writeBytes(String.valueOf(this.magic));
        dos.writeInt(this.version);
        dos.writeInt(this.recordCount);
        dos.writeInt(this.duration);
        dos.writeInt(this.blobCount);
        dos.writeInt(this.width);
        dos.writeInt(this.height);
        dos.flush();
        dos.close();
        byte[] header = bos.toByteArray();
        bos.close();
        return header;
    }

}
