package com.aspose.slides.internal.markup;

import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.io.CharReader;
import com.aspose.slides.internal.io.TextReader;

/**
 * Reads the characters of a part's text, counting the offset. Given a RangeList, it reads the
 * text as edited: ranges are left out and markers put in (a marker at an offset comes before the
 * character there, and before a range that starts there). Offsets always count the original
 * text.
 */
public class XmlReader extends TextReader {
    private final CharReader reader;
    private final int[][] ranges;
    private final Object[][] markers;
    private int position;
    private int rangeIndex;
    private int markerIndex;
    private char[] pending;
    private int pendingIndex;

    public XmlReader(ByteSource stream) {
        this(stream, null);
    }

    public XmlReader(ByteSource stream, RangeList ranges) {
        this.reader = new CharReader(stream);
        this.ranges = ranges == null ? new int[0][] : ranges.mergedRanges();
        this.markers = ranges == null ? new Object[0][] : ranges.sortedMarkers();
    }

    /**
     * Offset in the original text of the next character to read.
     */
    public final int getPosition() {
        return position;
    }

    @Override
    public int read() {
        while (true) {
            if (pending != null) {
                if (pendingIndex < pending.length) {
                    return pending[pendingIndex++];
                }
                pending = null;
            }
            if (markerIndex < markers.length && (Integer) markers[markerIndex][1] <= position) {
                pending = (char[]) markers[markerIndex++][0];
                pendingIndex = 0;
                continue;
            }
            while (rangeIndex < ranges.length && ranges[rangeIndex][1] <= position) {
                rangeIndex++;
            }
            if (rangeIndex < ranges.length && ranges[rangeIndex][0] <= position) {
                if (reader.read() < 0) {
                    return -1;
                }
                position++;
                continue;
            }
            int ch = reader.read();
            if (ch >= 0) {
                position++;
            }
            return ch;
        }
    }

    @Override
    protected void disposeInternal(boolean disposing) {
        if (disposing) {
            reader.dispose();
        }
        super.disposeInternal(disposing);
    }
}
