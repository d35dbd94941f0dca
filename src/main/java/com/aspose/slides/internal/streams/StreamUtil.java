/*
 * Copies bytes between streams in 64 KiB chunks, either from a ByteSource to an OutputStream or
 * from an InputStream into a MemoryStream. Checked IOExceptions from the java.io side are wrapped
 * in the library's own IOException. save simply runs a StreamWriter, which itself copies its
 * buffer out through copyStream.
 */
package com.aspose.slides.internal.streams;

import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.io.MemoryStream;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamUtil
{
        /**
         * Copies the whole source, starting from offset 0 whatever its current position is.
         */
        public static void copyStream(ByteSource srcStream, OutputStream dstStream)
        {
                copyStreamFrom(srcStream, dstStream, 0L);
        }

        public static void copyStreamFrom(ByteSource srcStream, OutputStream dstStream, long position)
        {
                if (srcStream == null)
                        throw new NullPointerException("srcStream");
                if (dstStream == null)
                        throw new NullPointerException("dstStream");
                // The caller's position is saved so it can be put back once copying ends normally.
                long originPos = srcStream.getPosition();
                srcStream.setPosition(position);
                final int bufSize = 64 * 1024;
                byte[] buf = new byte[bufSize];
                for (;;)
                {
                        int len = srcStream.read(buf, 0, bufSize);
                        // The end of data is taken as a read of 0 bytes from the ByteSource.
                        if (len == 0)
                                break;
                        try
                        {
                                dstStream.write(buf, 0, len);
                        }
                        catch(IOException ex)
                        {
                                // The checked IOException from the OutputStream is rethrown
                                // wrapped, so callers need not declare it.
                                throw new com.aspose.slides.exceptions.IOException("exception", ex);
                        }
                }

                // Restores the source's original position, so after a normal copy the caller sees
                // it unchanged.
                srcStream.setPosition(originPos);
        }


        public static void save(StreamWriter writer)
        {
                writer.writeTo();
        }


        /**
         * Reads the whole InputStream into the MemoryStream, appending at the destination's
         * position, and leaves the input stream at its end.
         */
        public static void readInto(InputStream srcStream, MemoryStream dstStream)
        {
                if (srcStream == null)
                        throw new NullPointerException("srcStream");
                if (dstStream == null)
                        throw new NullPointerException("dstStream");
                final int bufSize = 64 * 1024;
                byte[] buf = new byte[bufSize];
                for (;;)
                {
                        int len;
                        try
                        {
                                len = srcStream.read(buf, 0, bufSize);
                        }
                        catch(IOException ex)
                        {
                                throw new com.aspose.slides.exceptions.IOException("exception", ex);
                        }
                        // InputStream.read returns -1 at the end of the stream; 0 also stops the
                        // loop here.
                        if (len <= 0)
                                break;
                        dstStream.write(buf, 0, len);
                }

                // Rewinds the destination so the caller can read the copied bytes from the start.
                dstStream.setPosition(0L);
        }
}
