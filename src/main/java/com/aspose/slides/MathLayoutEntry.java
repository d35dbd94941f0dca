package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.odf.CxnElementData;
import com.aspose.slides.internal.runtime.TypeUtil;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;

/**
 * Wraps one internal connection record. Entries sort by source order, compared as an unsigned
 * 32-bit value.
 */
public class MathLayoutEntry
        implements Comparable {
    private final CxnElementData data;

    /**
     * A new entry gets a fresh braced, upper-case GUID as model id, empty pres and dest ids, and
     * "0" for both transition ids until setParTrans or setSibTrans set them.
     */
    public MathLayoutEntry(int type) {
        data = new CxnElementData();

        data.setModelId(StringUtil.concat("{",
                StringUtil.toUpperInvariant(Guid.newGuid().toString()), "}"));
        data.setType(type);
        data.setPresId(StringUtil.EMPTY);
        data.setDestId(StringUtil.EMPTY);
        data.setParTransId("0");
        data.setSibTransId("0");
    }

    /**
     * Wraps the given record without copying, so every setter writes into it.
     */
    public MathLayoutEntry(CxnElementData managedCxn) {
        data = managedCxn;
    }

    /**
     * Exposes the wrapped record itself, not a copy.
     */
    public static CxnElementData getData(MathLayoutEntry node) {
        return node.data;
    }

    public final int getType() {
        return data.getType();
    }

    public final long getSrcOrd() {
        return data.getSrcOrd();
    }

    public final String getParTransId() {
        return data.getParTransId();
    }

    public final String getSibTransId() {
        return data.getSibTransId();
    }

    public final String getSrcId() {
        return data.getSrcId();
    }

    public final String getDestId() {
        return data.getDestId();
    }

    @Override
    public int compareTo(Object other) {
        return compareOrder((MathLayoutEntry) other);
    }

    public final int compareOrder(MathLayoutEntry other) {
        // Only the low 32 bits count, as unsigned values. Example: an order of 0xFFFFFFFF
        // (4294967295) sorts after 1, and 0x100000001 compares equal to 1.
        if ((getSrcOrd() & 0xFFFFFFFFL) > (other.getSrcOrd() & 0xFFFFFFFFL)) {
            return 1;
        } else {
            return (getSrcOrd() & 0xFFFFFFFFL) < (other.getSrcOrd() & 0xFFFFFFFFL) ? -1 : 0;
        }
    }

    public final void setParTrans(FormatResult point) {
        if (point == null) {
            throw new ArgumentNullException("point");
        }

        // The point's id is stored as the parent transition id, which getParTransId reads, and
        // this entry's id is registered with the point.
        data.setParTransId(point.getModelId());
        point.addConnectionId(data.getModelId());
    }

    public final void setSource(FormatResult source, MathLayoutEntryList enumeration) {
        if (source == null) {
            throw new ArgumentNullException("point");
        }

        // Set before counting so that getSrcId below compares against the new source.
        data.setSrcId(source.getModelId());
        long index = 0L;
        IGenericEnumerator<MathLayoutEntry> enumerator = enumeration.iterator();
        try {
            while (enumerator.hasNext()) {
                MathLayoutEntry entry = enumerator.next();
                // Counts the other entries with the same source and type, and this entry is never
                // counted. Example: two existing entries from the same source with the same type
                // give order 2.
                if (!((entry == this) || !StringUtil.areEqual(entry.getSrcId(),
                  getSrcId()) || (entry.getType() != getType()))) {
                    index++;
                }
            }
        } finally {
            if (TypeUtil.isInstanceOf(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }

        data.setSrcOrd(index);
    }

    public final void setSibTrans(FormatResult point) {
        if (point == null) {
            throw new ArgumentNullException("point");
        }

        data.setSibTransId(point.getModelId());
        point.addConnectionId(data.getModelId());
    }

    /**
     * Same counting as setSource, keyed on the destination id, with the result stored as the
     * dest order. compareTo reads only the source order.
     */
    public final void setDestination(FormatResult destination, MathLayoutEntryList enumeration) {
        if (destination == null) {
            throw new ArgumentNullException("point");
        }

        // Set before counting so that getDestId below compares against the new destination.
        data.setDestId(destination.getModelId());
        long index = 0L;
        IGenericEnumerator<MathLayoutEntry> enumerator = enumeration.iterator();
        try {
            while (enumerator.hasNext()) {
                MathLayoutEntry entry = enumerator.next();
                if (!((entry == this) || !StringUtil.areEqual(entry.getDestId(),
                  getDestId()) || (entry.getType() != getType()))) {
                    index++;
                }
            }
        } finally {
            if (TypeUtil.isInstanceOf(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }

        data.setDestOrd(index);
    }

    /**
     * Rejects null but accepts an empty string.
     */
    public final void setPresId(String value) {
        if (value == null) {
            throw new ArgumentNullException("layoutId");
        }

        data.setPresId(value);
    }
}
