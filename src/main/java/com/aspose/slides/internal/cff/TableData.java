/*
 * Abstract source of table bytes. open wraps whatever getRecord returns in a FontResource, so
 * subclasses supply only the stream and hasData.
 */
package com.aspose.slides.internal.cff;

public abstract class TableData {
    public abstract boolean hasData();

    public abstract com.aspose.slides.internal.io.ByteSource getRecord();

    public com.aspose.slides.internal.fontio.FontResource open() {
        return new com.aspose.slides.internal.fontio.FontResource(getRecord());
    }
}
