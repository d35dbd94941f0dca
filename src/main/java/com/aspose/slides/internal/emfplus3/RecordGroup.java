/*
 * Holds a list of RecordEntry items, each created with the size given to the group. read leaves
 * the terminating id unread, so the caller's next read starts on it. write emits only the
 * collected items and never the terminating id.
 */
package com.aspose.slides.internal.emfplus3;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.ms.System.IDisposable;

public class RecordGroup extends SerializableNode
{
    private List<RecordEntry> items = new List<RecordEntry>();
    private final int size;

    RecordGroup(int size)
    {
        this.size = size;
    }

    public final List<RecordEntry> getItems()
    {
        return items;
    }


    // Reads entries until the terminating record id 15 is ahead.
    @Override
    void read(BinaryReader stream)
    {
        // If the next id is already 15, the list stays empty.
        while ((StreamReaderUtil.peekUInt16(stream) & 0xffff) != 15)
        {
            RecordEntry item = new RecordEntry(size);
            item.read(stream);
            items.addItem(item);
        }
    }


    @Override
    void write(com.aspose.slides.internal.io.WriteStream stream)
    {
        List.Enumerator<RecordEntry> enumerator = items.iterator();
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
}
