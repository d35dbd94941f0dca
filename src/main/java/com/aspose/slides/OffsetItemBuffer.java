/*
 * Keeps one MemoryStream for each index in the half-open range [start, end), plus a list of
 * CharReader entries, all tied to one BufferSource. The constructor rejects empty or reversed
 * ranges and creates every stream up front. dispose releases the streams, then each entry, then
 * the source, so the buffer owns all three.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.data.BufferSource;
import com.aspose.slides.internal.io.CharReader;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;

public class OffsetItemBuffer implements IDisposable {
    public OffsetItemBuffer(BufferSource source, int start, int end) {
        // Equal bounds also throw, so at least one stream always exists.
        if (end <= start) {
            throw new ArgumentException();
        }

        m_source = source;
        startIndex = start;
        endIndex = end;
        items = new MemoryStream[end - start];
        entries = new List<CharReader>(items.length);
        fillItems();
    }

    @Override
    public final void dispose() {
        for (MemoryStream stream : items)
            stream.dispose();

        List.Enumerator<CharReader> enumerator = entries.iterator();
        try {
            while (enumerator.hasNext())
                enumerator.next().dispose();
        } finally {
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }

        m_source.dispose();
    }

    private final BufferSource m_source;
    private final int startIndex;
    private final int endIndex;
    private final MemoryStream[] items;
    private final List<CharReader> entries;

    public final BufferSource getSource() {
        return m_source;
    }

    // Items are addressed by absolute index, offset by the start index.
    public final MemoryStream getItem(int index) {
        // With start 5 and end 8, getItem(5) returns items[0] and getItem(7) returns items[2].
        // Index 4 or 8 falls outside the array and throws.
        return items[index - startIndex];
    }

    public final List<CharReader> getEntries() {
        return entries;
    }

    private void fillItems() {
        for (int i = 0; i < items.length; i++)
            items[i] = new MemoryStream();
    }
}
