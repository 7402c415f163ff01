/*
 * ByteArrayOutputStream that hands out its internal buffer without the copy toByteArray makes; the
 * array can be longer than size(), so readers must stop at size().
 */
package unnamed;

import java.io.ByteArrayOutputStream;

public final class ExposedByteArrayStream extends ByteArrayOutputStream {
    public final byte[] getBufferNonNull() {
        byte[] bArr = this.buf;
        return bArr;
    }

    public final byte[] getBuffer() {
        return this.buf;
    }

    public ExposedByteArrayStream() {
    }

    public ExposedByteArrayStream(int size) {
        super(size);
    }
}
