/*
 * Checks that VideoDataWriter writes the bytes from its supplier to the output stream unchanged.
 */
package com.aspose.slides;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import org.junit.Test;

public class VideoDataWriterTest
{
    @Test
    public void writeCopiesTheVideoBytesToTheStream()
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The lambda supplies the video bytes when write asks for them.
        new VideoDataWriter(() -> new byte[] { 1, 2, 3 }).write(out);
        assertArrayEquals(new byte[] { 1, 2, 3 }, out.toByteArray());
    }
}
