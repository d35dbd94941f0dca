/*
 * Reads and writes a flag byte followed by a sequence of compressed chunks. read requires the flag
 * to be 1 and then reads chunks until the stream is exhausted. write always emits flag 1 and then
 * the stored chunks in order, whatever setFlags was given.
 */
package com.aspose.slides.internal.emfplus3;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.ms.System.IDisposable;

public class ProjectRecordArray extends SerializableNode
{
    private byte flags;

    private final List<CompressedChunk> entries = new List<CompressedChunk>();

    ProjectRecordArray()
    {
    }

    private boolean hasMoreEntries(BinaryReader stream, CompressedChunk lastEntry)
    {
        // && binds tighter than ||, so this is true while bytes remain, or when the last chunk's
        // size value is 4095 and the position differs from the length. A chunk of size 100 read at
        // the very end of the stream stops the loop.
        return (lastEntry.getHeader().getSizeValue() & 0xffffffffL) == 4095L
                && stream.getBaseStream().getPosition() != stream.getBaseStream().getLength()
                || stream.getBaseStream().getPosition() < stream.getBaseStream().getLength();
    }

    private void readEntries(BinaryReader stream)
    {
        if ((flags & 0xff) != 1)
            throw new InvalidOperationException();

        CompressedChunk entry;
        // A do-while, so one chunk is read even when no bytes remain.
        do
        {
            entry = new CompressedChunk();
            entry.read(stream);
            entries.addItem(entry);
        }
        while (hasMoreEntries(stream, entry));
    }


    private void writeEntries(com.aspose.slides.internal.io.WriteStream stream)
    {
        List.Enumerator<CompressedChunk> enumerator = entries.iterator();
        try
        {
            while (enumerator.hasNext())
            {
                enumerator.next().write(stream);
            }
        }
        finally
        {
            if (com.aspose.slides.internal.runtime.TypeHelper.isInstance(enumerator, IDisposable.class))
            {
                enumerator.dispose();
            }
        }
    }

    public final List<CompressedChunk> getEntries()
    {
        return this.entries;
    }

    public final void setFlags(byte flags)
    {
        this.flags = flags;
    }


    @Override
    void read(BinaryReader stream)
    {
        flags = stream.readByte();

        readEntries(stream);
    }


    @Override
    void write(com.aspose.slides.internal.io.WriteStream stream)
    {
        final byte flag = 0x1;
        stream.writeByte(flag);

        writeEntries(stream);
    }
}
