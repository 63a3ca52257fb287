package com.tortemex.izhiliao.net;

import com.tortemex.izhiliao.utils.UrlUtils;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

/**
 * Reads byte lines terminated by LF or CR+LF. All state is guarded by locking on the stream, and a
 * null buf marks the reader as closed.
 */
public class LineReader implements Closeable {
    private static final byte CR = (byte) '\r';
    private static final byte LF = (byte) '\n';

    private final InputStream stream;
    private final Charset charset;
    private byte[] buf;
    private int pos;
    private int end;

    /**
     * Constructs a new {@code LineReader} with the specified capacity and
     * character set.
     *
     * @param stream   the {@code InputStream} from which to read characters.
     * @param capacity the capacity of the intermediate buffer used to read characters.
     * @param charset  the charset used to decode bytes.
     * @throws IllegalArgumentException if {@code capacity} is negative.
     * @throws NullPointerException     if {@code in == null} or {@code charset == null}.
     * @throws IllegalArgumentException if the specified charset is not supported.
     */
    public LineReader(final InputStream stream, final int capacity, final Charset charset) {
        if (stream == null || charset == null) {
            throw new NullPointerException();
        }
        // Only negative values are rejected, so a capacity of 0 passes this check.
        if (capacity < 0) {
            throw new IllegalArgumentException("capacity <= 0");
        }

        // Only a charset equal to UrlUtils.DEFAULT_CHARSET is accepted.
        if (!(charset.equals(UrlUtils.DEFAULT_CHARSET))) {
            throw new IllegalArgumentException("Unsupported encoding");
        }

        this.stream = stream;
        this.charset = charset;
        this.buf = new byte[capacity];
    }

    /**
     * Constructs a new {@code LineReader} with the specified  character set and default
     * capacity. The default capacity is 8k.
     *
     * @param stream  the {@code InputStream} from which to read characters.
     * @param charset the charset used to decode bytes.
     * @throws NullPointerException     if {@code in == null} or {@code charset == null}.
     * @throws IllegalArgumentException if the specified charset is not supported.
     */
    public LineReader(final InputStream stream, final Charset charset) {
        this(stream, 8192, charset);
    }

    @Override
    public void close() throws IOException {
        // Locks the same monitor as readLine so closing cannot interleave with a read. A second
        // close is a no-op.
        synchronized (stream) {
            if (buf != null) {
                buf = null;
                stream.close();
            }
        }
    }

    /**
     * Returns the next line of text available from this reader. A line is
     * represented by zero or more characters followed by {@code '\n'} or
     * {@code "\r\n"}. The string does not include the newline sequence.
     *
     * @return the contents of the line.
     * @throws IOException if this reader is closed, the end of the stream has
     *                     been reached or some other I/O error occurs.
     */
    public String readLine() throws IOException {
        synchronized (stream) {
            if (buf == null) {
                throw new IOException("LineReader is closed");
            }

            // Read more data if we are at the end of the buffered data.
            // Though it's an error to read after an exception, we will let
            // {@code fillBuffer()}
            // throw again if that happens; thus we need to handle end == -1 as
            // well as end == pos
            if (pos >= end) {
                fillBuffer();
            }
            // Try to find LF in the buffered data and return the line if
            // successful. If we found a LF ('\n'), the returned line must not
            // include a preceding CR ('\r').
            for (int i = pos; i != end; ++i) {
                if (buf[i] == LF) {
                    // The check i != pos keeps buf[i - 1] inside the current line. "ab\r\n" yields
                    // "ab".
                    int lineEnd = (i != pos && buf[i - 1] == CR) ? i - 1 : i;
                    String res = new String(buf, pos, lineEnd - pos, charset.name());
                    pos = i + 1;
                    return res;
                }
            }

            // We didn't hit LF or CR+LF until the end in the buffered data.
            // Use ByteArrayOutputStream - in contrast to
            // StringBuilder/StringBuffer - to support various Charsets
            ByteArrayOutputStream out = new ByteArrayOutputStream(end - pos + 80) {
                @Override
                public String toString() {
                    // Drops a trailing CR from the accumulated bytes. With "ab\r" then "\n", count
                    // is 3 and the result is "ab".
                    int length = (count > 0 && buf[count - 1] == CR) ? (count - 1) : count;
                    try {
                        return new String(buf, 0, length, charset.name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e); // Since we control the charset this will never
                        // happen.
                    }
                }
            };
            while (true) {
                out.write(buf, pos, end - pos);
                // Mark unfilled so isEndOfStream() reports true if fillBuffer() throws.
                end = -1;
                fillBuffer();
                // Try to find LF in the refilled buffered data
                for (int i = pos; i != end; ++i) {
                    if (buf[i] == LF) {
                        // Skips an empty write when the LF is the first byte of the refill.
                        if (i != pos) {
                            out.write(buf, pos, i - pos);
                        }
                        pos = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }

    public boolean isEndOfStream() {
        // Becomes true only when the accumulation loop's refill fails. An EOF on a call's first
        // refill leaves end unchanged.
        return end == -1;
    }

    private void fillBuffer() throws IOException {
        // Bytes after the last LF are never returned as a line. Reaching end of stream mid-line
        // throws EOFException and discards them.
        int result = stream.read(buf, 0, buf.length);
        if (result == -1) {
            // stream has reached end
            throw new EOFException();
        }
        pos = 0;
        end = result;
    }
}
