/*
 * Tests OffsetItemBuffer over a stub BufferSource that only records disposal. The start-end range
 * must hold at least one item, items are addressed by absolute index from start up to but not
 * including end, and dispose reaches the source.
 */
package com.aspose.slides;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.data.BufferSource;
import org.junit.Test;

public class OffsetItemBufferTest {
    private final boolean[] disposed = {false};
    private final BufferSource source = new BufferSource() {
        public void dispose() { disposed[0] = true; }
    };

    @Test(expected = ArgumentException.class)
    public void emptyRangeThrows() {
        // Start 3 and end 3 hold no items.
        new OffsetItemBuffer(source, 3, 3);
    }

    @Test(expected = ArrayIndexOutOfBoundsException.class)
    public void itemsAreAddressedFromStart() {
        OffsetItemBuffer b = new OffsetItemBuffer(source, 3, 5);
        assertNotSame(b.getItem(3), b.getItem(4));
        // End 5 is exclusive, so index 5 is past the last item.
        b.getItem(5);
    }

    @Test
    public void disposeReleasesSource() {
        OffsetItemBuffer b = new OffsetItemBuffer(source, 0, 2);
        b.dispose();
        assertTrue(disposed[0]);
    }
}
