/*
 * Holds the array that j_2.d returns for the given bytes as a v resource of byte[]; get returns
 * that array, size is its length, and a() frees nothing.
 */
package app.data.buffer;

import f6.j_2;

import k5.v;

public class ByteArrayResource implements v<byte[]> {
    public final byte[] bytes;

    public ByteArrayResource(byte[] bytes) {
        this.bytes = j_2.d(bytes);
    }

    @Override
    public Class<byte[]> b() {
        return byte[].class;
    }

    @Override
    public byte[] get() {
        return bytes;
    }

    @Override
    public int getSize() {
        return bytes.length;
    }

    @Override
    public void a() {
        // Do nothing.
    }
}
