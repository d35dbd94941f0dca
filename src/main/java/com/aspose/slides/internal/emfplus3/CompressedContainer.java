/*
 * Holds the text of a compressed container together with its header and project information. The
 * stream constructor strips the header bytes, decompresses the rest with VbaCompression and
 * decodes it, using the offset record's code as the code page. The header-and-body constructor
 * leaves the text unset until setText is called. writeTo works the other way: it encodes the text
 * with the same code page, appends a zero byte, compresses the result and writes no header bytes.
 */
package com.aspose.slides.internal.emfplus3;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.encoding.Encoding;
import com.aspose.slides.internal.compoundfile2.ChainStream;
import com.aspose.slides.internal.text.EncodingFactory;

public class CompressedContainer
{
    private String text;
    private final ContainerHeader header;
    private final ProjectInfoContext body;

    /**
     * Each argument is checked for null before anything is read. The header must be stored before
     * decompressText runs, because it supplies the number of bytes to skip.
     */
    public CompressedContainer(ChainStream stream, ContainerHeader header, ProjectInfoContext body)
    {
        if (stream == null)
            throw new ArgumentNullException();

        if (header == null)
            throw new ArgumentNullException();

        if (body == null)
            throw new ArgumentNullException();

        this.header = header;
        this.body = body;
        decompressText(stream.toArray());
    }

    public CompressedContainer(ContainerHeader header, ProjectInfoContext body)
    {
        if (header == null)
            throw new ArgumentNullException();

        if (body == null)
            throw new ArgumentNullException();

        this.header = header;
        this.body = body;
    }

    // Skips the header bytes and decompresses the rest as text in the project's code page.
    private void decompressText(byte[] textChunk)
    {
        // The chunk length minus the header record size, both taken as unsigned 32-bit values; a
        // 120-byte chunk with a 16-byte header gives 104 compressed bytes.
        int compressedChunkSize = (int) (((textChunk.length - (header.getRecord().getSize() & 0xffffffffL)) & 0xffffffffL));
        byte[] compressedChunk = new byte[compressedChunkSize];

        com.aspose.slides.ms.System.ArrayBase.copy(com.aspose.slides.ms.System.ArrayBase.wrapArray(textChunk), (int) header.getRecord().getSize(), com.aspose.slides.ms.System.ArrayBase.wrapArray(compressedChunk), 0, compressedChunk.length);
        byte[] uncompressedChunk = VbaCompression.decompress(compressedChunk);
        text = StringDecoder.decode(uncompressedChunk, body.getInformation().getOffsetRecord().getCode() & 0xffff);
    }

    public final String getText()
    {
        return text;
    }


    public final void writeTo(ChainStream stream)
    {
        // Uses the same code page as decompressText, so the written bytes are encoded the way they
        // are decoded when read.
        Encoding encoding = EncodingFactory.getEncoding(body.getInformation().getOffsetRecord().getCode() & 0xffff);
        List bytes = new List<>(com.aspose.slides.ms.System.ArrayBase.asList(com.aspose.slides.internal.markup.ExceptionHandler.toObjectArray(encoding.getBytes(text))));
        bytes.addItem((byte) 0);

        byte[] compressed = VbaCompression.compress(com.aspose.slides.internal.markup.ExceptionHandler.toByteArray(bytes));
        stream.write(compressed);
    }

    public final void setText(String value)
    {
        text = value;
    }

    public final ProjectInfoContext getBody()
    {
        return body;
    }

    public final ContainerHeader getHeader()
    {
        return header;
    }

}
