package com.dalroro.jse.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.StringWriter;
import java.io.Writer;

import org.junit.Test;

/**
 * Checks that IOUtil copies a stream to several outputs, reads text while dropping line breaks,
 * and closes only the closeable arguments it is given.
 */
public class IOUtilTest {
    
    @Test
    public void transferWritesEveryChunkToEachOutput() throws Exception {
        // The cast wraps every 256 bytes, so the bytes follow a repeating 0 to 255 pattern; a
        // dropped or reordered chunk would make the arrays differ.
        byte[] data = new byte[3000];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) i;
        }
        ByteArrayOutputStream first = new ByteArrayOutputStream();
        ByteArrayOutputStream second = new ByteArrayOutputStream();
        
        IOUtil.transfer(new ByteArrayInputStream(data), first, second);
        assertArrayEquals(data, first.toByteArray());
        assertArrayEquals(data, second.toByteArray());
    }
    
    @Test
    public void stringifyJoinsTheLines() throws Exception {
        // Both \n and \r\n are removed and the lines are joined with no separator; the non-ASCII
        // character must come back intact from the UTF-8 bytes.
        assertEquals("一ab", IOUtil.stringify(new ByteArrayInputStream("一\na\r\nb".getBytes("UTF-8"))));
    }
    
    @Test
    public void closeClosesStreamsAndSkipsOtherObjects() {
        // An array lets the anonymous classes record the close calls, since they cannot assign a
        // captured local.
        final boolean[] closed = new boolean[2];
        InputStream in = new ByteArrayInputStream(new byte[0]) {
            public void close() {
                closed[0] = true;
            }
        };
        Writer writer = new StringWriter() {
            public void close() {
                closed[1] = true;
            }
        };
        
        // The String and the null in the middle must be skipped without an exception, and both
        // closeables must still be closed.
        IOUtil.close(in, "text", null, writer);
        assertTrue(closed[0]);
        assertTrue(closed[1]);
    }
}
