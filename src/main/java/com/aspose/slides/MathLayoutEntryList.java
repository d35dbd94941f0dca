/*
 * Keeps a list of MathLayoutEntry wrappers in step with an underlying connection list. The
 * constructor wraps each existing connection in stored order, and addNodeEntry appends to both the
 * wrapper list and the underlying data, so the two grow together.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.odf.CxnElementData;
import com.aspose.slides.internal.odf.CxnListElementData;

public class MathLayoutEntryList
        implements IGenericEnumerable<MathLayoutEntry> {
    private final CxnListElementData listData;
    private final List<MathLayoutEntry> nodes;

    public MathLayoutEntryList(CxnListElementData list) {
        listData = list;

        CxnElementData[] items = list.getCxns();
        nodes = new List<MathLayoutEntry>(items.length);

        for (CxnElementData data : items) {
            nodes.addItem(new MathLayoutEntry(data));
        }
    }

    MathLayoutEntry createNode(int type, FormatResult source, FormatResult destination, String layoutId) {
        MathLayoutEntry entry = new MathLayoutEntry(type);
        // The source and destination counts scan this list before the new entry is added, and the
        // scan skips the entry itself. A null layoutId throws after these steps but before
        // addNodeEntry, so the list is left unchanged.
        entry.setSource(source, this);
        entry.setDestination(destination, this);
        entry.setPresId(layoutId);

        addNodeEntry(entry);
        return entry;
    }

    public void addNodeEntry(MathLayoutEntry entry) {
        nodes.addItem(entry);
        listData.getAppender().invoke(MathLayoutEntry.getData(entry));
    }

    @Override
    public IGenericEnumerator<MathLayoutEntry> iterator() {
        return nodes.iterator();
    }
}
