/*
 * Lends out one ByteBuffer through e_2 and moves its position back to zero on each a() call, so
 * every reader starts at the first byte while the limit stays where it was; b() releases nothing.
 */
package app.data.buffer;

import i5.e_2;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferRewinder implements e_2<ByteBuffer> {
    public final ByteBuffer buffer;

    public ByteBufferRewinder(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    // Rewinds the buffer to its start before handing it out.
    @Override
    public ByteBuffer a() {
        ((Buffer) buffer).position(0);
        return buffer;
    }

    @Override
    public void b() {
        // Do nothing.
    }

    /**
     * Reports ByteBuffer as the data class it handles and wraps each buffer it is given in a new
     * rewinder.
     */
    public static class Factory implements e_2.a_2<ByteBuffer> {

        @Override
        public Class<ByteBuffer> a() {
            return ByteBuffer.class;
        }

        @Override
        public e_2<ByteBuffer> b(ByteBuffer data) {
            return new ByteBufferRewinder(data);
        }
    }
}
