/*
 * Maps entry names, ordered by NameComparator, to either a nested StorageDirectory or a
 * MemoryStream, and carries a clsid set at construction. Streams are handed out rewound to
 * position 0.
 */
package com.aspose.slides.internal.compoundfile;

import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.ms.System.GeometryContainer;
import com.aspose.slides.ms.System.StringUtil;

public class StorageDirectory extends SortedList<String, Object> {
    private GeometryContainer clsid = GeometryContainer.EMPTY.copy();

    public StorageDirectory() {
        this(GeometryContainer.EMPTY.copy());
    }

    public StorageDirectory(GeometryContainer orphanguid) {
        super(new NameComparator());
        orphanguid.copyTo(this.clsid);
    }

    /**
     * Returns null when the key is absent or maps to a storage instead of a stream. The stored
     * stream object itself is returned, so resetting its position affects everyone who holds it.
     */
    public final MemoryStream getStream(String key) {
        Object[] result = new Object[] {null};
        tryGetValue(key, result);
        MemoryStream stream = TypeHelper.tryCast(result[0], MemoryStream.class);
        if (stream != null) {
            stream.setPosition(0L);
        }
        return stream;
    }

    public final GeometryContainer getClsid() {
        return clsid;
    }

    public final void addStorage(String path, StorageDirectory t) {
        super.addItem(path, t);
    }

    public final void addStream(String path, MemoryStream bytes) {
        super.addItem(path, bytes);
    }

    public final MemoryStream getRequiredStream(String key) {
        MemoryStream stream = getStream(key);
        if (stream == null) {
            // Callers use this where a missing stream must stop with an error that names the key.
            throw new InvalidOperationException(StringUtil.format("Cannot find stream '{0}' in the storage.", key));
        }
        return stream;
    }
}
